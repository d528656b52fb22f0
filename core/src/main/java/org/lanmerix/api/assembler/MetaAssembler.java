package org.lanmerix.api.assembler;

import org.lanmerix.context.Context;

/**
 * Builds one generated type's meta from the Context, stores it on the TableContext and returns it.
 */
public interface MetaAssembler {

    // 组装一个类型的meta并放入表上下文
    TableContext assemble(Context context, TableContext tc);
}
