/*
 * Builds the mapper class metadata for one table and stores it on the table context. The class
 * name joins the configured mapper package, the table name in PascalCase and the configured mapper
 * suffix. Imports and a Mapper annotation are then gathered. When no superclass is configured, the
 * mapper gets BaseMapper typed on the entity's simple name. It reads the entity metadata from the
 * context, so that metadata must already be set before this runs.
 */
package org.lanmerix.mybatis.plus.assembler;

import org.lanmerix.api.assembler.MetaAssembler;
import org.lanmerix.api.assembler.TableContext;
import org.lanmerix.context.Context;
import org.lanmerix.db.Table;
import org.lanmerix.props.ClassInterfaceMeta;
import org.lanmerix.props.MapperClassMeta;
import org.lanmerix.util.StrUtil;

/**
 * MybatisPlus
 *
 */
public class MPMapperAssembler implements MetaAssembler {


    @Override
    public TableContext assemble(Context context, TableContext tableContext) {

        Table table = tableContext.getTable();

        MapperClassMeta mapperCM = MapperClassMeta.builder()
                .className(context.getPackageConfig().getMapper()
                        + "." + StrUtil.toPascalCase(table.getTableName())
                        + context.getNamingSuffixConfig().getMapper())
                .superClass(context.getSuperClassConfig().getMapper())
                .entityRef(tableContext.getEntityClassMeta())
                .build();

        // 引用父Mapper
        if (null != mapperCM.getSuperClass()) {
            mapperCM.addImports(mapperCM.getSuperClass().getClassName());
        }
        // 引用父接口
        mapperCM.addImports(mapperCM.getInterfaces().stream()
                .map(ClassInterfaceMeta::getClassName).toArray(String[]::new));

        // 引用实体
        mapperCM.addImports(tableContext.getEntityClassMeta().getClassName());

        // Mapper 注解
        mapperCM.addAnnotations("Mapper");
        mapperCM.addImports("org.apache.ibatis.annotations.Mapper");

        // 自动补充Mybatis Plus继承的接口
        if (null == mapperCM.getSuperClass()) {
            ClassInterfaceMeta baseMapper = ClassInterfaceMeta.builder()
                    .className("com.baomidou.mybatisplus.core.mapper.BaseMapper")
                    .generics(mapperCM.getEntityRef().getSimpleName())
                    .build();
            mapperCM.setSuperClass(baseMapper);
            mapperCM.addImports(baseMapper.getClassName(), mapperCM.getEntityRef().getClassName());
        }

        // 设置mapper class meta
        tableContext.setMapperClassMeta(mapperCM);

        return tableContext;
    }
}
