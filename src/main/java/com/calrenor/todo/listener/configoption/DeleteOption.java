package com.calrenor.todo.listener.configoption;

import com.calrenor.todo.listener.TodoConfigEventObject;
import com.calrenor.todo.service.TodoConfigService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DeleteOption implements ConfigOption {

    @Autowired
    private TodoConfigService todoConfigService;

    @Override
    public boolean matchOption(int option) {
        return 3 == option;
    }

    @Override
    public void executeOption(TodoConfigEventObject eventObject) {
        try {
            // Only the config id is used. Any exception is rethrown as a RuntimeException, which
            // leaves the listener loop, so later options do not run.
            todoConfigService.deleteTodoConfig(eventObject.getConfigId());
        } catch (Exception e) {
            throw new RuntimeException("监听同步删除子系统待办配置TodoConfig失败：", e);
        }
    }
}
