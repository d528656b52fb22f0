/*
 * Runs the default service assembler, then adds a java.util.List import to the service metadata it
 * produced; the parent call must come first so that metadata exists on the context.
 */
package org.lanmerix.mybatis.assembler;

import java.util.List;

import org.lanmerix.api.assembler.TableContext;
import org.lanmerix.api.assembler.def.ServiceAssembler;
import org.lanmerix.context.Context;
import org.lanmerix.props.ServiceClassMeta;

public class MybatisServiceAssembler extends ServiceAssembler {

    @Override
    public TableContext assemble(Context context, TableContext tc) {
        super.assemble(context, tc);
        ServiceClassMeta serviceCM = tc.getServiceClassMeta();
        // 服务mybatis实现中添加关键导包
        serviceCM.addImports(List.class.getName());
        return tc;
    }
}
