// Stands in for the missing framework class com.calrenor.kduck.dao.JdbcEntityDao.
package com.calrenor.kduck.dao;

import java.sql.Blob;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

import com.calrenor.kduck.dao.query.QuerySupport;
import com.calrenor.kduck.service.ValueMap;

/**
 * Runs built statements through Spring's JdbcTemplate. Rows come back keyed by the column labels, which the
 * builders set to attribute names; BLOBs as byte[], CLOBs as String, date-times as java.util.Date.
 */
@Component
public class JdbcEntityDao {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** Rows of the query from firstResult on, at most maxRows of them (-1 = no limit); every column (filter is always null). */
    public List<Map<String, Object>> executeQuery(QuerySupport query, int firstResult, int maxRows, FieldFilter filter) {
        String sql = query.getSql();
        List<Object> params = new ArrayList<>(query.getParams());
        if (maxRows > 0 || firstResult > 0) {
            sql += " LIMIT ? OFFSET ?";
            params.add(maxRows > 0 ? maxRows : Long.MAX_VALUE);
            params.add(Math.max(firstResult, 0));
        }
        return jdbcTemplate.query(sql, JdbcEntityDao::row, params.toArray());
    }

    public long executeCount(QuerySupport query, FieldFilter filter) {
        Long count = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM (" + query.getSql() + ") count_query",
                Long.class, query.getParams().toArray());
        return count == null ? 0 : count;
    }

    /** Runs an INSERT/UPDATE/DELETE and gives the number of rows changed. */
    public int executeUpdate(QuerySupport query) {
        return jdbcTemplate.update(query.getSql(), query.getParams().toArray());
    }

    public void executeBatch(String sql, List<Object[]> rows) {
        jdbcTemplate.batchUpdate(sql, rows);
    }

    private static Map<String, Object> row(ResultSet rs, int rowNum) throws SQLException {
        ResultSetMetaData metaData = rs.getMetaData();
        ValueMap row = new ValueMap();
        for (int i = 1; i <= metaData.getColumnCount(); i++) {
            row.put(metaData.getColumnLabel(i), value(rs, i));
        }
        return row;
    }

    private static Object value(ResultSet rs, int index) throws SQLException {
        Object value = rs.getObject(index);
        if (value instanceof Blob) {
            Blob blob = (Blob) value;
            return blob.getBytes(1, (int) blob.length());
        }
        if (value instanceof Clob) {
            Clob clob = (Clob) value;
            return clob.getSubString(1, (int) clob.length());
        }
        if (value instanceof Timestamp) {
            return new Date(((Timestamp) value).getTime());
        }
        if (value instanceof LocalDateTime) {
            return Date.from(((LocalDateTime) value).atZone(ZoneId.systemDefault()).toInstant());
        }
        return value;
    }
}
