/*
 * Adds MyBatis-Flex annotations on top of the base entity assembly. After the parent builds the
 * entity metadata, the class gets a Table annotation naming its table. An attribute built for a
 * primary-key column gets an Id annotation, and the matching imports go on the entity metadata.
 */
package org.lanmerix.mybatis.flex.assembler;

import org.lanmerix.api.assembler.TableContext;
import org.lanmerix.api.assembler.def.EntityAssembler;
import org.lanmerix.context.Context;
import org.lanmerix.db.Column;
import org.lanmerix.db.Table;
import org.lanmerix.props.ClassAttributeMeta;
import org.lanmerix.props.EntityClassMeta;

public class MFEntityAssembler extends EntityAssembler {
    @Override
    public TableContext assemble(Context context, TableContext tableContext) {
        super.assemble(context, tableContext);
        Table table = tableContext.getTable();
        EntityClassMeta entityCM = tableContext.getEntityClassMeta();
        // For table user_info this adds the text Table("user_info"), with the table name inserted
        // as is.
        entityCM.addAnnotations("Table(\"" + table.getTableName() + "\")");
        entityCM.addImports("com.mybatisflex.annotation.Table");
        return tableContext;
    }
    @Override
    protected ClassAttributeMeta buildAttr(TableContext tableContext, Column column, Class<?> typeClass) {
        ClassAttributeMeta attr = super.buildAttr(tableContext, column, typeClass);
        EntityClassMeta entityCM = tableContext.getEntityClassMeta();
        if (column.isPrimary()) {
            attr.addAnnotations("Id");
            // The import is added to the entity class metadata, not to the attribute.
            entityCM.addImports("com.mybatisflex.annotation.Id");
        }
        return attr;
    }
}
