/*
 * Entity meta that can pick out its primary-key fields.
 */
package org.lanmerix.props;

import java.util.List;
import java.util.stream.Collectors;

import lombok.experimental.SuperBuilder;

@SuperBuilder
public class EntityClassMeta extends ClassMeta {

    /**
     * @return 主键列的字段, 联合主键时有多个
     */
    public List<ClassAttributeMeta> getKeys() {
        // Keeps attributes whose column is flagged primary, in attribute order, skipping those
        // without a column; order_item gives orderId and lineNo, and a table without a key gives
        // an empty list.
        return getAttributes().stream()
                .filter(attr -> null != attr.getColumn() && attr.getColumn().isPrimary())
                .collect(Collectors.toList());
    }
}
