/*
 * Declares the remote proxy, registered as uumProxyService, through which callers read
 * organizations and users, run paged or exact queries, and sync people-soft data and awards. It
 * also finds superiors and keeps to-do item logs. The status constants group status codes into
 * valid, invalid and all sets for matching.
 */
package com.calrenor.uum.proxy.service;

import com.calrenor.kduck.remote.annotation.ProxyService;
import com.calrenor.kduck.service.ValueMap;
import com.calrenor.kduck.service.ValueMapList;
import com.calrenor.people.soft.service.PeopleSoftAward;
import com.calrenor.people.soft.service.RewardSoft;
import com.calrenor.todo.entity.TodoItemLog;

import java.text.ParseException;
import java.util.List;

@ProxyService(serviceName = "uumProxyService")
public interface UumProxyService {

    /**
     * Each status appears in both one-digit and zero-padded form, so a match must test against the
     * whole array rather than one string.
     */
    String[] VALID_STATUS = new String[]{"2", "02"};

    // 离职、停薪留职、内退、内部待岗、开除、退休
    String[] INVALID_STATUS = new String[]{"3", "03"};

    /**
     * The union of VALID_STATUS and INVALID_STATUS, in the same order.
     */
    String[] ALL_STATUS = new String[]{"2", "02", "3", "03"};

    UumOrgInfo getUumOrg(String orgId);

    List<UumOrgInfo> getUumOrgs(String[] orgIds);

    UumOrgQuery listUumOrgs(UumOrgQuery uumOrgQuery);

    UumUserQuery listUumUsers(UumUserQuery uumUserQuery);

    /**
     * Declared to throw ParseException, unlike getUumUsers, so single-user lookups must handle it.
     */
    UumUserInfo getUumUser(String userCode) throws ParseException;

    List<UumUserInfo> getUumUsers(String[] userCodeList);

    List<ValueMap> getPayPlaceList();

    ValueMap updatePolity(String[] userCodes, String polityCode);

    ValueMap executePsUserSync();

    UumUserQuery listUumUsersExact(UumUserQuery uumUserQuery);

    /**
     * 调用人事系统的将奖惩同步给人事系统
     *
     * @param peopleSoftAward 请求参数
     * @return 执行结果
     */
    RewardSoft syncPersonalAward(PeopleSoftAward peopleSoftAward);

    /**
     * 根据输入的字符串(名字)查询用户
     * @param businessId 业务ID
     * @return ValueMap
     */
    List<ValueMap> listRewardSoft(String businessId);

    /**
     * 递归查询上级领导
     * @param userCode 当前员工编号
     * @return ValueMapList
     */
    ValueMapList superiorsLeader(String userCode);


    void addTodoItemLog(ValueMap valueMap);

    void updateTodoItemLog(ValueMap valueMap);

    /**
     * Sets only the execution state of the log entry that matches both itemId and userId.
     */
    void updateTodoItemLogState(String itemId, String userId, Integer execState);

    void deleteTodoItemLog(String itemId);

    List<TodoItemLog> listTodoItemLog(TodoItemLog todoItemLog);

    void completeTodoItemOne(String itemId, String userId, String userName);
}
