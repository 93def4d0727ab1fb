/*
 * Carries the organization filters for the remote org fetch, on top of whatever FetchJsonStr
 * supplies. Both fields are plain strings with no defaults, so the scheduler's new HrOrgQuery()
 * sends neither filter.
 */
package com.calrenor.sync.params;

import com.calrenor.sync.results.FetchJsonStr;

/**
 * @Description HR机构查询参数
 */
public class HrOrgQuery extends FetchJsonStr {

    /**
     * 部门状态
     */
    private String effectiveStatus;

    /**
     * 部门直接领导
     */
    private String leader;

    public String getEffectiveStatus() {
        return effectiveStatus;
    }

    public void setEffectiveStatus(String effectiveStatus) {
        this.effectiveStatus = effectiveStatus;
    }

    public String getLeader() {
        return leader;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }
}
