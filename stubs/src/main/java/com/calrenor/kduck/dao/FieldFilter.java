// Stands in for the missing framework type of the last argument of JdbcEntityDao.executeQuery/executeCount.
package com.calrenor.kduck.dao;

/**
 * Decides which result columns are kept; null keeps every column.
 */
public interface FieldFilter {

    boolean accept(String name);
}
