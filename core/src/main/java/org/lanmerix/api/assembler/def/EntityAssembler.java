/*
 * Builds the entity meta for a table: the class name is the entity package, the PascalCase table
 * name and the entity suffix; a configured superclass is imported, and one attribute is added per
 * column with a Java type chosen from its JDBC type. buildAttr is protected and receives the
 * chosen class, so a subclass can change how each column becomes a field.
 */
package org.lanmerix.api.assembler.def;

import java.math.BigDecimal;
import java.sql.Types;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Map;

import org.lanmerix.api.assembler.MetaAssembler;
import org.lanmerix.api.assembler.TableContext;
import org.lanmerix.context.Context;
import org.lanmerix.db.Column;
import org.lanmerix.props.ClassAttributeMeta;
import org.lanmerix.props.EntityClassMeta;
import org.lanmerix.util.StrUtil;

public class EntityAssembler implements MetaAssembler {

    // JDBC类型对应的Java类型, 其余类型用String
    private static final Map<Integer, Class<?>> JAVA_TYPES = Map.ofEntries(
            Map.entry(Types.BIT, Boolean.class),
            Map.entry(Types.BOOLEAN, Boolean.class),
            Map.entry(Types.TINYINT, Integer.class),
            Map.entry(Types.SMALLINT, Integer.class),
            Map.entry(Types.INTEGER, Integer.class),
            Map.entry(Types.BIGINT, Long.class),
            Map.entry(Types.REAL, Float.class),
            Map.entry(Types.DOUBLE, Double.class),
            Map.entry(Types.NUMERIC, BigDecimal.class),
            Map.entry(Types.DECIMAL, BigDecimal.class),
            Map.entry(Types.DATE, LocalDate.class),
            Map.entry(Types.TIME, LocalTime.class),
            Map.entry(Types.TIMESTAMP, LocalDateTime.class),
            Map.entry(Types.BINARY, byte[].class),
            Map.entry(Types.VARBINARY, byte[].class));

    @Override
    public TableContext assemble(Context context, TableContext tc) {
        // e.g. order_item with package com.demo.entity and the default empty suffix gives
        // com.demo.entity.OrderItem.
        EntityClassMeta entityCM = EntityClassMeta.builder()
                .className(context.getPackageConfig().getEntity() + "." +
                        StrUtil.toPascalCase(tc.getTable().getTableName()) +
                        context.getNamingSuffixConfig().getEntity())
                .superClass(context.getSuperClassConfig().getEntity())
                .build();
        // The superclass is null when none is configured, and then nothing is imported.
        if (null != entityCM.getSuperClass()) {
            entityCM.addImports(entityCM.getSuperClass().getClassName());
        }
        // buildAttr adds imports to the entity meta, so it is on the context before the attributes
        tc.setEntityClassMeta(entityCM);
        for (Column column : tc.getTable().getColumns()) {
            // e.g. price DECIMAL gives BigDecimal, order_id BIGINT gives Long.
            entityCM.addAttributes(buildAttr(tc, column, JAVA_TYPES.getOrDefault(column.getJdbcType(), String.class)));
        }
        return tc;
    }

    // 由列构建字段, typeClass 为列的Java类型
    protected ClassAttributeMeta buildAttr(TableContext tc, Column column, Class<?> typeClass) {
        // java.lang types such as Integer need no import, and byte[] is skipped because its binary
        // name is not importable; LocalDate adds java.time.LocalDate once, the import set
        // collapsing repeats.
        if (!typeClass.isArray() && !"java.lang".equals(typeClass.getPackageName())) {
            tc.getEntityClassMeta().addImports(typeClass.getName());
        }
        // order_id becomes orderId; the column is kept so getKeys can find the key fields.
        return ClassAttributeMeta.builder()
                .type(typeClass.getSimpleName())
                .name(StrUtil.toCamelCase(column.getName()))
                .column(column)
                .build();
    }
}
