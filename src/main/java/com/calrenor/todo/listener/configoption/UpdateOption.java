/*
 * Config option for type 2. It follows the add option's steps but calls updateTodoConfig, then
 * rewrites systemCode and itemGroupName in the config's expand parameters.
 */
package com.calrenor.todo.listener.configoption;

import com.calrenor.kduck.domain.todoconfig.entity.TodoConfig;
import com.calrenor.kduck.service.ValueMap;
import com.calrenor.todo.entity.BusinessTodoConfig;
import com.calrenor.todo.listener.TodoConfigEventObject;
import com.calrenor.todo.service.TodoConfigService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class UpdateOption extends ExpandUpdate implements ConfigOption {

    @Autowired
    private TodoConfigService todoConfigService;

    @Override
    public boolean matchOption(int option) {
        return 2 == option;
    }

    @Override
    public void executeOption(TodoConfigEventObject eventObject) {
        TodoConfig todoConfig = TodoConfigEventObject2TodoConfig.convert2TodoConfig(eventObject);
        try {
            // The update runs first, followed by the expand-parameter write keyed by the converted
            // config's id. If the update throws, the expand parameters stay unchanged.
            todoConfigService.updateTodoConfig(new BusinessTodoConfig(todoConfig,null));

            //更新扩展参数中的级联信息
            ValueMap valueMap = new ValueMap();
            valueMap.put("systemCode", eventObject.getSystemCode());
            valueMap.put("itemGroupName", eventObject.getItemGroupName());

            updateExpandParam(todoConfig.getConfigId(),valueMap);
        } catch (Exception e) {
            // Failures inside the try become a RuntimeException, which propagates out of the
            // listener loop, so later matching options do not run for this event.
            throw new RuntimeException("监听同步更新子系统待办配置TodoConfig失败：", e);
        }
    }
}
