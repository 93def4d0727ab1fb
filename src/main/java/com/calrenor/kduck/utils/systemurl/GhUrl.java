/*
 * Binds the codes "gongjian" and "YWX03" to the base URL from system.code.ghUrl, and SystemUrl
 * builds every forward URL.
 */
package com.calrenor.kduck.utils.systemurl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class GhUrl extends SystemUrl {

    private final List<String> systemCodeMatch = new ArrayList<String>(){{
        add("gongjian");
        add("YWX03");
    }};

    @Value("${system.code.ghUrl}")
    private String ghUrl;

    @Override
    public boolean matchCode(String systemCode) {

        if (systemCodeMatch.contains(systemCode)) {
            // This is stored here so that the getForwardUrl call made right after a match uses
            // this base.
            setSystemUrl(ghUrl);
            return true;
        }
        return false;
    }
}
