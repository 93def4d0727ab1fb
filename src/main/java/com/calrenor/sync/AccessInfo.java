/*
 * Connection settings of the remote HR data interface, read from the boe.hr.* settings. An appId
 * that is empty or "-1" makes FetchPostAbsService post plainly with RestTemplate (the project's own
 * /mockremoteuser/ routes); any other value sends the request through the CSB HttpCaller with the
 * deipaaskeyauth header. Each endpoint URL is fetchUrl followed by an endpoint name, so fetchUrl
 * must end with "/".
 */
package com.calrenor.sync;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class AccessInfo {

    @Value("${boe.hr.appId}")
    private String appId;

    @Value("${boe.hr.deipaaskeyauth}")
    private String deipaaskeyauth;

    @Value("${boe.hr.fetchUrl}")
    private String fetchUrl;

    /**
     * Endpoint name of the user data, also the API name of the CSB call.
     */
    @Value("${boe.hr.fetchPeoplePositionData}")
    private String fetchPeoplePositionData;

    /**
     * Endpoint name of the organization data, also the API name of the CSB call.
     */
    @Value("${boe.hr.fetchOrgInfo}")
    private String fetchOrgInfo;

    public String getAppId() {
        return appId;
    }

    public String getDeipaaskeyauth() {
        return deipaaskeyauth;
    }

    public String getFetchUrl() {
        return fetchUrl;
    }

    public String getFetchPeoplePositionData() {
        return fetchPeoplePositionData;
    }

    public String getFetchOrgInfo() {
        return fetchOrgInfo;
    }
}
