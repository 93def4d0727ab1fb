/*
 * Declares the HR-system sync operations: pushing an award record, pushing political status, and
 * reading back award sync-log entries by business id.
 */
package com.calrenor.people.soft.service;

import com.calrenor.kduck.service.ValueMap;

import java.util.List;

public interface PeopleSoftService {
    /*
          构造优秀教师个人获奖信息传递人事系统
     */
    RewardSoft syncPersonalAward(PeopleSoftAward peopleSoftAward);

    /*
          同步政治面貌信息到人事系统
     */
    PeopleSoft syncPersonalPolity(PeopleSoftPersonal peopleSoftPersonal);

    List<ValueMap> listRewardSoft(String businessId);

}
