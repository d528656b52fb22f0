/*
 * Reads table and column descriptions from JDBC DatabaseMetaData for the connection's current
 * catalog and schema. read first lists every TABLE, rejects any requested name missing from that
 * list, then for each table collects its primary-key column names and builds its columns in driver
 * order, flagging the key ones.
 */
package org.lanmerix.db;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class Table {

    private String tableName;

    private List<Column> columns;

    // 读取连接所在 catalog 和 schema 下的表, names 为空时读取全部表
    public static List<Table> read(Connection conn, List<String> names) throws SQLException {
        DatabaseMetaData md = conn.getMetaData();
        String catalog = conn.getCatalog();
        String schema = conn.getSchema();
        List<String> found = new ArrayList<>();
        try (ResultSet rs = md.getTables(catalog, schema, "%", new String[]{"TABLE"})) {
            while (rs.next()) {
                found.add(rs.getString("TABLE_NAME"));
            }
        }
        for (String name : names) {
            // The match is exact and case-sensitive, so names must be written as the database
            // stores them.
            if (!found.contains(name)) {
                throw new IllegalArgumentException("table not found: " + name);
            }
        }
        List<Table> tables = new ArrayList<>();
        // An empty list means every table found; a name listed twice yields two Table entries.
        for (String name : names.isEmpty() ? found : names) {
            Set<String> keys = new HashSet<>();
            // Here the table name is taken literally, not as a pattern.
            try (ResultSet rs = md.getPrimaryKeys(catalog, schema, name)) {
                while (rs.next()) {
                    keys.add(rs.getString("COLUMN_NAME"));
                }
            }
            List<Column> columns = new ArrayList<>();
            // the name is a pattern here, in which '_' matches any character
            try (ResultSet rs = md.getColumns(catalog, schema, name, "%")) {
                while (rs.next()) {
                    // Drops columns of other tables that only match through the pattern, e.g.
                    // order1item when reading order_item.
                    if (name.equals(rs.getString("TABLE_NAME"))) {
                        String column = rs.getString("COLUMN_NAME");
                        // DATA_TYPE is the java.sql.Types code that EntityAssembler maps to a Java
                        // type.
                        columns.add(new Column(column, rs.getInt("DATA_TYPE"), keys.contains(column)));
                    }
                }
            }
            tables.add(new Table(name, columns));
        }
        return tables;
    }
}
