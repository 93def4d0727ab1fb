// Stands in for the client API of the party-building line systems (class com.calrenor.pd.proxy.ProxyServiceUtils).
package com.calrenor.pd.proxy;

import com.calrenor.pd.proxy.client.PdDictDataProxy;
import com.calrenor.pd.proxy.client.PdUserPartyDutyProxy;
import com.calrenor.pd.proxy.standin.PdLineSystem;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Hands out the client of a business line's dictionary and party duty calls. Here each line is the
 * in-process stand-in of that line system.
 */
@Component
public class ProxyServiceUtils {

    /**
     * The party-building business lines.
     */
    public enum BizLineCode {
        YWX01, YWX03, YWX04, YWX05, YWX06
    }

    @Autowired
    private List<PdLineSystem> lineSystems;

    public PdDictDataProxy getDictProxyService(BizLineCode bizLineCode) {
        return line(bizLineCode);
    }

    public PdUserPartyDutyProxy buildPartyDuty(BizLineCode bizLineCode) {
        return line(bizLineCode);
    }

    private PdLineSystem line(BizLineCode bizLineCode) {
        for (PdLineSystem lineSystem : lineSystems) {
            if (lineSystem.getLineCode().equals(bizLineCode.name())) {
                return lineSystem;
            }
        }
        throw new IllegalStateException("no line system " + bizLineCode);
    }
}
