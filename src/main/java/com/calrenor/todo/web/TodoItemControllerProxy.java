package com.calrenor.todo.web;

import com.calrenor.kduck.service.Page;
import com.calrenor.kduck.web.exception.JsonException;
import com.calrenor.todo.web.json.ChangeTodoStateResponse;
import com.calrenor.todo.web.json.DeleteTodoResponse;
import com.calrenor.todo.web.json.GetMyTodoListResponse;
import com.calrenor.todo.web.json.GetNohandleNumberResponse;
import com.calrenor.todo.web.json.GetTodoGroupResponse;
import com.calrenor.todo.web.json.GetTodoInfoResponse;
import com.calrenor.todo.web.json.GetTodoListByManagerResponse;
import com.calrenor.todo.web.json.GetTodoTypeResponse;
import com.calrenor.todo.web.json.SaveTodoResponse;
import com.calrenor.todo.web.json.TodoCountResponse;
import com.calrenor.todo.web.json.TodoRegisterListResponse;
import com.calrenor.todo.web.json.UpdateTodoResponse;
import com.calrenor.todo.web.model.ChangeTodoStateModel;
import com.calrenor.todo.web.model.SaveTodoModel;
import com.calrenor.todo.web.model.UpdateTodoModel;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface TodoItemControllerProxy {

    /**
     * The Page parameter carries the paging for the listing; the result is one page of rows.
     */
    List<TodoRegisterListResponse> todoRegisterList(final Page page) throws JsonException;

    List<GetTodoGroupResponse> getTodoGroup() throws JsonException;

    List<GetTodoTypeResponse> getTodoType() throws JsonException;

    /**
     * The return type has no fields, so callers learn the outcome only from a normal return or a
     * JsonException.
     */
    ChangeTodoStateResponse changeTodoState(final ChangeTodoStateModel json) throws JsonException;

    SaveTodoResponse saveTodo(final SaveTodoModel json) throws JsonException;

    /**
     * Every filter is passed as a separate argument, most of them as strings, with state also a
     * string here. The date range is given by startDate and endDate, and the raw servlet request
     * is handed to the implementation as well.
     */
    List<GetMyTodoListResponse> getMyTodoList(final String todoName,final String todoType,final String todoGroup,final String scopeId,final String systemCode,final String itemNumber,final String state,final Date startDate,final Date endDate,final Page page,final HttpServletRequest request) throws JsonException;

    DeleteTodoResponse deleteTodo(final String itemId) throws JsonException;

    /**
     * This takes the same text filters as getMyTodoList but no state, no date range and no servlet
     * request.
     */
    List<GetTodoListByManagerResponse> getTodoListByManager(final String todoName,final String todoType,final String todoGroup,final String scopeId,final String systemCode,final String itemNumber,final Page page) throws JsonException;

    GetTodoInfoResponse getTodoInfo(final String itemId) throws JsonException;

    UpdateTodoResponse updateTodo(final UpdateTodoModel json) throws JsonException;

    GetNohandleNumberResponse getNohandleNumber() throws JsonException;

    /**
     * Returns two int counts and declares no checked exception.
     */
    TodoCountResponse getTodoCount();

    /**
     * The result is a boxed Boolean, so an implementation may return null as well as true or
     * false.
     */
    Boolean getTodoState(final String todoCode);

}
