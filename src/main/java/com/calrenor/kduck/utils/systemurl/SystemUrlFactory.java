/*
 * matchCode selects and prepares a bean for a system code, and the getForwardUrl and getSystemUrl
 * calls then build its addresses.
 */
package com.calrenor.kduck.utils.systemurl;

public interface SystemUrlFactory {

    boolean matchCode(String systemCode);

    String getForwardUrl(String scopeId, String sourceUrl, String accessToken);

    String getForwardUrl(String scopeId, String sourceUrl);

    String getForwardUrl(String sourceUrl);

    String getSystemUrl(String systemCode);
}
