/*
 * Creates a template renderer for each class type. It loads the MybatisPlus templates for the
 * mapper, mapper XML and service implementation, and leaves other types to the inherited factory.
 */
package org.lanmerix.mybatis.plus.renderer;

import org.lanmerix.api.render.TemplateRenderer;
import org.lanmerix.api.render.def.DefaultRendererFactory;
import org.lanmerix.props.ClassType;
import org.lanmerix.util.SpiUtils;

/**
 * MybatisPlus
 *
 */
public class MPRendererFactory extends DefaultRendererFactory {

    @Override
    protected TemplateRenderer newInstance(ClassType type) {

        TemplateRenderer renderer = SpiUtils.getSingle(TemplateRenderer.class);

        switch (type) {
            case MAPPER:
                renderer.init("templates/mybatis-plus/mapper.st", '<', '>');
                break;
            case MAPPER_XML:
                // The XML template is read with dollar-sign delimiters, so angle brackets in its
                // XML markup stay literal text.
                renderer.init("templates/mybatis-plus/mapper_xml.st", '$', '$');
                break;
            case SERVICE_IMPL:
                renderer.init("templates/mybatis-plus/service_impl.st", '<', '>');
                break;
            default:
                return super.newInstance(type);


        }

        return renderer;
    }

}
