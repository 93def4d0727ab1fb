package com.calrenor.todo.service;

import com.calrenor.kduck.service.Page;
import com.calrenor.todo.entity.BusinessTodoConfig;

import java.util.List;

public interface TodoConfigService {

    String addTodoConfig(BusinessTodoConfig businessTodoConfig) throws Exception;

    void updateTodoConfig(BusinessTodoConfig businessTodoConfig) throws Exception;

    void deleteTodoConfig(String todoConfigId);

    BusinessTodoConfig getTodoConfig(String todoConfigId);

    List<BusinessTodoConfig> listTodoConfig(Page page);

    /**
     * 待办时间编码+系统编码 查找唯一的待办配置
     */
    BusinessTodoConfig getTodoConfigByCode(String itemCode,String systemCode);

    boolean verifyConfigCode(String todoConfigId,String configCode,String systemCode);

    void updateEnabled(String todoConfigId,boolean enabled);



}
