/*
 * Maps a ClassType to a new assembler on every call, with nothing cached. Only ENTITY, SERVICE and
 * SERVICE_IMPL have defaults here; a subclass overriding newInstance supplies the others.
 */
package org.lanmerix.api.assembler.def;

import org.lanmerix.api.assembler.MetaAssembler;
import org.lanmerix.props.ClassType;

/**
 * 默认组装工厂, 各部分继承它并在 META-INF/services 中登记
 *
 */
public class DefaultAssemblerFactory {

    public MetaAssembler getAssembler(ClassType type) {
        return newInstance(type);
    }

    protected MetaAssembler newInstance(ClassType type) {
        switch (type) {
            case ENTITY:
                return new EntityAssembler();
            case SERVICE:
                return new ServiceAssembler();
            case SERVICE_IMPL:
                return new ServiceImplAssembler();
            // MAPPER and MAPPER_XML reach this branch.
            default:
                throw new UnsupportedOperationException("no default assembler for " + type);
        }
    }
}
