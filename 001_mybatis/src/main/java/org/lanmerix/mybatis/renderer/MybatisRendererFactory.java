/*
 * Chooses the template renderer for each class type: the four mybatis types take a renderer from
 * the service loader utility and initialise it with a mybatis template and delimiters, while
 * others go to the default factory.
 */
package org.lanmerix.mybatis.renderer;

import org.lanmerix.api.render.TemplateRenderer;
import org.lanmerix.api.render.def.DefaultRendererFactory;
import org.lanmerix.props.ClassType;
import org.lanmerix.util.SpiUtils;

/**
 * 渲染器工厂
 *
 */
public class MybatisRendererFactory extends DefaultRendererFactory {

    /**
     * 创建渲染器实例
     *
     * @param typeEnum 类型
     * @return 渲染器
     */
    @Override
    protected TemplateRenderer newInstance(ClassType typeEnum) {
        // The renderer is fetched before the switch, so it is obtained even for types that fall to
        // the default branch.
        TemplateRenderer renderer = SpiUtils.getSingle(TemplateRenderer.class);
        switch (typeEnum) {
            case SERVICE:
                renderer.init("templates/mybatis/service.st", '<', '>');
                break;
            case MAPPER:
                renderer.init("templates/mybatis/mapper.st", '<', '>');
                break;
            case MAPPER_XML:
                // The XML template uses dollar signs on both sides, since the generated XML is
                // full of angle brackets that would otherwise be read as template expressions.
                renderer.init("templates/mybatis/mapper_xml.st", '$', '$');
                break;
            case SERVICE_IMPL:
                renderer.init("templates/mybatis/service_impl.st", '<', '>');
                break;
            default:
                // 其余类型交由默认工厂处理
                return super.newInstance(typeEnum);
        }

        return renderer;
    }
}
