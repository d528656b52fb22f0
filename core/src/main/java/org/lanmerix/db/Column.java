/*
 * One column as read from JDBC metadata: name, java.sql.Types code and primary-key membership.
 */
package org.lanmerix.db;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class Column {

    private String name;

    // java.sql.Types 中的类型
    private int jdbcType;

    private boolean primary;
}
