// Stands in for the BOE unified to-do API (add, update, delete) that BoeTodoItemServiceImpl posts
// to at ${boe.todo.authUrl}.
package com.calrenor.stub.todo;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Takes the JSON task of one owner, keeps it with its operation under its taskId, logs it and
 * answers {"code":200,"success":true,"message":"success"}.
 */
@RestController
@RequestMapping("/stub/todo")
public class BoeTodoApiStubController {

    private static final Logger log = LoggerFactory.getLogger(BoeTodoApiStubController.class);

    private final ObjectMapper objectMapper = new ObjectMapper();

    /**
     * taskId -> the tasks received (all owners), oldest first, each with its operation under "api".
     */
    private final Map<String, List<Map<String, Object>>> received = new ConcurrentHashMap<>();

    @PostMapping("/{api:add|update|delete}")
    public Map<String, Object> receive(@PathVariable("api") String api, @RequestBody String body,
                                       @RequestHeader(value = "deipaaskeyauth", required = false) String keyAuth) throws IOException {
        Map<String, Object> task = objectMapper.readValue(body, new TypeReference<LinkedHashMap<String, Object>>() { });
        task.put("api", api);
        log.info("BOE to-do {} received (key {}): {}", api, keyAuth, body);
        received.computeIfAbsent(String.valueOf(task.get("taskId")), k -> new CopyOnWriteArrayList<>()).add(task);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("success", true);
        answer.put("message", "success");
        return answer;
    }

    /**
     * Every task received for this taskId, all owners.
     */
    public List<Map<String, Object>> received(String taskId) {
        return new ArrayList<>(received.getOrDefault(taskId, new CopyOnWriteArrayList<>()));
    }
}
