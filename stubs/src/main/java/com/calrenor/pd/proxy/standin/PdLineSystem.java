// Stands in for the party-building line systems (dangjian YWX01, gongjian YWX03, tuanjian YWX04,
// qixuan YWX05, qihua YWX06) that the client API com.calrenor.pd.proxy.** calls remotely.
package com.calrenor.pd.proxy.standin;

import com.calrenor.kduck.service.ValueMap;
import com.calrenor.pd.proxy.client.PdDictDataProxy;
import com.calrenor.pd.proxy.client.PdUserPartyDutyProxy;
import com.calrenor.pd.proxy.client.PdUserProxy;
import com.calrenor.pd.proxy.client.PdUserProxyServiceDj;
import com.calrenor.pd.proxy.client.PdUserProxyServiceGj;
import com.calrenor.pd.proxy.client.PdUserProxyServiceQh;
import com.calrenor.pd.proxy.client.PdUserProxyServiceQx;
import com.calrenor.pd.proxy.client.PdUserProxyServiceTj;
import com.calrenor.pd.proxy.client.dto.DictDataItemDto;
import com.calrenor.pd.proxy.entity.UserPartyDuty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Component;

/**
 * One line system: answers identities, dictionaries and party duties from its part of the data file
 * and keeps every political status change it is told of.
 */
public class PdLineSystem implements PdUserProxy, PdDictDataProxy, PdUserPartyDutyProxy {

    private final Log log = LogFactory.getLog(getClass());

    private final String lineCode;

    private final PdLineSystemData.Line data;

    private final List<ValueMap> receivedPolities = Collections.synchronizedList(new ArrayList<>());

    PdLineSystem(String lineCode, PdLineSystemData lineSystemData) {
        this.lineCode = lineCode;
        this.data = lineSystemData.line(lineCode);
    }

    public String getLineCode() {
        return lineCode;
    }

    /**
     * Every political status change this line was told of, oldest first ({userCodes, polity}).
     */
    public List<ValueMap> getReceivedPolities() {
        return receivedPolities;
    }

    @Override
    public ValueMap getUserIdentity(String userId) {
        String objectType = data.getIdentities().get(userId);
        if (objectType == null) {
            return null;
        }
        ValueMap identity = new ValueMap();
        identity.setValue("userId", userId);
        identity.setValue("objectType", objectType);
        return identity;
    }

    @Override
    public ValueMap updatePolity(String[] userCodes, String polity) {
        ValueMap received = new ValueMap();
        received.setValue("userCodes", Arrays.asList(userCodes));
        received.setValue("polity", polity);
        receivedPolities.add(received);
        log.info("line " + lineCode + " received polity " + polity + " for " + Arrays.toString(userCodes));
        return received;
    }

    @Override
    public List<DictDataItemDto> getDictDataItemListByDictCode(String dictCode) {
        return data.getDicts().getOrDefault(dictCode, Collections.emptyList());
    }

    @Override
    public UserPartyDuty buildPartyDuty(String userCode) {
        return data.getPartyDuties().get(userCode);
    }

    @Component
    static class Dj extends PdLineSystem implements PdUserProxyServiceDj {
        Dj(PdLineSystemData data) {
            super("YWX01", data);
        }
    }

    @Component
    static class Gj extends PdLineSystem implements PdUserProxyServiceGj {
        Gj(PdLineSystemData data) {
            super("YWX03", data);
        }
    }

    @Component
    static class Tj extends PdLineSystem implements PdUserProxyServiceTj {
        Tj(PdLineSystemData data) {
            super("YWX04", data);
        }
    }

    @Component
    static class Qx extends PdLineSystem implements PdUserProxyServiceQx {
        Qx(PdLineSystemData data) {
            super("YWX05", data);
        }
    }

    @Component
    static class Qh extends PdLineSystem implements PdUserProxyServiceQh {
        Qh(PdLineSystemData data) {
            super("YWX06", data);
        }
    }
}
