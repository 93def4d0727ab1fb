/*
 * Finds the system URL bean for a system code and asks it for the address. Each overload walks the
 * injected SystemUrlFactory beans in list order. The first bean whose matchCode returns true,
 * which also sets that bean's base URL, builds the result; with no match the result is null.
 */
package com.calrenor.kduck.utils.systemurl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SystemUrlUtils {

    @Autowired
    private List<SystemUrlFactory> systemUrlFactory;


    public String getSystemUrl(String systemCode, String scopeId, String sourceUrl, String accessToken){
        for(SystemUrlFactory urlFactory : systemUrlFactory){
            // matchCode must run before getForwardUrl on the same bean, because matchCode is what
            // fills systemUrl.
            if (urlFactory.matchCode(systemCode)) {
               return urlFactory.getForwardUrl(scopeId,sourceUrl,accessToken);
            }
        }
        return null;
    }

    public String getSystemUrl(String systemCode, String scopeId, String sourceUrl){
        for(SystemUrlFactory urlFactory : systemUrlFactory){
            if (urlFactory.matchCode(systemCode)) {
                return urlFactory.getForwardUrl(scopeId,sourceUrl);
            }
        }
        return null;
    }

    public String getSystemUrl(String systemCode, String sourceUrl){
        for(SystemUrlFactory urlFactory : systemUrlFactory){
            if (urlFactory.matchCode(systemCode)) {
                return urlFactory.getForwardUrl(sourceUrl);
            }
        }
        return null;
    }


    public String getSystemUrl(String systemCode){
        for(SystemUrlFactory urlFactory : systemUrlFactory){
            if (urlFactory.matchCode(systemCode)) {
                return urlFactory.getSystemUrl(systemCode);
            }
        }
        return null;
    }
}
