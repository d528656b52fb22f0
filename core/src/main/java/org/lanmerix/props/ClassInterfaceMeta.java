/*
 * Names a referenced class or interface by fully qualified name plus optional generic arguments,
 * giving templates the bare name or the name with generics.
 */
package org.lanmerix.props;

import java.util.List;

import lombok.Builder;
import lombok.Data;

/**
 * 引用的类或接口, 如父类和实现的接口
 *
 */
@Data
@Builder
public class ClassInterfaceMeta {

    private String className;

    // 泛型参数, 简单类名
    private List<String> generics;

    public String getSimpleName() {
        // With no dot, lastIndexOf returns -1 and the whole name is returned.
        return className.substring(className.lastIndexOf('.') + 1);
    }

    // 带泛型的简单类名, 如 BaseMapper<User>
    public String getTypeName() {
        // e.g. com.demo.CrudMapper with generics User gives CrudMapper<User>; null or empty
        // generics give CrudMapper.
        return null == generics || generics.isEmpty() ? getSimpleName()
                : getSimpleName() + "<" + String.join(", ", generics) + ">";
    }

    /**
     * Replaces the builder's generated generics setter with a varargs one; List.of makes the list
     * immutable and rejects nulls.
     */
    public static class ClassInterfaceMetaBuilder {
        public ClassInterfaceMetaBuilder generics(String... generics) {
            this.generics = List.of(generics);
            return this;
        }
    }
}
