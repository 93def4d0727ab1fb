/*
 * Exercises the to-do jobs end to end. Configs and items arrive as events posted to
 * /stub/event/{code}, and remote calls go through /stub/proxy/{service}/{method} with a JSON array
 * of arguments. The tests read the to-do tables back with jdbc. Outgoing calls are checked through
 * two injected controllers that record what they receive: the to-do API calls by item id and the
 * mobile pushes by user. createItem posts a config and then a create for the same id, so every
 * item has a config with a matching item code; completeItem posts the completion for one of the
 * item's users. Each test takes fresh random ids so its rows and recorded calls do not mix with
 * other tests'.
 */
package com.calrenor.todo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calrenor.BaseIT;
import com.calrenor.stub.todo.BoeMobilePushStubController;
import com.calrenor.stub.todo.BoeTodoApiStubController;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;

/**
 * The to-do jobs as the other systems start them: events posted to /stub/event/{code}, the history
 * list over HTTP and the remote calls through /stub/proxy.
 */
class TodoJobsTest extends BaseIT {

    /**
     * Serialises the event maps into request bodies.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    static final String OPERATES = "[{\"operateName\":\"办理\",\"operateUrl\":\"/approve/detail?id=1\",\"itemStates\":[\"TODO\"]},"
            + "{\"operateName\":\"查看\",\"operateUrl\":\"/approve/view\",\"itemStates\":[\"DONE\"]}]";

    @Autowired
    private BoeTodoApiStubController boeTodoApi;

    @Autowired
    private BoeMobilePushStubController boeMobilePush;

    /**
     * Eight characters of a random UUID, enough to keep one test's ids apart from the others' in
     * the shared tables.
     */
    static String unique() {
        return UUID.randomUUID().toString().substring(0, 8);
    }

    /**
     * Each event must answer code 1; tests that expect a refusal post directly instead.
     */
    void event(String code, Map<String, Object> body) throws Exception {
        mvc.perform(post("/stub/event/" + code).contentType(MediaType.APPLICATION_JSON).content(JSON.writeValueAsString(body)))
                .andExpect(jsonPath("$.code").value(1));
    }

    /** A config of item code "C-<id>" in system dangjian with the fields applicant and amount. */
    static Map<String, Object> configEvent(int optionType, String id, String itemName) {
        // LinkedHashMap keeps the JSON keys in insertion order and lets callers change a field
        // before posting.
        Map<String, Object> config = new LinkedHashMap<>();
        // Across the tests, optionType 1 adds, 2 updates and 3 deletes the config.
        config.put("optionType", optionType);
        config.put("configId", "CFG-" + id);
        config.put("itemCode", "C-" + id);
        config.put("itemName", itemName);
        config.put("itemGroup", "dj");
        config.put("itemType", "approve");
        config.put("itemIcon", "icon-a");
        config.put("enabled", true);
        // customField is a JSON string, not a nested object. amount is the field the history list
        // later shows.
        config.put("customField", "[{\"fieldCode\":\"applicant\",\"fieldName\":\"申请人\",\"fieldCategory\":\"text\",\"fieldColumn\":\"1\"},"
                + "{\"fieldCode\":\"amount\",\"fieldName\":\"金额\",\"fieldCategory\":\"number\",\"fieldColumn\":\"2\"}]");
        config.put("systemCode", "dangjian");
        config.put("itemGroupName", "党建审批");
        return config;
    }

    /** The CREATE_TODO message of item "I-<id>" (config "C-<id>") for users <id>-a (scope S1) and <id>-b (scope S2). */
    static Map<String, Object> createEvent(String id, String businessFields) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("itemId", "I-" + id);
        item.put("itemCode", "C-" + id);
        item.put("businessId", "B-" + id);
        item.put("systemCode", "dangjian");
        item.put("bpmState", "RUNNING");
        item.put("assignUserId", id + "-x");
        item.put("assignUser", "张三");
        // Two users in different scopes; each user's link carries its scope id, which later tests
        // use to find the link of user -b by S2.
        item.put("todoUser", "[{\"userId\":\"" + id + "-a\",\"userName\":\"李四\",\"scopeId\":\"S1\"},"
                + "{\"userId\":\"" + id + "-b\",\"userName\":\"王五\",\"scopeId\":\"S2\"}]");
        item.put("businessFields", businessFields);
        item.put("operateInfo", OPERATES);
        return item;
    }

    /** Config and item of this id, created through the events. */
    void createItem(String id) throws Exception {
        event("TODO_CONFIG", configEvent(1, id, "审批"));
        // Only amount gets a value, which matches the single column the history list shows.
        event("CREATE_TODO", createEvent(id, "[{\"fieldCode\":\"amount\",\"fieldValue\":\"100\"}]"));
    }

    /**
     * userSuffix picks which of the item's users completes it; for example, -b gives <id>-b.
     */
    void completeItem(String id, String userSuffix) throws Exception {
        Map<String, Object> complete = new LinkedHashMap<>();
        complete.put("itemId", "I-" + id);
        complete.put("businessId", "B-" + id);
        complete.put("bpmState", "COMPLETED");
        complete.put("processUserId", id + userSuffix);
        complete.put("processUser", "王五");
        event("COMPLETE_TODO", complete);
    }

    List<String> sentToBoe(String itemId, String api) {
        // Filters the to-do API calls recorded for the item by api name and returns their owners
        // sorted, so the order of the calls does not matter.
        return boeTodoApi.received(itemId).stream().filter(t -> api.equals(t.get("api")))
                .map(t -> (String) t.get("ownerUser")).sorted().collect(Collectors.toList());
    }

    @Test
    void configEventsAddUpdateAndDeleteTheConfigAndItsMessages() throws Exception {
        String id = unique();
        event("TODO_CONFIG", configEvent(1, id, "审批"));
        // CONCAT_WS joins the columns with '|'. IS_ENABLED 1 comes from enabled true.
        assertEquals("审批|党建审批|dangjian|1", jdbc.queryForObject("SELECT CONCAT_WS('|', ITEM_NAME, ITEM_GROUP_NAME, SYSTEM_CODE, IS_ENABLED)"
                + " FROM k_todo_config WHERE CONFIG_ID = ?", String.class, "CFG-" + id));

        // optionType 2 with the same configId updates the row in place.
        Map<String, Object> update = configEvent(2, id, "审批改");
        update.put("itemGroupName", "党建审批改");
        event("TODO_CONFIG", update);
        assertEquals("审批改|党建审批改", jdbc.queryForObject("SELECT CONCAT_WS('|', ITEM_NAME, ITEM_GROUP_NAME)"
                + " FROM k_todo_config WHERE CONFIG_ID = ?", String.class, "CFG-" + id));

        // A message row linked to the config, to show that deleting the config also deletes its
        // messages.
        jdbc.update("INSERT INTO k_todo_message (TODO_MESSAGE_ID, IS_SEND_MESSAGE, MESSAGE_CODE, CONFIG_ID) VALUES (?, 1, 'm', ?)", "M-" + id, "CFG-" + id);
        Map<String, Object> delete = new LinkedHashMap<>();
        // A delete needs only the option type and the configId.
        delete.put("optionType", 3);
        delete.put("configId", "CFG-" + id);
        event("TODO_CONFIG", delete);
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM k_todo_config WHERE CONFIG_ID = ?", Integer.class, "CFG-" + id));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM k_todo_message WHERE CONFIG_ID = ?", Integer.class, "CFG-" + id));
    }

    @Test
    void createStoresTheItemLinksAndLogsAndTellsBoe() throws Exception {
        String id = unique();
        createItem(id);
        String itemId = "I-" + id;
        Map<String, Object> item = jdbc.queryForMap("SELECT * FROM K_TODO_ITEM WHERE ITEM_ID = ?", itemId);
        // ITEM_STATE 1 is the open item; in the tests below, completion sets 2 and revoke sets 3.
        assertEquals(1, item.get("ITEM_STATE"));
        assertEquals("dangjian", item.get("SYSTEM_CODE"));
        assertEquals("RUNNING", item.get("BPM_STATE"));
        // The item number starts with DB and today's date as yyyyMMdd.
        assertTrue(((String) item.get("ITEM_NUMBER")).startsWith("DB" + new SimpleDateFormat("yyyyMMdd").format(new Date())));
        assertEquals(List.of(id + "-a", id + "-b"), jdbc.queryForList("SELECT USER_ID FROM K_TODO_USER WHERE ITEM_ID = ? ORDER BY USER_ID", String.class, itemId));
        // One short link per user.
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM k_short_url WHERE ITEM_ID = ?", Integer.class, itemId));
        assertEquals(List.of(id + "-a", id + "-b"), sentToBoe(itemId, "add"));
        // Each user gets one push, and the push names both users in toUsers.
        assertEquals(1, boeMobilePush.received(id + "-a").size());
        assertEquals(id + "-a," + id + "-b", boeMobilePush.received(id + "-b").get(0).get("toUsers"));
        // Each user gets a log row with the item code as step code and state 1.
        assertEquals(List.of(id + "-a|C-" + id + "|1", id + "-b|C-" + id + "|1"), jdbc.queryForList(
                "SELECT CONCAT_WS('|', USER_ID, STEP_CODE, STATE) FROM k_todo_item_log WHERE ITEM_ID = ? ORDER BY USER_ID", String.class, itemId));
    }

    @Test
    void completeMarksTheItemDoneAndUpdatesBoeForTheProcessUser() throws Exception {
        String id = unique();
        createItem(id);
        completeItem(id, "-b");
        Map<String, Object> item = jdbc.queryForMap("SELECT * FROM K_TODO_ITEM WHERE ITEM_ID = ?", "I-" + id);
        // Completion by -b sets state 2, records the process user and date, and replaces the bpm
        // state.
        assertEquals(2, item.get("ITEM_STATE"));
        assertEquals(id + "-b", item.get("PROCESS_USER_ID"));
        assertNotNull(item.get("PROCESS_DATE"));
        assertEquals("COMPLETED", item.get("BPM_STATE"));
        // Only the completing user's task is updated at the to-do API.
        assertEquals(List.of(id + "-b"), sentToBoe("I-" + id, "update"));
        // the update carries the bpm state of the completion
        assertEquals(List.of("COMPLETED"), boeTodoApi.received("I-" + id).stream().filter(t -> "update".equals(t.get("api")))
                .map(t -> t.get("status")).collect(Collectors.toList()));
        // the link sent with the update opens the operation offered in the DONE state
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM k_short_url WHERE ITEM_ID = ? AND URL_ORIGIN LIKE '%/approve/view%S2%'",
                Integer.class, "I-" + id));
        // ORDER BY USER_ID puts -a first: its log row stays 1, while the completing -b's row turns
        // 2.
        assertEquals(List.of("1", "2"), jdbc.queryForList("SELECT STATE FROM k_todo_item_log WHERE ITEM_ID = ? ORDER BY USER_ID", String.class, "I-" + id));
    }

    @Test
    void revokeHandoverAndBpmStateChangeTheItem() throws Exception {
        String revoked = unique();
        createItem(revoked);
        Map<String, Object> revoke = new LinkedHashMap<>();
        revoke.put("itemId", "I-" + revoked);
        event("REVOKE_TODO", revoke);
        // Revoke sets state 3, deletes the task for both users at the API and removes the item's
        // log rows.
        assertEquals(3, jdbc.queryForObject("SELECT ITEM_STATE FROM K_TODO_ITEM WHERE ITEM_ID = ?", Integer.class, "I-" + revoked));
        assertEquals(List.of(revoked + "-a", revoked + "-b"), sentToBoe("I-" + revoked, "delete"));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM k_todo_item_log WHERE ITEM_ID = ?", Integer.class, "I-" + revoked));

        String id = unique();
        createItem(id);
        Map<String, Object> handover = new LinkedHashMap<>();
        handover.put("itemId", "I-" + id);
        handover.put("todoUser", "[{\"userId\":\"" + id + "-c\",\"userName\":\"赵六\",\"scopeId\":\"S3\"},"
                + "{\"userId\":\"" + id + "-d\",\"userName\":\"钱七\",\"scopeId\":\"S4\"}]");
        event("HANDOVER_TODO", handover);
        // The handover replaces users -a and -b with -c and -d.
        assertEquals(List.of(id + "-c", id + "-d"), jdbc.queryForList("SELECT USER_ID FROM K_TODO_USER WHERE ITEM_ID = ? ORDER BY USER_ID", String.class, "I-" + id));
        // the to-do API drops the old users' task and gets it for the new users
        assertEquals(List.of(id + "-a", id + "-b"), sentToBoe("I-" + id, "delete"));
        // The add calls hold -a and -b from the create and -c and -d from the handover, sorted.
        assertEquals(List.of(id + "-a", id + "-b", id + "-c", id + "-d"), sentToBoe("I-" + id, "add"));
        // a handover that fails (the item's config is gone) keeps the item's users
        String noConfig = unique();
        createItem(noConfig);
        Map<String, Object> deleteConfig = new LinkedHashMap<>();
        deleteConfig.put("optionType", 3);
        deleteConfig.put("configId", "CFG-" + noConfig);
        event("TODO_CONFIG", deleteConfig);
        handover.put("itemId", "I-" + noConfig);
        // Posted directly because this refusal answers -1, which event() would reject.
        mvc.perform(post("/stub/event/HANDOVER_TODO").contentType(MediaType.APPLICATION_JSON).content(JSON.writeValueAsString(handover)))
                .andExpect(jsonPath("$.code").value(-1));
        assertEquals(List.of(noConfig + "-a", noConfig + "-b"), jdbc.queryForList("SELECT USER_ID FROM K_TODO_USER WHERE ITEM_ID = ? ORDER BY USER_ID",
                String.class, "I-" + noConfig));
        // a new user's completion updates the task the API now holds, by the operation of the DONE state
        completeItem(id, "-c");
        assertEquals(List.of(id + "-c"), sentToBoe("I-" + id, "update"));
        assertTrue(jdbc.queryForObject("SELECT TODO_USER FROM K_TODO_ITEM WHERE ITEM_ID = ?", String.class, "I-" + id).contains(id + "-c"));

        Map<String, Object> bpm = new LinkedHashMap<>();
        // BPM_STATE_TODO finds the item by businessId, not itemId.
        bpm.put("businessId", "B-" + id);
        bpm.put("bpmState", "SUSPENDED");
        event("BPM_STATE_TODO", bpm);
        assertEquals("SUSPENDED", jdbc.queryForObject("SELECT BPM_STATE FROM K_TODO_ITEM WHERE ITEM_ID = ?", String.class, "I-" + id));
    }

    @Test
    void historyListShowsTheUsersArchivedItemsFilteredAndPaged() throws Exception {
        String older = unique();
        String newer = unique();
        String todo = unique();
        // The user code of the older item's user -a, which all three items are moved to so that
        // one history list sees them.
        String user = older + "-a";
        jdbc.update("INSERT INTO BOE_USER_INFO (USER_INFO_ID, USER_CODE, USER_NAME) VALUES (?, ?, '李四')", "UI-" + older, user);
        for (String id : new String[]{older, newer, todo}) {
            createItem(id);
            // Moves each item's -a link to the shared user; -b keeps its own.
            jdbc.update("UPDATE K_TODO_USER SET USER_ID = ? WHERE ITEM_ID = ? AND USER_ID = ?", user, "I-" + id, id + "-a");
            if (!id.equals(todo)) {
                completeItem(id, "-b");
            }
        }
        // tempGenerate archives the finished items into k_todo_item_history.
        mvc.perform(get("/tempGenerate").with(signedIn(user))).andExpect(jsonPath("$.code").value(1));
        // the remote call archives again: DONE items stay archived once, the TODO item not at all
        mvc.perform(post("/stub/proxy/todoItemHistoryTaskProxy/historyTask").contentType(MediaType.APPLICATION_JSON).content("[]"))
                .andExpect(jsonPath("$.code").value(1));
        // The archived copy keeps state 2, the system code and the -b process user.
        assertEquals("2|dangjian|" + newer + "-b", jdbc.queryForObject("SELECT CONCAT_WS('|', ITEM_STATE, SYSTEM_CODE, PROCESS_USER_ID)"
                + " FROM k_todo_item_history WHERE ITEM_ID = ?", String.class, "I-" + newer));
        // The open item is not archived.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM k_todo_item_history WHERE ITEM_ID = ?", Integer.class, "I-" + todo));

        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Both archived items were created today, so with page size 1 the count is 2 with one row,
        // and newer is on page 1. colums holds only amount, the field with a value, and optBtList
        // only the DONE operation.
        mvc.perform(get("/historyTodo/getMyTodoList").param("pageSize", "1").param("currentPage", "1")
                        .param("assignDateStart", today).param("assignDateEnd", today).with(signedIn(user)))
                .andExpect(jsonPath("$.count").value(2))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].itemId").value("I-" + newer))
                .andExpect(jsonPath("$.data[0].todoUser").value("李四,王五"))
                .andExpect(jsonPath("$.data[0].state").value(2))
                .andExpect(jsonPath("$.data[0].colums.length()").value(1))
                .andExpect(jsonPath("$.data[0].colums[0].fieldName").value("金额"))
                .andExpect(jsonPath("$.data[0].colums[0].fieldValue").value("100"))
                .andExpect(jsonPath("$.data[0].optBtList.length()").value(1))
                .andExpect(jsonPath("$.data[0].optBtList[0].operateName").value("查看"));
        // Page 2 holds the older item.
        mvc.perform(get("/historyTodo/getMyTodoList").param("pageSize", "1").param("currentPage", "2").with(signedIn(user)))
                .andExpect(jsonPath("$.data[0].itemId").value("I-" + older));
        mvc.perform(get("/historyTodo/getMyTodoList").param("itemName", "no such name").with(signedIn(user)))
                .andExpect(jsonPath("$.count").value(0));
        // Once newer's -b has a user row it sees the history, with count 1, since that code is a
        // user of the newer item only.
        jdbc.update("INSERT INTO BOE_USER_INFO (USER_INFO_ID, USER_CODE, USER_NAME) VALUES (?, ?, '王五')", "UI-" + newer, newer + "-b");
        mvc.perform(get("/historyTodo/getMyTodoList").with(signedIn(newer + "-b")))
                .andExpect(jsonPath("$.count").value(1));
    }

    @Test
    void remoteShortUrlGivesTheRowTheItemStateAndTheUsersSystemLink() throws Exception {
        String id = unique();
        createItem(id);
        // The S2 link belongs to user -b.
        String urlId = jdbc.queryForObject("SELECT URL_ID FROM k_short_url WHERE ITEM_ID = ? AND URL_ORIGIN LIKE '%S2%'", String.class, "I-" + id);
        mvc.perform(post("/stub/proxy/shortUrlProxyService/getSHortUrlById").contentType(MediaType.APPLICATION_JSON)
                        .content("[\"" + urlId + "\",\"" + id + "-b\"]"))
                .andExpect(jsonPath("$.data.urlId").value(urlId))
                .andExpect(jsonPath("$.data.itemId").value("I-" + id))
                .andExpect(jsonPath("$.data.itemState").value(1))
                .andExpect(jsonPath("$.data.systemUrl").value("http://localhost:8080/dj/#/approve/detail?id=1&_itemId=I-" + id
                        + "&currentAuthScopeId=S2&type=outer"));
        // a user who is not among the item's users gets the row without a link
        mvc.perform(post("/stub/proxy/shortUrlProxyService/getSHortUrlById").contentType(MediaType.APPLICATION_JSON)
                        .content("[\"" + urlId + "\",\"" + id + "-z\"]"))
                .andExpect(jsonPath("$.data.itemState").value(1))
                .andExpect(jsonPath("$.data.systemUrl").doesNotExist());
    }

    @Test
    void remoteItemNumberTakesTheNextNumberOfTheQaqConfig() throws Exception {
        // Reads the qaq counter first. The call must return DB, today's date and that value plus
        // one padded to four digits; for example, 41 gives 0042.
        long before = jdbc.queryForObject("SELECT SEQUENCE_VALUE FROM PARTY_FEE_SERIAL_NUMBER WHERE CONFIG_CODE = 'qaq'", Long.class);
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        mvc.perform(post("/stub/proxy/todoItemNumberProxy/getSerialNumber").contentType(MediaType.APPLICATION_JSON).content("[]"))
                .andExpect(jsonPath("$.data").value("DB" + today + String.format("%04d", before + 1)));
    }

    /**
     * Calls a uumProxyService method with a JSON array of arguments and expects code 1.
     */
    void uum(String method, String args) throws Exception {
        mvc.perform(post("/stub/proxy/uumProxyService/" + method).contentType(MediaType.APPLICATION_JSON).content(args))
                .andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void remoteUumLogCallsKeepTheItemLogRows() throws Exception {
        String id = unique();
        // Adds a log row for an item id that has no K_TODO_ITEM row, with step S1 and state 1.
        uum("addTodoItemLog", "[{\"itemId\":\"L-" + id + "\",\"userId\":\"" + id + "\",\"businessId\":\"B-" + id + "\",\"stepCode\":\"S1\",\"state\":1}]");
        String logId = jdbc.queryForObject("SELECT LOG_ID FROM k_todo_item_log WHERE ITEM_ID = ?", String.class, "L-" + id);
        // This call updates the row by log id; the next one changes its state by item and user.
        uum("updateTodoItemLog", "[{\"logId\":\"" + logId + "\",\"stepCode\":\"S2\"}]");
        uum("updateTodoItemLogState", "[\"L-" + id + "\",\"" + id + "\",2]");
        // Listing by user and state 2 finds the row with the new step and a handle time set.
        mvc.perform(post("/stub/proxy/uumProxyService/listTodoItemLog").contentType(MediaType.APPLICATION_JSON)
                        .content("[{\"userId\":\"" + id + "\",\"state\":2}]"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].logId").value(logId))
                .andExpect(jsonPath("$.data[0].stepCode").value("S2"))
                .andExpect(jsonPath("$.data[0].handleTime").isNotEmpty());
        // Deleting by item id removes the row.
        uum("deleteTodoItemLog", "[\"L-" + id + "\"]");
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM k_todo_item_log WHERE ITEM_ID = ?", Integer.class, "L-" + id));
    }

    @Test
    void remoteCompleteTodoItemOneSendsTheUpdateForThatUser() throws Exception {
        String id = unique();
        createItem(id);
        // The arguments are item id, user id and user name. Only -a gets an update, and its status
        // is COMPLETED.
        uum("completeTodoItemOne", "[\"I-" + id + "\",\"" + id + "-a\",\"李四\"]");
        assertEquals(List.of(id + "-a"), sentToBoe("I-" + id, "update"));
        assertEquals("COMPLETED", boeTodoApi.received("I-" + id).stream().filter(t -> "update".equals(t.get("api")))
                .findFirst().get().get("status"));
    }
}
