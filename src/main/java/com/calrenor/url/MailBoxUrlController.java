/*
 * Answers GET /module/mailbox/url with the value of the boe.mailbox-url property wrapped in a
 * JsonObject.
 */
package com.calrenor.url;

import com.calrenor.kduck.web.json.JsonObject;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/module")
public class MailBoxUrlController {
    /**
     * Read from configuration when the bean is created; the endpoint returns it unchanged.
     */
    @Value("${boe.mailbox-url}")
    private String mailboxUrl;

    @GetMapping("/mailbox/url")
    public JsonObject mailboxUrl(){
        return new JsonObject(mailboxUrl);
    }
}
