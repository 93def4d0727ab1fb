// Stands in for the BOE mobile portal message push that BoeMobileMsgPushServiceImpl posts to at
// ${boe.mobile.msg.push.authUrl}.
package com.calrenor.stub.todo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Takes the form parameters of one push (title, summary, toUsers, jumpUrl, mobileUrl), keeps them
 * under each user of the comma-separated toUsers, logs them and answers
 * {"code":200,"success":true,"message":"success"}. A push without users is answered with code 400.
 */
@RestController
@RequestMapping("/stub/push/send")
public class BoeMobilePushStubController {

    private static final Logger log = LoggerFactory.getLogger(BoeMobilePushStubController.class);

    /**
     * user id -> the pushes received for that user, oldest first.
     */
    private final Map<String, List<Map<String, String>>> received = new ConcurrentHashMap<>();

    @PostMapping
    public Map<String, Object> push(@RequestParam Map<String, String> params,
                                    @RequestHeader(value = "deipaaskeyauth", required = false) String keyAuth) {
        log.info("BOE mobile push received (key {}): {}", keyAuth, params);
        Map<String, Object> answer = new LinkedHashMap<>();
        String toUsers = params.get("toUsers");
        if (toUsers == null || toUsers.trim().isEmpty()) {
            answer.put("code", 400);
            answer.put("success", false);
            answer.put("message", "toUsers is empty");
            return answer;
        }
        for (String userId : toUsers.split(",")) {
            received.computeIfAbsent(userId.trim(), k -> new CopyOnWriteArrayList<>()).add(new LinkedHashMap<>(params));
        }
        answer.put("code", 200);
        answer.put("success", true);
        answer.put("message", "success");
        return answer;
    }

    /**
     * Every push received for this user.
     */
    public List<Map<String, String>> received(String userId) {
        return new ArrayList<>(received.getOrDefault(userId, new CopyOnWriteArrayList<>()));
    }
}
