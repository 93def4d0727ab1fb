/*
 * Spring injects every ThirdPartyUrlHandler bean. GET /module/thirdPartyUrl returns the address of
 * the first handler whose sign matches the request parameter.
 */
package com.calrenor.url;

import com.calrenor.kduck.web.json.JsonObject;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping
public class ThirdPartyUrlCollection {

    @Autowired
    private List<ThirdPartyUrlHandler> thirdPartyUrlHandlers;

    @GetMapping("/module/thirdPartyUrl")
    public JsonObject thirdPartyUrl(String sign) {
        for (ThirdPartyUrlHandler thirdPartyUrlHandler : thirdPartyUrlHandlers) {
            // A null or absent sign matches no handler, and when two handlers share a sign, list
            // order decides.
            if(thirdPartyUrlHandler.getSign().equals(sign)){
                return new JsonObject(thirdPartyUrlHandler.getThirdPartyUrl());
            }
        }
        // No match yields an empty JsonObject, not an error.
        return new JsonObject();
    }

}
