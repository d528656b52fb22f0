/*
 * Builds the mapper class metadata for one table and stores it on the table context, where the
 * service implementation assembler later reads it. The class name joins the configured mapper
 * package, the Pascal-cased table name and the mapper suffix. The entity metadata must already be
 * on the context, because it is both referenced and imported here without a null check.
 */
package org.lanmerix.mybatis.assembler;

import org.lanmerix.api.assembler.MetaAssembler;
import org.lanmerix.api.assembler.TableContext;
import org.lanmerix.context.Context;
import org.lanmerix.db.Table;
import org.lanmerix.props.ClassInterfaceMeta;
import org.lanmerix.props.MapperClassMeta;
import org.lanmerix.util.StrUtil;

/**
 * Mapper组装
 *
 */
public class MybatisMapperAssembler implements MetaAssembler {

    /**
     * mapper 组装
     *
     * @param context 环境
     * @param tc      表上下文
     * @return mapper 表上下文
     */
    @Override
    public TableContext assemble(Context context, TableContext tc) {
        Table table = tc.getTable();
        // 构建mapper类及相关信息
        MapperClassMeta mapperCM = MapperClassMeta.builder()
                .className(context.getPackageConfig().getMapper() + "." +
                        StrUtil.toPascalCase(table.getTableName()) +
                        context.getNamingSuffixConfig().getMapper())
                .superClass(context.getSuperClassConfig().getMapper())
                .entityRef(tc.getEntityClassMeta())
                .build();

        // mapper导包
        if (null != mapperCM.getSuperClass()) {
            // 继承的父类
            mapperCM.addImports(mapperCM.getSuperClass().getClassName());
        }
        // 实现的接口
        mapperCM.addImports(mapperCM.getInterfaces().stream().map(ClassInterfaceMeta::getClassName).toArray(String[]::new));
        mapperCM.addImports(tc.getEntityClassMeta().getClassName());
        // The annotation is stored by simple name, which is why its full package is imported just
        // below.
        mapperCM.addAnnotations("Mapper");
        mapperCM.addImports("org.apache.ibatis.annotations.Mapper",
                "org.apache.ibatis.annotations.Param",
                "java.util.List");

        // 流转
        tc.setMapperClassMeta(mapperCM);
        return tc;
    }
}
