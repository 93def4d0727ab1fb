// Stands in for the client API of the party-building line systems (interface com.calrenor.pd.proxy.client.PdUserProxy).
package com.calrenor.pd.proxy.client;

import com.calrenor.kduck.service.ValueMap;

/**
 * User calls every party-building line system answers.
 */
public interface PdUserProxy {

    /**
     * The user's identity in this line ("objectType", e.g. "manager"), or null when the user has none.
     */
    ValueMap getUserIdentity(String userId);

    /**
     * Tells this line the new political status of these users.
     */
    ValueMap updatePolity(String[] userCodes, String polity);
}
