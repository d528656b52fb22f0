/*
 * Runs the default service implementation assembler, then gives the generated class the table's
 * mapper as a field, a constructor argument and an import. It relies on the mapper metadata left
 * on the context by the mapper assembler; if none is there, only the List import is added.
 */
package org.lanmerix.mybatis.assembler;

import org.lanmerix.api.assembler.TableContext;
import org.lanmerix.api.assembler.def.ServiceImplAssembler;
import org.lanmerix.context.Context;
import org.lanmerix.props.ClassAttributeMeta;
import org.lanmerix.props.MapperClassMeta;
import org.lanmerix.props.ServiceImplClassMeta;

public class MybatisServiceImplAssembler extends ServiceImplAssembler {

    @Override
    public TableContext assemble(Context context, TableContext tc) {
        super.assemble(context, tc);
        // 获取mapper类
        MapperClassMeta mapperCM = tc.getMapperClassMeta();
        // 服务实现类
        ServiceImplClassMeta serviceImplCM = tc.getServiceImplClassMeta();
        if (null != mapperCM) {
            // One attribute object serves as both field and constructor parameter, so their type
            // and name always match.
            ClassAttributeMeta mapperAttribute = new ClassAttributeMeta(mapperCM.getSimpleName(), mapperCM.getVariableName());

            // dao层字段注入
            serviceImplCM.addAttributes(mapperAttribute);
            // 构造器注入的参数
            serviceImplCM.addConstructorArgs(mapperAttribute);
            // 服务实现类导包
            serviceImplCM.addImports(mapperCM.getClassName());
        }

        serviceImplCM.addImports("java.util.List");
        // 流转
        tc.setServiceImplClassMeta(serviceImplCM);
        return tc;
    }

}
