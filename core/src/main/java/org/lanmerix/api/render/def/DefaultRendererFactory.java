/*
 * Hands out one renderer per ClassType, made on first request and cached in an EnumMap, so each
 * template is loaded and checked once per factory. Each renderer is a new instance of the first
 * TemplateRenderer registered through ServiceLoader, initialised with a classpath template and '<'
 * '>' delimiters; only ENTITY and SERVICE have templates here, and subclasses override newInstance
 * for the rest.
 */
package org.lanmerix.api.render.def;

import java.util.EnumMap;
import java.util.Map;

import org.lanmerix.api.render.TemplateRenderer;
import org.lanmerix.props.ClassType;
import org.lanmerix.util.SpiUtils;

/**
 * 默认渲染器工厂, 提供实体和服务接口的模板; 各部分继承它并在 META-INF/services 中登记
 *
 */
public class DefaultRendererFactory {

    private final Map<ClassType, TemplateRenderer> renderers = new EnumMap<>(ClassType.class);

    public TemplateRenderer getRenderer(ClassType type) {
        // If newInstance throws, nothing is cached and the next request tries again.
        return renderers.computeIfAbsent(type, this::newInstance);
    }

    protected TemplateRenderer newInstance(ClassType type) {
        // getSingle creates a new instance on each call, so each type's renderer has its own
        // template group.
        TemplateRenderer renderer = SpiUtils.getSingle(TemplateRenderer.class);
        switch (type) {
            case ENTITY:
                renderer.init("templates/entity.st", '<', '>');
                break;
            case SERVICE:
                renderer.init("templates/service.st", '<', '>');
                break;
            default:
                throw new UnsupportedOperationException("no default template for " + type);
        }
        return renderer;
    }
}
