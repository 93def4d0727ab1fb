// Stands in for the missing framework type of the last argument of JdbcEntityDao.executeQuery/executeCount.
package com.calrenor.kduck.dao;

/**
 * A choice of result columns. The code passes only null (every column), so it has no members here.
 */
public interface FieldFilter {
}
