/*
 * Mapper meta carrying the entity meta it maps.
 */
package org.lanmerix.props;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.SuperBuilder;

@Getter
@Setter
@SuperBuilder
public class MapperClassMeta extends ClassMeta {

    private EntityClassMeta entityRef;
}
