/*
 * Chooses the meta assembler for each class type: both mapper types share one mapper assembler,
 * service and service implementation each get their own, and every other type goes to the default
 * factory's choice.
 */
package org.lanmerix.mybatis.assembler;

import org.lanmerix.api.assembler.MetaAssembler;
import org.lanmerix.api.assembler.def.DefaultAssemblerFactory;
import org.lanmerix.props.ClassType;

/**
 * 组装工厂
 *
 */
public class MybatisAssemblerFactory extends DefaultAssemblerFactory {

    /**
     * 创建meta组装器
     *
     * @param typeEnum 类型
     * @return MetaAssembler实例
     */
    @Override
    protected MetaAssembler newInstance(ClassType typeEnum) {
        MetaAssembler assembler;
        switch (typeEnum) {
            // MAPPER has no break, so MAPPER_XML falls into the same branch and both types are
            // assembled with the same mapper metadata logic.
            case MAPPER:
            case MAPPER_XML:
                assembler = new MybatisMapperAssembler();
                break;
            case SERVICE:
                assembler = new MybatisServiceAssembler();
                break;
            case SERVICE_IMPL:
                assembler = new MybatisServiceImplAssembler();
                break;
            default:
                // 其余类型交由默认工厂处理
                assembler = super.newInstance(typeEnum);
                break;
        }
        return assembler;
    }
}
