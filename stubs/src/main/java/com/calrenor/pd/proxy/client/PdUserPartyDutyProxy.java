// Stands in for the client API of the party-building line systems (interface com.calrenor.pd.proxy.client.PdUserPartyDutyProxy).
package com.calrenor.pd.proxy.client;

import com.calrenor.pd.proxy.entity.UserPartyDuty;

/**
 * Party duty calls of one party-building line system.
 */
public interface PdUserPartyDutyProxy {

    /**
     * The user's party duties in this line, or null when the user holds none.
     */
    UserPartyDuty buildPartyDuty(String userCode);
}
