/*
 * Runs the base service-implementation assembly, then supplies a default superclass when none is
 * configured. The default is ServiceImpl with the mapper and entity simple names as its two type
 * arguments, and imports are added for ServiceImpl, the mapper and the entity.
 */
package org.lanmerix.mybatis.plus.assembler;

import org.lanmerix.api.assembler.TableContext;
import org.lanmerix.api.assembler.def.ServiceImplAssembler;
import org.lanmerix.context.Context;
import org.lanmerix.props.ClassInterfaceMeta;
import org.lanmerix.props.ServiceImplClassMeta;

/**
 * MybatisPlus
 *
 */
public class MPServiceImplAssembler extends ServiceImplAssembler {

    @Override
    public TableContext assemble(Context context, TableContext tableContext) {

        super.assemble(context, tableContext);

        ServiceImplClassMeta serviceImplCM = tableContext.getServiceImplClassMeta();

        // 自动补充Mybatis Plus继承的类
        if (null == serviceImplCM.getSuperClass()) {
            ClassInterfaceMeta superClassMeta = ClassInterfaceMeta.builder()
                    .className("com.baomidou.mybatisplus.extension.service.impl.ServiceImpl")
                    .generics(serviceImplCM.getMapperRef().getSimpleName(), serviceImplCM.getEntityRef().getSimpleName())
                    .build();
            serviceImplCM.setSuperClass(superClassMeta);
            serviceImplCM.addImports(superClassMeta.getClassName(), serviceImplCM.getMapperRef().getClassName()
                    , serviceImplCM.getEntityRef().getClassName());
        }

        return tableContext;
    }
}
