/*
 * Chooses the MyBatis-Flex assembler for each kind of generated class and falls back to the
 * inherited factory for any other kind.
 */
package org.lanmerix.mybatis.flex.assembler;

import org.lanmerix.api.assembler.MetaAssembler;
import org.lanmerix.api.assembler.def.DefaultAssemblerFactory;
import org.lanmerix.props.ClassType;

public class MFAssemblerFactory extends DefaultAssemblerFactory {
    @Override
    protected MetaAssembler newInstance(ClassType type) {
        switch (type) {
            case ENTITY:
                return new MFEntityAssembler();
            case MAPPER:
            // MAPPER and MAPPER_XML share one assembler type, so both get their metadata built the
            // same way; each call creates a new instance.
            case MAPPER_XML:
                return new MFMapperAssembler();
            case SERVICE:
                return new MFServiceAssembler();
            case SERVICE_IMPL:
                return new MFServiceImplAssembler();
            default:
                return super.newInstance(type);
        }
    }
}
