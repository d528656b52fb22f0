/*
 * Picks a MybatisPlus-specific assembler for each class type, sending entity, mapper, mapper XML,
 * service and service implementation types to their own assemblers and every other type to the
 * inherited factory.
 */
package org.lanmerix.mybatis.plus.assembler;

import org.lanmerix.api.assembler.MetaAssembler;
import org.lanmerix.api.assembler.def.DefaultAssemblerFactory;
import org.lanmerix.props.ClassType;

/**
 * MybatisPlus
 *
 */
public class MPAssemblerFactory extends DefaultAssemblerFactory {

    @Override
    protected MetaAssembler newInstance(ClassType type) {
        switch (type) {
            case ENTITY:
                return new MPEntityAssembler();
            // The mapper interface and the mapper XML share one assembler.
            case MAPPER:
            case MAPPER_XML:
                return new MPMapperAssembler();
            case SERVICE:
                return new MPServiceAssembler();
            case SERVICE_IMPL:
                return new MPServiceImplAssembler();
            default:
                return super.newInstance(type);

        }
    }
}
