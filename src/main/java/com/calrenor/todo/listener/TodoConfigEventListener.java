package com.calrenor.todo.listener;

import com.calrenor.kduck.event.EventListener;
import com.calrenor.todo.listener.configoption.ConfigOption;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TodoConfigEventListener implements EventListener<TodoConfigEventObject> {

    @Autowired
    private List<ConfigOption> configOptionList;

    @Override
    public String eventCode() {
        return "TODO_CONFIG";
    }

    @Override
    public void onEvent(TodoConfigEventObject eventObject) {
        // Options are checked in list order and every match runs. With the options shown, type 1
        // adds, 2 updates and 3 deletes, and a type no option accepts does nothing.
        for (ConfigOption configOption : configOptionList) {
            if (configOption.matchOption(eventObject.getOptionType())) {
                configOption.executeOption(eventObject);
            }
        }
    }
}
