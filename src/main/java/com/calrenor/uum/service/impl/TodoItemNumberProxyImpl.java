package com.calrenor.uum.service.impl;

import com.calrenor.utils.serialnumber.service.SerialNumberService;
import com.calrenor.uum.proxy.service.TodoItemNumberProxy;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TodoItemNumberProxyImpl implements TodoItemNumberProxy {


    @Autowired
    private SerialNumberService serialNumberService;

    /**
     * Passes the unqualified CODE constant as the serial-number type, so changing that constant
     * changes which number series this method draws from.
     */
    @Override
    public String getSerialNumber() {
        //流水号的类型

        return serialNumberService.generateSerialNumber(CODE);
    }

}
