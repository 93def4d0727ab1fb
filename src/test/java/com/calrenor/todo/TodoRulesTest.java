package com.calrenor.todo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calrenor.BaseIT;
import com.calrenor.kduck.dao.ParamMap;
import com.calrenor.kduck.domain.todo.entity.TodoItem;
import com.calrenor.kduck.domain.todo.entity.valueobject.FunctionOperate;
import com.calrenor.kduck.domain.todo.entity.valueobject.ItemState;
import com.calrenor.kduck.domain.todo.repository.po.TodoItemPo;
import com.calrenor.kduck.domain.todo.service.TodoItemFactory;
import com.calrenor.todo.service.BusinessTodoItemService;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.MediaType;

/**
 * The rules the to-do jobs rest on: which states a list shows, which operations an item offers in
 * its state, how business fields are matched to the config's fields, how a system's link keeps the
 * operation's query, and messages the listeners drop.
 */
class TodoRulesTest extends BaseIT {

    @Autowired
    private BusinessTodoItemService businessTodoItemService;

    @Value("${system.code.elearningUrl}")
    private String elearningUrl;

    /**
     * The first eight characters of a random UUID are hex digits only, because its first dash sits
     * at index 8.
     */
    private static String unique() {
        return UUID.randomUUID().toString().substring(0, 8);
    }

    /**
     * Writes one item row and one assignee row. The item id doubles as its name, and the assignee
     * row id is the item id plus "-u", so an id can be inserted only once.
     */
    private void insertItem(String itemId, String userId, ItemState state) {
        jdbc.update("INSERT INTO K_TODO_ITEM (ITEM_ID, ITEM_NAME, ITEM_STATE, ASSIGN_DATE) VALUES (?, ?, ?, NOW(3))", itemId, itemId, state.getValue());
        jdbc.update("INSERT INTO K_TODO_USER (TODO_USER_ID, ITEM_ID, USER_ID) VALUES (?, ?, ?)", itemId + "-u", itemId, userId);
    }

    private List<String> listed(String userId, Integer state) {
        Map<String, Object> params = ParamMap.create("todoUserId", userId).set("itemState", state).toMap();
        return businessTodoItemService.listBusinessTodoItem(params, null).stream().map(TodoItem::getItemId).collect(Collectors.toList());
    }

    @Test
    void listsShowToDoAndDoneItemsByStateAndNeverDeletedOnes() {
        String id = unique();
        String user = "U-" + id;
        insertItem("T-" + id, user, ItemState.TODO);
        insertItem("D-" + id, user, ItemState.DONE);
        insertItem("X-" + id, user, ItemState.DELETED);

        assertEquals(List.of("T-" + id, "D-" + id), listed(user, null));
        assertEquals(List.of("T-" + id), listed(user, ItemState.TODO.getValue()));
        assertEquals(List.of("D-" + id), listed(user, ItemState.DONE.getValue()));
        assertEquals(List.of(), listed(user, ItemState.DELETED.getValue()));
        assertEquals(List.of("T-" + id), businessTodoItemService.getNoHandleInfo(user).stream().map(TodoItem::getItemId).collect(Collectors.toList()));
    }

    @Test
    void anItemOffersOnlyTheOperationsOfItsState() {
        TodoItemPo po = new TodoItemPo();
        po.setItemId("op");
        po.setOperateInfo("[{\"operateName\":\"办理\",\"itemStates\":[\"TODO\"]},{\"operateName\":\"查看\",\"itemStates\":[\"DONE\"]},"
                + "{\"operateName\":\"打印\",\"itemStates\":[\"TODO\",\"DONE\"]},{\"operateName\":\"无\"}]");
        po.setItemState(ItemState.TODO.getValue());
        assertEquals(List.of("办理", "打印"), names(TodoItemFactory.getTodoItem(po)));
        po.setItemState(ItemState.DONE.getValue());
        assertEquals(List.of("查看", "打印"), names(TodoItemFactory.getTodoItem(po)));
        po.setItemState(ItemState.DELETED.getValue());
        assertEquals(List.of(), names(TodoItemFactory.getTodoItem(po)));
    }

    /**
     * The names come back in the order of the getOperates array, so the expected lists check order
     * too.
     */
    private static List<String> names(TodoItem item) {
        return Arrays.stream(item.getOperates()).map(FunctionOperate::getOperateName).collect(Collectors.toList());
    }

    @Test
    void businessFieldsAreMatchedToTheConfigFieldsByCodeInConfigOrder() throws Exception {
        String id = unique();
        event("TODO_CONFIG", TodoJobsTest.configEvent(1, id, "审批"));
        event("CREATE_TODO", TodoJobsTest.createEvent(id, "[{\"fieldCode\":\"amount\",\"fieldValue\":\"100\"},"
                + "{\"fieldCode\":\"other\",\"fieldValue\":\"x\"},{\"fieldCode\":\"applicant\",\"fieldValue\":\"张三\"},"
                + "{\"fieldCode\":\"amount\",\"fieldValue\":\"200\"}]"));

        List<Map<String, Object>> fields = new ObjectMapper().readValue(
                jdbc.queryForObject("SELECT FIELD_INFO FROM K_TODO_ITEM WHERE ITEM_ID = ?", String.class, "I-" + id), List.class);
        assertEquals(List.of("申请人=张三", "金额=100", "金额=200"),
                fields.stream().map(f -> f.get("fieldName") + "=" + f.get("fieldValue")).collect(Collectors.toList()));
    }

    @Test
    void anElearningLinkKeepsAQueryFlagWithoutAValue() throws Exception {
        String id = unique();
        Map<String, Object> config = TodoJobsTest.configEvent(1, id, "课程");
        config.put("systemCode", "elearning");
        event("TODO_CONFIG", config);
        Map<String, Object> item = TodoJobsTest.createEvent(id, "[]");
        item.put("systemCode", "elearning");
        item.put("operateInfo", "[{\"operateName\":\"学习\",\"operateUrl\":\"/course?autoplay&id=1\",\"itemStates\":[\"TODO\"]}]");
        event("CREATE_TODO", item);

        String url = jdbc.queryForObject("SELECT URL_ORIGIN FROM k_short_url WHERE ITEM_ID = ? LIMIT 1", String.class, "I-" + id);
        // If the link has no '?', indexOf returns -1 and substring throws, so the test fails here.
        assertEquals(elearningUrl + "/course", url.substring(0, url.indexOf('?')));
        assertEquals(Set.of("autoplay=", "id=1", "_itemId=I-" + id), Set.of(url.substring(url.indexOf('?') + 1).split("&")));
    }

    @Test
    void droppedMessagesChangeNothing() throws Exception {
        String id = unique();
        insertItem("Q-" + id, "U-" + id, ItemState.TODO);
        jdbc.update("UPDATE K_TODO_ITEM SET BUSINESS_ID = ?, BPM_STATE = 'RUNNING' WHERE ITEM_ID = ?", "B-" + id, "Q-" + id);

        Map<String, Object> bpm = new LinkedHashMap<>();
        bpm.put("businessId", "B-" + id);
        bpm.put("bpmState", "");
        event("BPM_STATE_TODO", bpm);
        Map<String, Object> revoke = new LinkedHashMap<>();
        revoke.put("itemId", "");
        event("REVOKE_TODO", revoke);

        assertEquals("RUNNING|1", jdbc.queryForObject("SELECT CONCAT_WS('|', BPM_STATE, ITEM_STATE) FROM K_TODO_ITEM WHERE ITEM_ID = ?",
                String.class, "Q-" + id));
    }

    /**
     * Serialises the body to JSON and posts it to /stub/event/{code}. The test stops here if the
     * response code is not 1.
     */
    private void event(String code, Map<String, Object> body) throws Exception {
        mvc.perform(post("/stub/event/" + code)
                        .contentType(MediaType.APPLICATION_JSON).content(new ObjectMapper().writeValueAsString(body)))
                .andExpect(jsonPath("$.code").value(1));
    }
}
