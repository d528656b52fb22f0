/*
 * Builds the mapper interface metadata for one table and stores it on the table context for later
 * stages. The class name joins the configured mapper package, the Pascal-cased table name and the
 * configured suffix. A configured super class is kept when present; otherwise the mapper gets
 * BaseMapper typed by the entity's simple name. Every result is annotated Mapper and imports the
 * entity class.
 */
package org.lanmerix.mybatis.flex.assembler;

import org.lanmerix.api.assembler.MetaAssembler;
import org.lanmerix.api.assembler.TableContext;
import org.lanmerix.context.Context;
import org.lanmerix.db.Table;
import org.lanmerix.props.ClassInterfaceMeta;
import org.lanmerix.props.MapperClassMeta;
import org.lanmerix.util.StrUtil;

public class MFMapperAssembler implements MetaAssembler {
    @Override
    public TableContext assemble(Context context, TableContext tableContext) {
        Table table = tableContext.getTable();
        // For package com.x.mapper, table user_info and suffix Mapper, the name is
        // com.x.mapper.UserInfoMapper if toPascalCase turns user_info into UserInfo.
        MapperClassMeta mapperCM = MapperClassMeta.builder()
                .className(context.getPackageConfig().getMapper() + "." + StrUtil.toPascalCase(table.getTableName()) + context.getNamingSuffixConfig().getMapper())
                .superClass(context.getSuperClassConfig().getMapper())
                .entityRef(tableContext.getEntityClassMeta())
                .build();
        if (null != mapperCM.getSuperClass()) {
            mapperCM.addImports(mapperCM.getSuperClass().getClassName());
        }
        mapperCM.addImports(mapperCM.getInterfaces().stream().map(ClassInterfaceMeta::getClassName).toArray(String[]::new));
        mapperCM.addImports(tableContext.getEntityClassMeta().getClassName());
        mapperCM.addAnnotations("Mapper");
        mapperCM.addImports("org.apache.ibatis.annotations.Mapper");
        // With no configured super class, BaseMapper is supplied here along with its import, since
        // the earlier super-class import step was skipped.
        if (null == mapperCM.getSuperClass()) {
            ClassInterfaceMeta baseMapper = ClassInterfaceMeta.builder()
                    .className("com.mybatisflex.core.BaseMapper")
                    .generics(mapperCM.getEntityRef().getSimpleName())
                    .build();
            mapperCM.setSuperClass(baseMapper);
            mapperCM.addImports(baseMapper.getClassName(), mapperCM.getEntityRef().getClassName());
        }
        // Storing the result on the table context lets later assemblers such as the service
        // implementation find this mapper.
        tableContext.setMapperClassMeta(mapperCM);
        return tableContext;
    }
}
