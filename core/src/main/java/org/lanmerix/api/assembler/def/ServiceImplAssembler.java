/*
 * Builds the service implementation meta, named from the serviceImpl package and suffix, holding
 * the entity and mapper metas and declaring the service interface as implemented. It reads the
 * service and entity metas from the context, so ENTITY and SERVICE must already be assembled; the
 * mapper meta is stored as found, null if MAPPER has not run.
 */
package org.lanmerix.api.assembler.def;

import org.lanmerix.api.assembler.MetaAssembler;
import org.lanmerix.api.assembler.TableContext;
import org.lanmerix.context.Context;
import org.lanmerix.props.ClassInterfaceMeta;
import org.lanmerix.props.ServiceImplClassMeta;
import org.lanmerix.util.StrUtil;

/**
 * 服务实现类组装, 实现服务接口
 *
 */
public class ServiceImplAssembler implements MetaAssembler {

    @Override
    public TableContext assemble(Context context, TableContext tc) {
        // Throws NullPointerException if the service meta has not been assembled yet.
        String service = tc.getServiceClassMeta().getClassName();
        ServiceImplClassMeta serviceImplCM = ServiceImplClassMeta.builder()
                .className(context.getPackageConfig().getServiceImpl() + "." +
                        StrUtil.toPascalCase(tc.getTable().getTableName()) +
                        context.getNamingSuffixConfig().getServiceImpl())
                .superClass(context.getSuperClassConfig().getServiceImpl())
                .entityRef(tc.getEntityClassMeta())
                .mapperRef(tc.getMapperClassMeta())
                .build();
        if (null != serviceImplCM.getSuperClass()) {
            serviceImplCM.addImports(serviceImplCM.getSuperClass().getClassName());
        }
        // The interface is recorded by full name; the import added next makes its simple name
        // resolvable in the generated source.
        serviceImplCM.getInterfaces().add(ClassInterfaceMeta.builder().className(service).build());
        serviceImplCM.addImports(service, tc.getEntityClassMeta().getClassName());
        tc.setServiceImplClassMeta(serviceImplCM);
        return tc;
    }
}
