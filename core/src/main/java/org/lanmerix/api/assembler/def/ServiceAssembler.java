/*
 * Builds the service meta for a table, named from the service package and suffix (user_info with
 * the default suffix gives UserInfoService), linked to the entity meta and importing the entity
 * class. It reads the entity meta from the context, so the entity assembler must run first;
 * otherwise the import step throws NullPointerException.
 */
package org.lanmerix.api.assembler.def;

import org.lanmerix.api.assembler.MetaAssembler;
import org.lanmerix.api.assembler.TableContext;
import org.lanmerix.context.Context;
import org.lanmerix.props.ServiceClassMeta;
import org.lanmerix.util.StrUtil;

public class ServiceAssembler implements MetaAssembler {

    @Override
    public TableContext assemble(Context context, TableContext tc) {
        ServiceClassMeta serviceCM = ServiceClassMeta.builder()
                .className(context.getPackageConfig().getService() + "." +
                        StrUtil.toPascalCase(tc.getTable().getTableName()) +
                        context.getNamingSuffixConfig().getService())
                .superClass(context.getSuperClassConfig().getService())
                .entityRef(tc.getEntityClassMeta())
                .build();
        // Imported only when a superclass is configured.
        if (null != serviceCM.getSuperClass()) {
            serviceCM.addImports(serviceCM.getSuperClass().getClassName());
        }
        serviceCM.addImports(tc.getEntityClassMeta().getClassName());
        tc.setServiceClassMeta(serviceCM);
        return tc;
    }
}
