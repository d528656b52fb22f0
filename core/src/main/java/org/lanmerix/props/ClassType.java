package org.lanmerix.props;

/**
 * 生成的文件类型
 * <p>
 * The generator runs the types in this order: the mapper assemblers read the entity meta, and the
 * service impl assemblers read the mapper meta.
 */
public enum ClassType {
    ENTITY,
    MAPPER,
    MAPPER_XML,
    SERVICE,
    SERVICE_IMPL
}
