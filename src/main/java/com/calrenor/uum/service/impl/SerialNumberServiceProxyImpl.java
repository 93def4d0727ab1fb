package com.calrenor.uum.service.impl;

import com.calrenor.utils.serialnumber.service.SerialNumberService;
import com.calrenor.uum.proxy.service.SerialNumberServiceProxy;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 流水号服务
 */
@Service
public class SerialNumberServiceProxyImpl implements SerialNumberServiceProxy {


    @Autowired
    private SerialNumberService serialNumberService;

    /**
     * Adds no logic of its own; the format and uniqueness of the returned number come entirely
     * from SerialNumberService.
     */
    @Override
    public String generateSerialNumber() {
        //流水号的类型
        return serialNumberService.generateSerialNumber(SerialNumberService.TODO_CODE);
    }
}
