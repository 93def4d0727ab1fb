// Stands in for the remote service "userExtendDjService" (com.calrenor.uum.proxy.service.PdUserDjService)
// of the party-building line system YWX01: party positions from the data file pd-line-systems.json.
package com.calrenor.pd.proxy.standin;

import com.calrenor.kduck.service.ValueMap;
import com.calrenor.uum.proxy.service.PdUserDjService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PdUserDjServiceStandIn implements PdUserDjService {

    @Autowired
    private PdLineSystemData lineSystemData;

    @Override
    public String getPartyPositions(String userIds) {
        return lineSystemData.line("YWX01").getPartyPositions().get(userIds);
    }

    /**
     * {partyPosition} of this user; the value is null when the user holds no party position.
     */
    @Override
    public ValueMap getPartyPositionMaps(String userIds) {
        ValueMap positions = new ValueMap();
        positions.setValue("partyPosition", getPartyPositions(userIds));
        return positions;
    }
}
