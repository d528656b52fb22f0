/*
 * Completes the parent's service interface metadata for MyBatis-Flex. When no super class was
 * configured, the service extends IService parameterized by the entity's simple name, and both
 * that interface and the entity class are imported.
 */
package org.lanmerix.mybatis.flex.assembler;

import org.lanmerix.api.assembler.TableContext;
import org.lanmerix.api.assembler.def.ServiceAssembler;
import org.lanmerix.context.Context;
import org.lanmerix.props.ClassInterfaceMeta;
import org.lanmerix.props.ServiceClassMeta;

public class MFServiceAssembler extends ServiceAssembler {
    @Override
    public TableContext assemble(Context context, TableContext tableContext) {
        super.assemble(context, tableContext);
        ServiceClassMeta serviceCM = tableContext.getServiceClassMeta();
        // A configured super class is kept unchanged and gets no import here.
        if (null == serviceCM.getSuperClass()) {
            ClassInterfaceMeta superClassMeta = ClassInterfaceMeta.builder()
                    .className("com.mybatisflex.core.service.IService")
                    .generics(serviceCM.getEntityRef().getSimpleName())
                    .build();
            serviceCM.setSuperClass(superClassMeta);
            serviceCM.addImports(superClassMeta.getClassName(), serviceCM.getEntityRef().getClassName());
        }
        return tableContext;
    }
}
