// Stands in for the missing framework class com.calrenor.kduck.dao.definition.BeanDefDepository.
package com.calrenor.kduck.dao.definition;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Gives the entity definition of an entity code, which is a table name in any case. Definitions are read
 * from the JDBC metadata of the table on first use and kept.
 */
@Component
public class BeanDefDepository {

    private final Map<String, BeanEntityDef> defs = new ConcurrentHashMap<>();

    @Autowired
    private DataSource dataSource;

    public BeanEntityDef getEntityDef(String code) {
        return defs.computeIfAbsent(code.toLowerCase(), k -> load(code));
    }

    private BeanEntityDef load(String code) {
        try (Connection connection = dataSource.getConnection()) {
            DatabaseMetaData metaData = connection.getMetaData();
            String catalog = connection.getCatalog();
            String table = null;
            try (ResultSet rs = metaData.getTables(catalog, null, "%", new String[]{"TABLE", "VIEW"})) {
                while (rs.next() && table == null) {
                    if (rs.getString("TABLE_NAME").equalsIgnoreCase(code)) {
                        table = rs.getString("TABLE_NAME");
                    }
                }
            }
            if (table == null) {
                throw new IllegalArgumentException("No table for entity code " + code);
            }
            Set<String> pks = new HashSet<>();
            try (ResultSet rs = metaData.getPrimaryKeys(catalog, null, table)) {
                while (rs.next()) {
                    pks.add(rs.getString("COLUMN_NAME"));
                }
            }
            List<BeanFieldDef> fields = new ArrayList<>();
            try (ResultSet rs = metaData.getColumns(catalog, null, table, "%")) {
                while (rs.next()) {
                    if (table.equals(rs.getString("TABLE_NAME"))) {
                        String column = rs.getString("COLUMN_NAME");
                        fields.add(new BeanFieldDef(BeanFieldDef.toAttrName(column), column, pks.contains(column)));
                    }
                }
            }
            return new BeanEntityDef(table, fields);
        } catch (SQLException e) {
            throw new IllegalStateException("Cannot read the definition of " + code, e);
        }
    }
}
