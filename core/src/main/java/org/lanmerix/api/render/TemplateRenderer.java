package org.lanmerix.api.render;

import org.lanmerix.api.assembler.TableContext;

public interface TemplateRenderer {

    // template 为 classpath 中的模板
    void init(String template, char delimiterStart, char delimiterStop);

    // 模板可用的属性: table, entity, mapper, service, serviceImpl
    String render(TableContext tc);
}
