/*
 * Per-table holder passed to every assembler and renderer: the table read from the database plus
 * one meta per generated type, each null until its assembler has run. @Data supplies accessors and
 * a constructor taking the final table field.
 */
package org.lanmerix.api.assembler;

import lombok.Data;
import org.lanmerix.db.Table;
import org.lanmerix.props.ClassMeta;
import org.lanmerix.props.ClassType;
import org.lanmerix.props.EntityClassMeta;
import org.lanmerix.props.MapperClassMeta;
import org.lanmerix.props.ServiceClassMeta;
import org.lanmerix.props.ServiceImplClassMeta;

@Data
public class TableContext {

    private final Table table;

    private EntityClassMeta entityClassMeta;

    private MapperClassMeta mapperClassMeta;

    private ServiceClassMeta serviceClassMeta;

    private ServiceImplClassMeta serviceImplClassMeta;

    // MAPPER_XML 属于 mapper
    public ClassMeta getClassMeta(ClassType type) {
        switch (type) {
            case ENTITY:
                return entityClassMeta;
            case MAPPER:
            case MAPPER_XML:
                return mapperClassMeta;
            case SERVICE:
                return serviceClassMeta;
            // SERVICE_IMPL is the only constant left for this branch.
            default:
                return serviceImplClassMeta;
        }
    }
}
