/*
 * Pairs a lookup sign with the third-party address it resolves to.
 */
package com.calrenor.url;

public interface ThirdPartyUrlHandler {

    String getSign();

    String getThirdPartyUrl();
}
