/*
 * Binds the codes "dangjian" and "YWX01" to the base URL from system.code.djUrl, and SystemUrl
 * builds every forward URL.
 */
package com.calrenor.kduck.utils.systemurl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class DjUrl extends SystemUrl {

    private final List<String> systemCodeMatch = new ArrayList<String>(){{
        add("dangjian");
        add("YWX01");
    }};

    @Value("${system.code.djUrl}")
    private String djUrl;

    @Override
    public boolean matchCode(String systemCode) {

        if (systemCodeMatch.contains(systemCode)) {
            // This is stored here so that the getForwardUrl call made right after a match uses
            // this base.
            setSystemUrl(djUrl);
            return true;
        }
        return false;
    }
}
