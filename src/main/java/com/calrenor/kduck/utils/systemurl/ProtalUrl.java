/*
 * Binds the code "portal" to the base URL from system.code.portalUrl, and SystemUrl builds every
 * forward URL.
 */
package com.calrenor.kduck.utils.systemurl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class ProtalUrl extends SystemUrl {

    private final List<String> systemCodeMatch = new ArrayList<String>(){{
        add("portal");
    }};

    @Value("${system.code.portalUrl}")
    private String portalUrl;

    @Override
    public boolean matchCode(String systemCode) {

        if (systemCodeMatch.contains(systemCode)) {
            // This is stored here so that the getForwardUrl call made right after a match uses
            // this base.
            setSystemUrl(portalUrl);
            return true;
        }
        return false;
    }
}
