/*
 * Template for pulling HR data from a remote interface page by page and reconciling it with local
 * data. A subclass supplies the remote fetch, the local lookup by identifier, the identifier field
 * name and the per-record compare. executeCustomQuery and executeByPage drive the page loop, and
 * compareWithOriginData diffs each page via DiffCompareUtils. Every injected
 * DiffDataInterfaceHandler then receives the resulting add, update and delete lists. Each run and
 * each page gets its own SyncLogService entry, marked as success or failure.
 */
package com.calrenor.sync.handler;

import com.alibaba.fastjson.JSONObject;
import com.calrenor.kduck.service.ValueMap;
import com.calrenor.sync.results.FetchJsonStr;
import com.calrenor.sync.results.FetchList;
import com.calrenor.synclog.service.SyncLogService;
import com.calrenor.utils.CompareDataResult;
import com.calrenor.utils.DiffCompareUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * 人事数据接口同步处理
 */
public abstract class HrDataInterfaceSyncHandler<T extends ValueMap, Q extends FetchJsonStr> {

    private Log log = LogFactory.getLog(HrDataInterfaceSyncHandler.class);

    /**
     * Both beans are optional; with no DiffDataInterfaceHandler present, the execute methods
     * return before writing any log.
     */
    @Autowired(required = false)
    private SyncLogService syncLogService;
    @Autowired(required = false)
    private List<DiffDataInterfaceHandler<T>> diffDataHandlers;

    protected abstract String getObjectType();

    /**
     * 通过远程人事接口获取需要同步的数据
     *
     * @return
     * @throws RuntimeException
     */
    public abstract FetchList<T> getFetchList(Q query) throws RuntimeException;

    /**
     * 获取数据本地数据
     *
     * @param dataIdentifies 数据唯一标示数组
     * @return
     */
    public abstract List<T> getOriginList(String[] dataIdentifies);

    /**
     * 数据唯一标示字段
     *
     * @return
     */
    public abstract String dataIdentify();

    /**
     * 获取人事数据唯一标示数组
     *
     * @param fetchList
     * @return
     */
    protected String[] getDataIdentify(List<T> fetchList) {
        // Identifier values must be String instances, since they are stored into a String array;
        // any other type throws ArrayStoreException.
        return fetchList.stream().map(data -> data.get(dataIdentify())).toArray(String[]::new);
    }

    /**
     * 按自定义查询条件分页同步
     * <p>
     * 1. 记录本次同步日志
     * 2. 开启while循环，逐页获取接口数据，直到取不到数据为止
     * 3. 将接口数据和本系统数据进行对比，得出增删改数据
     * 4. 将新增、更新、删除的数据交由具体的处理类执行
     * 5. 同步完成后记录本次同步结果
     *
     * @param query
     */
    public void executeCustomQuery(Q query) {
        if (CollectionUtils.isEmpty(diffDataHandlers)) {
            return;
        }

        String logId = syncLogService.log(new Date(), this.getClass().getSimpleName());
        Integer count = 0;
        Integer addCount = 0;
        Integer updateCount = 0;
        Integer delCount = 0;
        boolean first = true;
        List<T> fetchDataList = null;
        // first forces at least one fetch; after that the loop runs while the last page had
        // records. Example: starting at pageNo 1 with records on pages 1 and 2, the loop fetches
        // pages 1, 2 and 3. The caller's query object is advanced in place, so it is left at
        // pageNo 4.
        while (first || !CollectionUtils.isEmpty(fetchDataList)) {
            try {
                fetchDataList = null;
                FetchList<T> fetchList = getFetchList(query);
                log.info("fetchList:" + JSONObject.toJSONString(fetchList));
                fetchDataList = fetchList.getRecord();
                query.setPageNo(query.getPageNo() + 1);
                first = false;
            } catch (Exception e) {
                // A failed fetch marks the whole run failed and ends it before logSuccess; pages
                // already processed are not revisited.
                log.error("获取远程数据失败", e);
                syncLogService.logFailed(logId, new Date(), "获取远程数据失败：" + e);
                first = false;
                return;
            } finally {
                first = false;
            }
            // An empty or null page ends the loop without being compared.
            if (!CollectionUtils.isEmpty(fetchDataList)) {
                compareWithOriginData(fetchDataList, logId);
            }
        }
        syncLogService.logSuccess(logId, new Date(), count, addCount, updateCount, delCount);
    }

    /**
     * 增量分页同步
     * <p>
     * 1. 记录本次同步日志
     * 2. 获取上次同步成功的时间，将query的 startDate 参数设置为该时间的一天之前
     * 3. 开启while循环，逐页获取接口数据，直到取不到数据为止
     * 4. 将接口数据和本系统数据进行对比，得出增删改数据
     * 5. 将新增、更新、删除的数据交由具体的处理类执行
     * 6. 同步完成后记录本次同步结果
     *
     * @param query
     */
    public void executeByPage(Q query) {
        if (CollectionUtils.isEmpty(diffDataHandlers)) {
            return;
        }
        // Read before this run's own log entry is created. When no earlier success exists, the
        // query's startDate is left as the caller set it.
        Date syncTime = syncLogService.getLastSuccessDate(this.getClass().getSimpleName());

        String logId = syncLogService.log(new Date(), this.getClass().getSimpleName());
        Integer count = 0;
        Integer addCount = 0;
        Integer updateCount = 0;
        Integer delCount = 0;
        if(syncTime!=null){
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(syncTime);
            // Starts one day before the last success so consecutive windows overlap: a success at
            // 10:00 gives a start of 10:00 the previous day, formatted as yyyy-MM-dd HH:mm:ss.
            calendar.add(Calendar.DATE,-1);
            query.setStartDate(DateFormatUtils.format(calendar.getTime(),"yyyy-MM-dd HH:mm:ss"));
        }
        boolean first = true;
        List<T> fetchDataList = null;
        // Same page loop as executeCustomQuery, without logging each fetched page.
        while (first || !CollectionUtils.isEmpty(fetchDataList)) {
            try {
                fetchDataList = null;
                FetchList<T> fetchList = getFetchList(query);
                fetchDataList = fetchList.getRecord();
                query.setPageNo(query.getPageNo() + 1);
                first = false;
            } catch (Exception e) {
                log.error("获取远程数据失败", e);
                syncLogService.logFailed(logId, new Date(), "获取远程数据失败：" + e);
                first = false;
                return;
            } finally {
                first = false;
            }
            if (!CollectionUtils.isEmpty(fetchDataList)) {
                compareWithOriginData(fetchDataList, logId);
            }
        }
        syncLogService.logSuccess(logId, new Date(), count, addCount, updateCount, delCount);
    }

    /**
     * Adapts the two lists to DiffCompareUtils.ObjectCompare: records are paired by the string
     * form of their dataIdentify value, and each pair is judged by dataCompare.
     */
    public CompareDataResult<T> getHandlerDataResult(List<T> fetchList, List<T> originData) {
        return DiffCompareUtils.compareDataList(new DiffCompareUtils.ObjectCompare<T>() {

            @Override
            public List<T> getFetchList() {
                return fetchList;
            }

            @Override
            public List<T> getOriginList() {
                return originData;
            }

            @Override
            public String getObjectId(T obj) {
                return obj.get(dataIdentify()).toString();
            }

            @Override
            public T compare(T fetchData, T originData) {
                return dataCompare(fetchData, originData);
            }

        });
    }

    public abstract T dataCompare(T fetchData, T originData);

    private void compareWithOriginData(List<T> fetchDataList, String mainLogId) {
        // Each page opens its own log entry, separate from the run's. Failures below are recorded
        // on it and end only this page, so the page loop moves on.
        String logId = syncLogService.log(new Date(), this.getClass().getSimpleName());
        List<T> originList;
        try {
            // Local records are loaded only for the identifiers on this page.
            originList = getOriginList(getDataIdentify(fetchDataList));
        } catch (Exception e) {
            syncLogService.logFailed(logId, new Date(), "查询数据错误：" + e);
            log.error("查询数据错误：", e);
            return;
        }
        CompareDataResult<T> handlerDataResult;
        try {
            handlerDataResult = getHandlerDataResult(fetchDataList, originList);
        } catch (Exception e) {
            syncLogService.logFailed(logId, new Date(), "比较远程数据错误：" + e);
            log.error("比较远程数据错误：", e);
            return;
        }
        // Handlers are called in injected list order, each getting add, then update, then delete.
        // The first exception stops this page for every remaining handler and step.
        for (DiffDataInterfaceHandler<T> diffDataHandler : diffDataHandlers) {
            List<T> addData = handlerDataResult.getAddData();
            if (!CollectionUtils.isEmpty(addData)) {
                try {
                    diffDataHandler.addData(addData);
                } catch (Exception e) {
                    syncLogService.logFailed(logId, new Date(), "新增数据错误：" + e);
                    log.error("新增数据错误：", e);
                    return;
                }
            }
            List<T> updateData = handlerDataResult.getUpdateData();
            if (!CollectionUtils.isEmpty(updateData)) {
                try {
                    diffDataHandler.updateData(updateData);
                } catch (Exception e) {
                    syncLogService.logFailed(logId, new Date(), "更新数据错误：" + e);
                    log.error("更新数据错误：", e);
                    return;
                }
            }
            List<T> deleteData = handlerDataResult.getDeleteData();
            if (!CollectionUtils.isEmpty(deleteData)) {
                try {
                    diffDataHandler.deleteData(deleteData);
                } catch (Exception e) {
                    syncLogService.logFailed(logId, new Date(), "删除数据错误：" + e);
                    log.error("删除数据错误：", e);
                    return;
                }
            }
        }

        // Counts come from this page: the records fetched and the sizes of the add, update and
        // delete lists.
        syncLogService.logSuccess(logId, new Date(), fetchDataList.size(), handlerDataResult.getAddData().size(), handlerDataResult.getUpdateData().size(), handlerDataResult.getDeleteData().size());
    }
}
