/*
 * Builds the dynamic select over the hr_sync_log entity from a parameter map, registered as a
 * Spring component under the code listHrSyncLog. HrSyncLogServiceImpl.listHrSyncLog obtains it by
 * class and passes its own parameters straight through. The keys read here are therefore the keys
 * callers must put in that map.
 */
package com.calrenor.people.syncLog.query;

import com.calrenor.kduck.dao.definition.BeanDefDepository;
import com.calrenor.kduck.dao.query.QueryCreator;
import com.calrenor.kduck.dao.query.QuerySupport;
import com.calrenor.kduck.dao.sqlbuilder.ConditionBuilder;
import com.calrenor.kduck.dao.sqlbuilder.SelectBuilder;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class HrSyncLogQuery implements QueryCreator {

	/**
	 * 返回查询的ID(queryCode)
	 * @return
	 */
	@Override
	public String queryCode() {
		return "listHrSyncLog";
	}

	/**
	 * 通过参数动态生成查询对象
	 * @param paramMap
	 * @param beanDefDepository
	 * @return
	 */
	@Override
	public QuerySupport createQuery(Map<String, Object> paramMap, BeanDefDepository beanDefDepository) {
		SelectBuilder sqlBuilder = new SelectBuilder(beanDefDepository.getEntityDef("hr_sync_log"),
				paramMap);
		// Id and business id can each be filtered by one value or by an array key, and text
		// columns match by containment. The two time keys bound SYNC_TIME inclusively on both
		// ends, so equal start and end values select only rows at that exact time.
		sqlBuilder.where()
				.and("SYNC_LOG_ID", ConditionBuilder.ConditionType.EQUALS, "syncLogId")
				.and("SYNC_LOG_ID", ConditionBuilder.ConditionType.IN, "syncLogIds")
				.and("BUSINESS_ID", ConditionBuilder.ConditionType.EQUALS, "businessId")
				.and("BUSINESS_ID", ConditionBuilder.ConditionType.IN, "businessIds")
				.and("SYNC_CONTENT", ConditionBuilder.ConditionType.CONTAINS, "syncContent")
				.and("SYNC_TIME", ConditionBuilder.ConditionType.GREATER_OR_EQUALS, "syncTimeStart")
				.and("SYNC_TIME", ConditionBuilder.ConditionType.LESS_OR_EQUALS, "syncTimeEnd")
				.and("SYNC_STATE", ConditionBuilder.ConditionType.EQUALS, "syncState")
				.and("LOG_RESULT", ConditionBuilder.ConditionType.CONTAINS, "logResult")
				.orderByDynamic()
				.mapping("SYNC_LOG_ID", "syncLogIdSort")
				.mapping("BUSINESS_ID", "businessIdSort")
				.mapping("SYNC_CONTENT", "syncContentSort")
				.mapping("SYNC_TIME", "syncTimeSort")
				.mapping("SYNC_STATE", "syncStateSort")
				.mapping("LOG_RESULT", "logResultSort");
		return sqlBuilder.build();
	}
}
