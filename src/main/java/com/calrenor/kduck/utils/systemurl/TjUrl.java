/*
 * Binds the codes "tuanjian" and "YWX04" to the base URL from system.code.tjUrl, and SystemUrl
 * builds every forward URL.
 */
package com.calrenor.kduck.utils.systemurl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class TjUrl extends SystemUrl {

    private final List<String> systemCodeMatch = new ArrayList<String>(){{
        add("tuanjian");
        add("YWX04");
    }};

    @Value("${system.code.tjUrl}")
    private String tjUrl;

    @Override
    public boolean matchCode(String systemCode) {

        if (systemCodeMatch.contains(systemCode)) {
            // This is stored here so that the getForwardUrl call made right after a match uses
            // this base.
            setSystemUrl(tjUrl);
            return true;
        }
        return false;
    }
}
