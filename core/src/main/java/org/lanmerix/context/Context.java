/*
 * Generation settings shared by all assemblers: one Config per setting kind, each with a slot for
 * entity, mapper, service and serviceImpl. Package names and superclasses start null, and suffixes
 * start as empty for entities and Mapper, Service, ServiceImpl for the rest; Config.load overlays
 * values read from Properties.
 */
package org.lanmerix.context;

import java.util.Properties;
import java.util.function.Function;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.lanmerix.props.ClassInterfaceMeta;

/**
 * 生成环境: 各类型的包名, 类名后缀和父类
 *
 */
@Data
public class Context {

    private final Config<String> packageConfig = new Config<>();

    /**
     * Arguments follow field order: entity, mapper, service, serviceImpl.
     */
    private final Config<String> namingSuffixConfig = new Config<>("", "Mapper", "Service", "ServiceImpl");

    // 未配置时为null
    private final Config<ClassInterfaceMeta> superClassConfig = new Config<>();

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Config<T> {

        private T entity;

        private T mapper;

        private T service;

        private T serviceImpl;

        /**
         * 读取 prefix + entity/mapper/service/serviceImpl, 缺少的键保留原值
         */
        public void load(Properties props, String prefix, Function<String, T> parse) {
            // e.g. prefix "suffix." with suffix.entity=Entity sets entity to "Entity" while mapper
            // keeps "Mapper".
            entity = read(props, prefix + "entity", parse, entity);
            mapper = read(props, prefix + "mapper", parse, mapper);
            service = read(props, prefix + "service", parse, service);
            serviceImpl = read(props, prefix + "serviceImpl", parse, serviceImpl);
        }

        private T read(Properties props, String key, Function<String, T> parse, T value) {
            String text = props.getProperty(key);
            // The value is trimmed before parsing; a present but blank key hands "" to parse,
            // which for superclasses yields null.
            return null == text ? value : parse.apply(text.trim());
        }
    }
}
