package com.calrenor.todo.listener.configoption;

import com.calrenor.kduck.domain.todoconfig.entity.TodoConfig;
import com.calrenor.kduck.domain.todoconfig.repository.po.TodoConfigPo;
import com.calrenor.kduck.domain.todoconfig.service.TodoConfigFactory;
import com.calrenor.todo.listener.TodoConfigEventObject;

public class TodoConfigEventObject2TodoConfig {

    public static TodoConfig convert2TodoConfig(TodoConfigEventObject eventObject) {
        TodoConfigPo po = eventObject2Po(eventObject);
        return TodoConfigFactory.getTodoConfig(po);
    }

    private static TodoConfigPo eventObject2Po(TodoConfigEventObject eventObject) {
        TodoConfigPo po = new TodoConfigPo();
        po.setConfigId(eventObject.getConfigId());
        po.setDescription(eventObject.getDescription());
        po.setItemCode(eventObject.getItemCode());
        po.setItemName(eventObject.getItemName());
        po.setItemGroup(eventObject.getItemGroup());
        po.setItemType(eventObject.getItemType());
        // The event's enabled value is stored in the po's IsEnabled field.
        po.setIsEnabled(eventObject.getEnabled());
        po.setCustomField(eventObject.getCustomField());
        po.setItemIcon(eventObject.getItemIcon());

        // 级联信息
        po.put("systemCode",eventObject.getSystemCode());
        // Besides the typed setters, the two cascade values are stored on the po by key. These are
        // the same keys the add and update options later write as expand parameters.
        po.put("itemGroupName",eventObject.getItemGroupName());
        return po;
    }
}
