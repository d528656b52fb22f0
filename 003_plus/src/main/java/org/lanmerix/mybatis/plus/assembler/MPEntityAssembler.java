/*
 * Extends the base entity assembly so that each attribute built for a primary-key column also
 * carries a TableId annotation, with the annotation's import registered on the table's entity
 * metadata.
 */
package org.lanmerix.mybatis.plus.assembler;

import org.lanmerix.api.assembler.TableContext;
import org.lanmerix.api.assembler.def.EntityAssembler;
import org.lanmerix.db.Column;
import org.lanmerix.props.ClassAttributeMeta;
import org.lanmerix.props.EntityClassMeta;

/**
 * MybatisPlus
 *
 */
public class MPEntityAssembler extends EntityAssembler {

    @Override
    protected ClassAttributeMeta buildAttr(TableContext tableContext, Column column, Class<?> typeClass) {

        ClassAttributeMeta attr = super.buildAttr(tableContext, column, typeClass);
        EntityClassMeta entityCM = tableContext.getEntityClassMeta();

        // 主键注解补充
        if (column.isPrimary()) {
            attr.addAnnotations("TableId");
            // The import is added to the enclosing entity's metadata rather than to the attribute.
            entityCM.addImports("com.baomidou.mybatisplus.annotation.TableId");
        }

        return attr;
    }
}
