/*
 * Binds the codes "qihua" and "YWX06" to the base URL from system.code.qhUrl, and SystemUrl builds
 * every forward URL.
 */
package com.calrenor.kduck.utils.systemurl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class QhUrl extends SystemUrl {

    private final List<String> systemCodeMatch = new ArrayList<String>(){{
        add("qihua");
        add("YWX06");
    }};

    @Value("${system.code.qhUrl}")
    private String qhUrl;

    @Override
    public boolean matchCode(String systemCode) {

        if (systemCodeMatch.contains(systemCode)) {
            // This is stored here so that the getForwardUrl call made right after a match uses
            // this base.
            setSystemUrl(qhUrl);
            return true;
        }
        return false;
    }
}
