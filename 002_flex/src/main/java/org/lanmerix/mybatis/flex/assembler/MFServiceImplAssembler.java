/*
 * Extends the parent's service implementation metadata with a final field that holds the mapper
 * and is also a constructor argument. It also imports the mapper class and BaseMapper.
 */
package org.lanmerix.mybatis.flex.assembler;

import org.lanmerix.api.assembler.TableContext;
import org.lanmerix.api.assembler.def.ServiceImplAssembler;
import org.lanmerix.context.Context;
import org.lanmerix.props.ClassAttributeMeta;
import org.lanmerix.props.MapperClassMeta;
import org.lanmerix.props.ServiceImplClassMeta;

public class MFServiceImplAssembler extends ServiceImplAssembler {
    @Override
    public TableContext assemble(Context context, TableContext tableContext) {
        super.assemble(context, tableContext);
        ServiceImplClassMeta serviceImplCM = tableContext.getServiceImplClassMeta();
        MapperClassMeta mapperCM = serviceImplCM.getMapperRef();
        // A mapper reference already on the implementation metadata wins; the mapper stored for
        // this table is the fallback. If neither is set, the build fails with a RuntimeException,
        // so the mapper stage must have run first.
        if (null == mapperCM) {
            mapperCM = tableContext.getMapperClassMeta();
            if (null == mapperCM) {
                throw new RuntimeException("因为缺少Mapper信息, 无法构建ServiceImpl");
            }
        }
        ClassAttributeMeta attrMapper = ClassAttributeMeta.builder()
                .type(mapperCM.getSimpleName())
                .name(mapperCM.getVariableName())
                .isFinal(true)
                .build();
        serviceImplCM.addAttributes(attrMapper);
        // The same attribute is registered both as a field and as a constructor argument.
        serviceImplCM.addConstructorArgs(attrMapper);
        serviceImplCM.addImports(mapperCM.getClassName());
        serviceImplCM.addImports("com.mybatisflex.core.BaseMapper");
        return tableContext;
    }
}
