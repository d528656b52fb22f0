/*
 * Gives the mapper, mapper XML and service implementation kinds their MyBatis-Flex template files,
 * and leaves every other kind to the inherited factory.
 */
package org.lanmerix.mybatis.flex.renderer;

import org.lanmerix.api.render.TemplateRenderer;
import org.lanmerix.api.render.def.DefaultRendererFactory;
import org.lanmerix.props.ClassType;
import org.lanmerix.util.SpiUtils;

public class MFRendererFactory extends DefaultRendererFactory {
    @Override
    protected TemplateRenderer newInstance(ClassType type) {
        TemplateRenderer renderer = SpiUtils.getSingle(TemplateRenderer.class);
        switch (type) {
            case MAPPER:
                renderer.init("templates/mybatis-flex/mapper.st", '<', '>');
                break;
            case MAPPER_XML:
                // The XML template uses dollar signs as both delimiters, which keeps them apart
                // from XML's angle-bracket tags; the Java templates use angle brackets.
                renderer.init("templates/mybatis-flex/mapper_xml.st", '$', '$');
                break;
            case SERVICE_IMPL:
                renderer.init("templates/mybatis-flex/service_impl.st", '<', '>');
                break;
            default:
                return super.newInstance(type);
        }
        return renderer;
    }
}
