package com.calrenor.todo.listener.configoption;

import com.calrenor.kduck.domain.todoconfig.service.TodoConfigDomainService;
import com.calrenor.kduck.service.ValueMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Base for the add and update options; it passes the cascade values to the domain service's
 * extended parameter update.
 */
@Component
public class ExpandUpdate {

    @Autowired
    private TodoConfigDomainService todoConfigDomainService;

    public void updateExpandParam(String configId, ValueMap valueMap) {
        todoConfigDomainService.updateExpandParam(configId, valueMap);
    }
}
