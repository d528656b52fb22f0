/*
 * Runs the base service assembly, then checks the resulting service metadata for a superclass. If
 * it has none, the service is made to extend IService typed on the entity's simple name, and both
 * IService and the entity class are imported. It expects the base step to have set the service
 * class meta and its entity reference on the context.
 */
package org.lanmerix.mybatis.plus.assembler;

import org.lanmerix.api.assembler.TableContext;
import org.lanmerix.api.assembler.def.ServiceAssembler;
import org.lanmerix.context.Context;
import org.lanmerix.props.ClassInterfaceMeta;
import org.lanmerix.props.ServiceClassMeta;

/**
 * MybatisPlus
 *
 */
public class MPServiceAssembler extends ServiceAssembler {

    @Override
    public TableContext assemble(Context context, TableContext tableContext) {

        super.assemble(context, tableContext);

        ServiceClassMeta serviceCM = tableContext.getServiceClassMeta();

        // 自动补充Mybatis Plus继承的接口
        if (null == serviceCM.getSuperClass()) {
            ClassInterfaceMeta superClassMeta = ClassInterfaceMeta.builder()
                    .className("com.baomidou.mybatisplus.extension.service.IService")
                    .generics(serviceCM.getEntityRef().getSimpleName())
                    .build();
            serviceCM.setSuperClass(superClassMeta);
            serviceCM.addImports(superClassMeta.getClassName(), serviceCM.getEntityRef().getClassName());
        }

        return tableContext;
    }

}
