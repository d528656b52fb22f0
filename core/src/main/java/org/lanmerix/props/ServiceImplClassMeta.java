/*
 * Service implementation meta with the entity and mapper metas and a list of constructor
 * parameters, which starts empty and grows through addConstructorArgs.
 */
package org.lanmerix.props;

import java.util.ArrayList;
import java.util.List;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.SuperBuilder;

@Getter
@Setter
@SuperBuilder
public class ServiceImplClassMeta extends ClassMeta {

    private EntityClassMeta entityRef;

    private MapperClassMeta mapperRef;

    @Builder.Default
    private List<ClassAttributeMeta> constructorArgs = new ArrayList<>();

    public void addConstructorArgs(ClassAttributeMeta... args) {
        // List.of rejects null elements, so a null argument throws NullPointerException.
        constructorArgs.addAll(List.of(args));
    }
}
