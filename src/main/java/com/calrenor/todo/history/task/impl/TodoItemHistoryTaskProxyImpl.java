/*
 * Copies finished to-do items into the history table, skipping any item whose id is already
 * archived, and inserts the new ones in one batch. Candidates come from the to-do domain service.
 * Each candidate is checked with the history service's existence query before the batch add is
 * called.
 */
package com.calrenor.todo.history.task.impl;

import com.calrenor.kduck.domain.todo.entity.valueobject.ItemState;
import com.calrenor.kduck.domain.todo.repository.po.TodoItemPo;
import com.calrenor.kduck.domain.todo.service.TodoItemDomainService;
import com.calrenor.todo.history.service.TodoItemHistory;
import com.calrenor.todo.history.service.TodoItemHistoryService;
import com.calrenor.todo.history.task.TodoItemHistoryTaskProxy;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class TodoItemHistoryTaskProxyImpl implements TodoItemHistoryTaskProxy {

    @Autowired
    private TodoItemDomainService todoItemDomainService;
    @Autowired
    private TodoItemHistoryService todoItemHistoryService;

    @Override
    public void historyTask() {
        // Candidates are the items the domain service selects for state DONE with the argument 30.
        List<TodoItemPo> todoItemPoList = todoItemDomainService.listHistoryTodoItem(ItemState.DONE,30);
        if (CollectionUtils.isEmpty(todoItemPoList)){
            return;
        }
        List<TodoItemHistory> todoItemHistorieList = new ArrayList<>();
        // One timestamp for the whole run, so every record archived together shares the same
        // archiveTime.
        Date date = new Date();
        for (TodoItemPo todoItemPo : todoItemPoList) {
            // Runs one existence query per candidate; an item archived by an earlier run is not
            // inserted again, so rerunning the task adds no duplicates.
            if (!todoItemHistoryService.existsTodoItemHistory(todoItemPo.getItemId())){
                TodoItemHistory todoItemHistory = new TodoItemHistory();
                // Copies same-named readable properties of the live item onto the history setters;
                // the four values below are read from the item's map values instead.
                BeanUtils.copyProperties(todoItemPo,todoItemHistory);
                todoItemHistory.setArchiveTime(date);
                todoItemHistory.setSystemCode(todoItemPo.getValueAsString("systemCode"));
                todoItemHistory.setSystemType(todoItemPo.getValueAsString("systemType"));
                todoItemHistory.setScopeId(todoItemPo.getValueAsString("scopeId"));
                todoItemHistory.setItemNumber(todoItemPo.getValueAsString("itemNumber"));
                todoItemHistorieList.add(todoItemHistory);
            }
        }
        // Skips the batch insert when every candidate was already archived.
        if (CollectionUtils.isEmpty(todoItemHistorieList)){
            return;
        }
        todoItemHistoryService.batchAddTodoItemHistory(todoItemHistorieList);
    }
}
