/*
 * A ThirdPartyUrlHandler bean that answers the sign "ztjy" with the address from the boe.ztjy
 * property, so ThirdPartyUrlCollection finds it by that sign.
 */
package com.calrenor.url.impl;

import com.calrenor.url.ThirdPartyUrlHandler;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class SubjectiveEducationHandlerImpl implements ThirdPartyUrlHandler {
    @Value("${boe.ztjy}")
    private String url;

    @Override
    public String getSign() {
        return "ztjy";
    }

    @Override
    public String getThirdPartyUrl() {
        return url;
    }
}
