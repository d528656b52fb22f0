/*
 * Describes one field or constructor parameter of a generated class: simple type name, variable
 * name, finality, the column behind it and annotation names. The builder and the two-argument
 * constructor both start with an empty mutable annotation list, so addAnnotations works on either
 * path.
 */
package org.lanmerix.props;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import org.lanmerix.db.Column;

/**
 * 类的字段, 也用作构造器参数
 *
 */
@Data
@Builder
@AllArgsConstructor
public class ClassAttributeMeta {

    private String type;

    private String name;

    private boolean isFinal;

    // 字段对应的列, 仅实体字段有
    private Column column;

    /**
     * 注解, 不带@
     */
    @Builder.Default
    private List<String> annotations = new ArrayList<>();

    /**
     * Leaves column null and isFinal false, for members not backed by a column.
     */
    public ClassAttributeMeta(String type, String name) {
        this.type = type;
        this.name = name;
        this.annotations = new ArrayList<>();
    }

    public void addAnnotations(String... annotations) {
        // List.of rejects null elements, so a null annotation throws NullPointerException.
        this.annotations.addAll(List.of(annotations));
    }
}
