/*
 * Serves the current user's archived to-do list and a manual trigger for the archiving pass. The
 * list endpoint turns request filters into a parameter map keyed on the signed-in user's id and
 * pages through history records via the history service. It converts each record to a response row
 * by parsing three stored JSON columns: to-do users, custom fields and operations. Operations are
 * filtered against the record's stored state. A JSON parse failure in any record raises an
 * unchecked exception and fails the whole request.
 */
package com.calrenor.todo.history.web;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.calrenor.kduck.base.core.util.DateUtils;
import com.calrenor.kduck.dao.ParamMap;
import com.calrenor.kduck.domain.todo.entity.valueobject.CustomFieldValue;
import com.calrenor.kduck.domain.todo.entity.valueobject.FunctionOperate;
import com.calrenor.kduck.domain.todo.entity.valueobject.ItemState;
import com.calrenor.kduck.domain.todo.entity.valueobject.TodoUser;
import com.calrenor.kduck.security.principal.AuthUser;
import com.calrenor.kduck.security.principal.AuthUserHolder;
import com.calrenor.kduck.service.Page;
import com.calrenor.kduck.service.ValueMap;
import com.calrenor.kduck.web.annotation.ModelOperate;
import com.calrenor.kduck.web.annotation.ModelResource;
import com.calrenor.kduck.web.json.JsonObject;
import com.calrenor.kduck.web.json.JsonPageObject;
import com.calrenor.kduck.web.swagger.ApiField;
import com.calrenor.kduck.web.swagger.ApiParamRequest;
import com.calrenor.todo.history.service.TodoItemHistory;
import com.calrenor.todo.history.service.TodoItemHistoryService;
import com.calrenor.todo.history.task.TodoItemHistoryTaskProxy;
import com.calrenor.todo.web.json.ColumsData;
import com.calrenor.todo.web.json.GetMyTodoListResponse;
import com.calrenor.todo.web.json.OptBtListData;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@RestController
@RequestMapping
@Api(tags = "统一待办-历史待办")
@ModelResource
public class TodoItemHistoryController {

    /**
     * Single Jackson mapper shared by all requests, used only to read the stored JSON columns.
     */
    private static ObjectMapper objectMapper = new ObjectMapper();

    @Autowired
    private TodoItemHistoryService todoItemHistoryService;
    @Autowired
    private TodoItemHistoryTaskProxy todoItemHistoryTaskProxy;


    /**
     * Runs an archiving pass synchronously in the request thread and returns an empty JSON object
     * once it finishes.
     */
    @GetMapping("/tempGenerate")
    public JsonObject tempGenerateHistory(){
        todoItemHistoryTaskProxy.historyTask();
        return new JsonObject();
    }

    @GetMapping("/historyTodo/getMyTodoList")
    @ApiOperation("我的待办列表")
    @ModelOperate(name = "我的待办列表")
    @ApiParamRequest({
            @ApiField(name = "todoType", value = "事项类型", paramType = "query"),
            @ApiField(name = "state", value = "状态", paramType = "query"),
            @ApiField(name = "keyWord", value = "关键字", paramType = "query"),
            @ApiField(name = "todoGroup", value = "分组", paramType = "query"),
            @ApiField(name = "itemNumber", value = "编号（流水号）", paramType = "query"),
            @ApiField(name = "systemCode", value = "系统编码", paramType = "query"),
            @ApiField(name = "itemName", value = "待办名称", paramType = "query"),
            @ApiField(name = "assignDateStart", value = "交办开始时间", paramType = "query"),
            @ApiField(name = "assignDateEnd", value = "交办结束时间", paramType = "query"),
    })
    public JsonObject getMyTodoList(@RequestParam(name = "todoType", required = false) String todoType,
                                    @RequestParam(name = "state",required = false) String state,
                                    @RequestParam(name = "keyWord",required = false) String keyWord,
                                    @RequestParam(name = "todoGroup", required = false) String todoGroup,
                                    @RequestParam(name = "itemNumber", required = false) String itemNumber,
                                    @RequestParam(value = "systemCode", required = false) String systemCode,
                                    @RequestParam(name = "itemName", required = false) String itemName,
                                    @RequestParam(name = "assignDateStart",required = false) Date assignDateStart,
                                    @RequestParam(name = "assignDateEnd",required = false) Date assignDateEnd,
                                    @ApiIgnore Page page,
                                    HttpServletRequest request) {
        AuthUser authUserInfo = AuthUserHolder.getAuthUser();
        String userId = authUserInfo.getUserId();
        ValueMap map = ParamMap.create("todoUserId",userId)
                .set("itemGroup", todoGroup)
                .set("itemType", todoType)
                .set("itemState", state)
                .set("fieldInfo",keyWord)
                .set("itemNumber", itemNumber)
                .set("systemCode", systemCode)
                .set("itemName", itemName)
                .toMapBean(ValueMap::new);
        // The date bounds go through the DateUtils day-min and day-max helpers, and each is put
        // into the map only when supplied.
        if(assignDateStart != null) {
            Date dayMinDate = DateUtils.getDayMinDate(assignDateStart);
            map.put("assignDateStart",dayMinDate);
        }
        if(assignDateEnd != null) {
            Date dayMaxDate = DateUtils.getDayMaxDate(assignDateEnd);
            map.put("assignDateEnd",dayMaxDate);
        }
        // The same page object is passed to the query and later wrapped with the rows in the
        // response.
        List<TodoItemHistory> todoItemHistorieList = todoItemHistoryService.listTodoItemHistory(map, page);
        List<GetMyTodoListResponse> listResponse = new ArrayList<>();
        for (TodoItemHistory todoItemHistory : todoItemHistorieList) {
            GetMyTodoListResponse todoItemInfo = new GetMyTodoListResponse();
            todoItemInfo.setItemId(todoItemHistory.getItemId());
            todoItemInfo.setScopeId(todoItemHistory.getScopeId());
            todoItemInfo.setSystemCode(todoItemHistory.getSystemCode());
            todoItemInfo.setItemNumber(todoItemHistory.getItemNumber());
            todoItemInfo.setIcon(todoItemHistory.getItemIcon());
            todoItemInfo.setTodoName(todoItemHistory.getItemName());
            todoItemInfo.setTodoType(todoItemHistory.getItemType());
            todoItemInfo.setTodoGroup(todoItemHistory.getItemGroup());
            todoItemInfo.setAssigned(todoItemHistory.getAssignUser());
            todoItemInfo.setAssignedDate(todoItemHistory.getAssignDate());
            todoItemInfo.setHandlerDate(todoItemHistory.getProcessDate());
            todoItemInfo.setHandlerUser(todoItemHistory.getProcessUser());
            String todoUserJson = todoItemHistory.getTodoUser();
            // A record with no to-do users leaves the response field unset; otherwise user names
            // are joined with commas, so users named A and B give "A,B".
            if(todoUserJson != null) {
                try {
                    TodoUser[] todoUsers = objectMapper.readValue(todoUserJson,TodoUser[].class);
                    if(todoUsers != null) {
                        String todoUser = Arrays.asList(todoUsers).stream().map(p -> p.getUserName()).collect(Collectors.joining(","));
                        todoItemInfo.setTodoUser(todoUser);
                    }
                } catch (IOException e) {
                    throw new RuntimeException("创建待办事项待办人时发生json转换错误",e);
                }
            }

            String fieldInfoJson = todoItemHistory.getFieldInfo();
            // Columns start empty, so the response always carries a list, even when fieldInfo is
            // null or an empty array.
            List<ColumsData> columsDatas = new ArrayList<>();
            if(fieldInfoJson != null) {
                try {
                    CustomFieldValue[] fields = objectMapper.readValue(fieldInfoJson,CustomFieldValue[].class);
                    if(fields != null && fields.length > 0) {
                        // Each custom field contributes its name, value, column and category, in
                        // the array's order.
                        columsDatas.addAll(Arrays.asList(fields).stream().map(p -> new ColumsData(p.getFieldName(),p.getFieldValue(),p.getFieldColumn(),p.getFieldCategory())).collect(Collectors.toList()));
                    }
                } catch (IOException e) {
                    throw new RuntimeException("创建业务字段时发生json转换错误",e);
                }
            }

            String operateInfoJson = todoItemHistory.getOperateInfo();
            // The state is converted before the JSON null check, so it is resolved for every
            // record, even one with no operations.
            ItemState itemState = ItemState.valueOf(todoItemHistory.getItemState());
            List<OptBtListData> optBtListData = new ArrayList<>();
            if(operateInfoJson != null) {
                try {
                    List<FunctionOperate> functionOperates = new ArrayList<>();
                    FunctionOperate[] operates = objectMapper.readValue(operateInfoJson,FunctionOperate[].class);
                    for (FunctionOperate functionOperate : operates) {
                        // Only operations that declare the record's current state are offered; an
                        // operation listed only for other states is dropped.
                        if(functionOperate.hasThisState(itemState)) {
                            functionOperates.add(functionOperate);
                        }
                    }
                    optBtListData.addAll(functionOperates.stream().map(p -> new OptBtListData(p.getOperateUrl(),p.getOperateName())).collect(Collectors.toList()));
                } catch (IOException e) {
                    throw new RuntimeException("创建功能操作待办人时发生json转换错误",e);
                }
            }

            // Columns, state and operations are set on every row, and either list may be empty.
            todoItemInfo.setColums(columsDatas);
            todoItemInfo.setState(todoItemHistory.getItemState());
            todoItemInfo.setOptBtList(optBtListData);
            listResponse.add(todoItemInfo);
        }

        // Rows keep the order returned by the service.
        return new JsonPageObject(page, listResponse);
    }
}
