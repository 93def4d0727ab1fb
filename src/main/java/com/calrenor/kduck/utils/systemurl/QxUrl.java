/*
 * Binds the codes "qixuan" and "YWX05" to the base URL from system.code.qxUrl, and SystemUrl
 * builds every forward URL.
 */
package com.calrenor.kduck.utils.systemurl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class QxUrl extends SystemUrl {

    private final List<String> systemCodeMatch = new ArrayList<String>(){{
        add("qixuan");
        add("YWX05");
    }};

    @Value("${system.code.qxUrl}")
    private String qxUrl;

    @Override
    public boolean matchCode(String systemCode) {

        if (systemCodeMatch.contains(systemCode)) {
            // This is stored here so that the getForwardUrl call made right after a match uses
            // this base.
            setSystemUrl(qxUrl);
            return true;
        }
        return false;
    }
}
