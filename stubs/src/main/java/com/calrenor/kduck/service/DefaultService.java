// Stands in for the missing framework class com.calrenor.kduck.service.DefaultService.
package com.calrenor.kduck.service;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Service;

import com.calrenor.kduck.dao.JdbcEntityDao;
import com.calrenor.kduck.dao.definition.BeanDefDepository;
import com.calrenor.kduck.dao.definition.BeanEntityDef;
import com.calrenor.kduck.dao.definition.BeanFieldDef;
import com.calrenor.kduck.dao.query.QueryCreator;
import com.calrenor.kduck.dao.query.QuerySupport;

/**
 * Generic data access by entity code (a table name in any case) with maps keyed by attribute name.
 * Ids are generated as numeric strings.
 */
@Service("defaultService")
public class DefaultService {

    private static final AtomicLong LAST_ID = new AtomicLong();

    @Autowired
    private JdbcEntityDao jdbcEntityDao;

    @Autowired
    private BeanDefDepository beanDefDepository;

    @Autowired
    private ApplicationContext applicationContext;

    public BeanEntityDef getEntityDef(String code) {
        return beanDefDepository.getEntityDef(code);
    }

    /** A new unique id: a numeric string (milliseconds * 1000 + a random part), rising within this process. */
    public Serializable generateIdValue() {
        long candidate = System.currentTimeMillis() * 1000 + ThreadLocalRandom.current().nextInt(1000);
        return String.valueOf(LAST_ID.accumulateAndGet(candidate, (last, next) -> Math.max(last + 1, next)));
    }

    public Serializable add(String code, Map<String, Object> values) {
        return add(code, values, true);
    }

    /**
     * Inserts the attributes present in the map. With resetId true, or when the map has no id, a new id is
     * generated and put into the map; otherwise the given id is kept. Returns the id.
     */
    public Serializable add(String code, Map<String, Object> values, boolean resetId) {
        BeanEntityDef entityDef = getEntityDef(code);
        Serializable id = prepareId(entityDef, values, resetId);
        insert(entityDef, Collections.singletonList(values));
        return id;
    }

    public void batchAdd(String code, List<? extends Map<String, Object>> list) {
        batchAdd(code, list.toArray(new Map[0]), true);
    }

    public void batchAdd(String code, Map<String, Object>[] values) {
        batchAdd(code, values, true);
    }

    public void batchAdd(String code, Map<String, Object>[] values, boolean resetId) {
        BeanEntityDef entityDef = getEntityDef(code);
        for (Map<String, Object> value : values) {
            prepareId(entityDef, value, resetId);
        }
        insert(entityDef, Arrays.asList(values));
    }

    /** Writes the attributes present in the map (null writes NULL) to the row of the map's id. */
    public void update(String code, Map<String, Object> values) {
        BeanEntityDef entityDef = getEntityDef(code);
        update(entityDef, pk(entityDef), values);
    }

    /** Writes the attributes present in the map to the rows whose attribute attrName equals the map's value of it. */
    public void update(String code, String attrName, Map<String, Object> values) {
        BeanEntityDef entityDef = getEntityDef(code);
        update(entityDef, field(entityDef, attrName), values);
    }

    public void delete(String code, String[] ids) {
        BeanEntityDef entityDef = getEntityDef(code);
        delete(entityDef, pk(entityDef), ids);
    }

    public void delete(String code, String attrName, String[] values) {
        BeanEntityDef entityDef = getEntityDef(code);
        delete(entityDef, field(entityDef, attrName), values);
    }

    /** The row of this id, or null. */
    public ValueMap get(String code, Serializable id) {
        return getForBean(code, id, row -> (ValueMap) row);
    }

    public <R> R getForBean(String code, Serializable id, Function<Map, R> bean) {
        BeanEntityDef entityDef = getEntityDef(code);
        return first(select(entityDef, pk(entityDef), id), bean);
    }

    /** The first row whose attribute equals the value, or null. */
    public <R> R getForBean(String code, String attrName, Object value, Function<Map, R> bean) {
        BeanEntityDef entityDef = getEntityDef(code);
        return first(select(entityDef, field(entityDef, attrName), value), bean);
    }

    /** The first row of the query, or null. */
    public <R> R getForBean(QuerySupport query, Function<Map, R> bean) {
        return first(jdbcEntityDao.executeQuery(query, 0, 1, null), bean);
    }

    public ValueMapList list(QuerySupport query) {
        return new ValueMapList(jdbcEntityDao.executeQuery(query, -1, -1, null));
    }

    public <R> List<R> listForBean(QuerySupport query, Function<Map, R> bean) {
        return jdbcEntityDao.executeQuery(query, -1, -1, null).stream().map(bean::apply).collect(Collectors.toList());
    }

    /**
     * The rows of the page's current page (counting from 1); the page's count is set to the total number of
     * rows. A null page gives all rows.
     */
    public <R> List<R> listForBean(QuerySupport query, Page page, Function<Map, R> bean) {
        if (page == null) {
            return listForBean(query, bean);
        }
        int firstResult = Math.max(page.getCurrentPage() - 1, 0) * Math.max(page.getPageSize(), 0);
        page.setFirstResult(firstResult);
        page.setCount(jdbcEntityDao.executeCount(query, null));
        return jdbcEntityDao.executeQuery(query, firstResult, page.getPageSize() > 0 ? page.getPageSize() : -1, null)
                .stream().map(bean::apply).collect(Collectors.toList());
    }

    /** Runs a built UPDATE or DELETE; gives the number of rows changed. */
    public int executeUpdate(QuerySupport query) {
        return jdbcEntityDao.executeUpdate(query);
    }

    /** The query of the QueryCreator bean of this class, built from the caller's map as it is. */
    public QuerySupport getQuery(Class<? extends QueryCreator> creator, Map<String, Object> params) {
        return applicationContext.getBean(creator).createQuery(params, beanDefDepository);
    }

    private Serializable prepareId(BeanEntityDef entityDef, Map<String, Object> values, boolean resetId) {
        BeanFieldDef pk = entityDef.getPkField();
        if (pk == null) {
            return null;
        }
        Object id = entityDef.values(values).get(pk);
        if (resetId || id == null || "".equals(id)) {
            id = generateIdValue();
            values.put(pk.getAttrName(), id);
        }
        return id instanceof Serializable ? (Serializable) id : id.toString();
    }

    private void insert(BeanEntityDef entityDef, Collection<? extends Map<String, Object>> rows) {
        Map<String, List<Object[]>> batches = new LinkedHashMap<>();
        for (Map<String, Object> row : rows) {
            Map<BeanFieldDef, Object> values = entityDef.values(row);
            String sql = "INSERT INTO `" + entityDef.getTableName() + "` ("
                    + values.keySet().stream().map(f -> "`" + f.getFieldName() + "`").collect(Collectors.joining(", "))
                    + ") VALUES (" + String.join(", ", Collections.nCopies(values.size(), "?")) + ")";
            batches.computeIfAbsent(sql, k -> new ArrayList<>()).add(values.values().toArray());
        }
        batches.forEach(jdbcEntityDao::executeBatch);
    }

    private void update(BeanEntityDef entityDef, BeanFieldDef key, Map<String, Object> values) {
        Map<BeanFieldDef, Object> fieldValues = entityDef.values(values);
        Object keyValue = fieldValues.remove(key);
        if (keyValue == null) {
            throw new IllegalArgumentException("No " + key.getAttrName() + " to update " + entityDef.getTableName() + " by");
        }
        if (fieldValues.isEmpty()) {
            return;
        }
        List<Object> args = new ArrayList<>(fieldValues.values());
        args.add(keyValue);
        jdbcEntityDao.executeUpdate(new QuerySupport("UPDATE `" + entityDef.getTableName() + "` SET "
                + fieldValues.keySet().stream().map(f -> "`" + f.getFieldName() + "` = ?").collect(Collectors.joining(", "))
                + " WHERE `" + key.getFieldName() + "` = ?", args));
    }

    private void delete(BeanEntityDef entityDef, BeanFieldDef key, String[] values) {
        if (values == null || values.length == 0) {
            return;
        }
        jdbcEntityDao.executeUpdate(new QuerySupport("DELETE FROM `" + entityDef.getTableName() + "` WHERE `"
                + key.getFieldName() + "` IN (" + String.join(", ", Collections.nCopies(values.length, "?")) + ")",
                Arrays.asList((Object[]) values)));
    }

    private List<Map<String, Object>> select(BeanEntityDef entityDef, BeanFieldDef key, Object value) {
        if (value == null) {
            return Collections.emptyList();
        }
        String fields = entityDef.getFieldList().stream().map(f -> "`" + f.getFieldName() + "` AS `" + f.getAttrName() + "`")
                .collect(Collectors.joining(", "));
        return jdbcEntityDao.executeQuery(new QuerySupport("SELECT " + fields + " FROM `" + entityDef.getTableName()
                + "` WHERE `" + key.getFieldName() + "` = ?", Collections.singletonList(value)), 0, 1, null);
    }

    private static <R> R first(List<Map<String, Object>> rows, Function<Map, R> bean) {
        return rows.isEmpty() ? null : bean.apply(rows.get(0));
    }

    private static BeanFieldDef pk(BeanEntityDef entityDef) {
        BeanFieldDef pk = entityDef.getPkField();
        if (pk == null) {
            throw new IllegalArgumentException(entityDef.getTableName() + " has no primary key");
        }
        return pk;
    }

    private static BeanFieldDef field(BeanEntityDef entityDef, String attrName) {
        BeanFieldDef field = entityDef.getFieldByAttrName(attrName);
        if (field == null) {
            throw new IllegalArgumentException(entityDef.getTableName() + " has no attribute " + attrName);
        }
        return field;
    }
}
