// Stands in for the client API of the party-building line systems (class com.calrenor.pd.proxy.entity.UserPartyDuty).
package com.calrenor.pd.proxy.entity;

import java.util.List;
import java.util.Map;

/**
 * A user's party duties in one line: per duty the organisation ("orgName") and the position
 * ("partyPositionName").
 */
public class UserPartyDuty {

    private List<Map<String, String>> partyPositionList;

    public List<Map<String, String>> getPartyPositionList() {
        return partyPositionList;
    }
}
