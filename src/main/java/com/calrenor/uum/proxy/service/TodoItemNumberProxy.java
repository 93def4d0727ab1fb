package com.calrenor.uum.proxy.service;

import com.calrenor.kduck.remote.annotation.ProxyService;

@ProxyService(serviceName = "todoItemNumberProxy")
public interface TodoItemNumberProxy {

    /**
     * As an interface field this is implicitly public static final, so implementors and callers
     * share one constant.
     */
    String CODE = "qaq";

    /**
     * 生成ID
     *
     * @return String
     * */
    String getSerialNumber();
}
