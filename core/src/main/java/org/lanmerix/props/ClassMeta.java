/*
 * Common description of a generated class shared by every per-type meta: full class name,
 * superclass, implemented interfaces, imports, class annotations and fields. Collections start
 * empty through builder defaults and grow through the add methods, and the name helpers derive
 * package, simple and variable names from className.
 */
package org.lanmerix.props;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.SuperBuilder;
import org.lanmerix.util.StrUtil;

/**
 * 生成类的公共信息
 *
 */
@Getter
@Setter
@SuperBuilder
public abstract class ClassMeta {

    private String className;

    private ClassInterfaceMeta superClass;

    @Builder.Default
    private List<ClassInterfaceMeta> interfaces = new ArrayList<>();

    // 导包, 去重且有序
    @Builder.Default
    private Set<String> imports = new TreeSet<>();

    /**
     * 类注解, 不带@
     */
    @Builder.Default
    private List<String> annotations = new ArrayList<>();

    @Builder.Default
    private List<ClassAttributeMeta> attributes = new ArrayList<>();

    public String getPackageName() {
        // com.demo.entity.OrderItem gives com.demo.entity; with no dot, Math.max turns -1 into 0
        // and the result is empty.
        return className.substring(0, Math.max(0, className.lastIndexOf('.')));
    }

    public String getSimpleName() {
        return className.substring(className.lastIndexOf('.') + 1);
    }

    public String getVariableName() {
        // e.g. OrderItemMapper gives orderItemMapper.
        return StrUtil.uncapitalize(getSimpleName());
    }

    public void addImports(String... imports) {
        // List.of rejects null elements, so a null import throws NullPointerException.
        this.imports.addAll(List.of(imports));
    }

    public void addAnnotations(String... annotations) {
        this.annotations.addAll(List.of(annotations));
    }

    public void addAttributes(ClassAttributeMeta... attributes) {
        this.attributes.addAll(List.of(attributes));
    }
}
