// Stands in for the e-sign module's callback entry: the e-sign platform reports a finished
// contract here, and the call goes to the SignFinishCallbackService bean of that business key.
package com.calrenor.filesign.callback.web;

import com.calrenor.filesign.callback.service.SignFinishCallbackService;
import com.calrenor.kduck.web.json.JsonObject;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SignFinishCallbackController {

    @Autowired
    private List<SignFinishCallbackService> callbackServices;

    @PostMapping("/stub/filesign/callback")
    public JsonObject callback(@RequestParam("businessKey") String businessKey, @RequestParam("contractId") String contractId) {
        for (SignFinishCallbackService callbackService : callbackServices) {
            if (callbackService.getBusinessKey().equals(businessKey)) {
                callbackService.handle(contractId);
                return JsonObject.SUCCESS;
            }
        }
        return new JsonObject(null, JsonObject.FAIL.getCode(), "no callback for business key " + businessKey);
    }
}
