package com.calrenor.todo.listener.configoption;

import com.calrenor.kduck.domain.todoconfig.entity.TodoConfig;
import com.calrenor.kduck.service.ValueMap;
import com.calrenor.todo.entity.BusinessTodoConfig;
import com.calrenor.todo.listener.TodoConfigEventObject;
import com.calrenor.todo.service.TodoConfigService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AddOption extends ExpandUpdate implements ConfigOption {

    @Autowired
    private TodoConfigService todoConfigService;

    @Override
    public boolean matchOption(int option) {
        return 1 == option;
    }

    @Override
    public void executeOption(TodoConfigEventObject eventObject) {
        TodoConfig todoConfig = TodoConfigEventObject2TodoConfig.convert2TodoConfig(eventObject);
        try {
            // This runs before the expand-parameter update, and that update uses the id of the
            // same converted config.
            todoConfigService.addTodoConfig(new BusinessTodoConfig(todoConfig,null));
            //更新扩展参数中的级联信息
            ValueMap valueMap = new ValueMap();
            valueMap.put("systemCode", eventObject.getSystemCode());
            valueMap.put("itemGroupName", eventObject.getItemGroupName());

            updateExpandParam(todoConfig.getConfigId(),valueMap);
        } catch (Exception e) {
            // Any exception from the add or the expand update, checked or not, is rethrown as a
            // RuntimeException. The conversion sits outside the try, so its failures propagate
            // unwrapped.
            throw new RuntimeException("监听同步新增子系统待办配置TodoConfig失败：", e);
        }
    }
}
