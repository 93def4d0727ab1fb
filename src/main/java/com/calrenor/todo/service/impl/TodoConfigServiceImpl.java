package com.calrenor.todo.service.impl;

import com.calrenor.kduck.domain.todoconfig.entity.TodoConfig;
import com.calrenor.kduck.domain.todoconfig.service.TodoConfigDomainService;
import com.calrenor.kduck.service.DefaultService;
import com.calrenor.kduck.service.Page;
import com.calrenor.todo.entity.BusinessTodoConfig;
import com.calrenor.todo.service.TodoConfigService;
import com.calrenor.todo.service.TodoMessage;
import com.calrenor.todo.service.TodoMessageService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/***
 * <p>描述: 代办配置服务实现</p>
 */
@Service
public class TodoConfigServiceImpl extends DefaultService implements TodoConfigService {

    @Autowired
    private TodoConfigDomainService configDomainService;
    @Autowired
    private TodoMessageService todoMessageService;

    /**
     * 新增代办配置
     *
     * @param todoConfig 新增的代办配置
     * @return 新增的代办配置id
     */
    @Transactional
    @Override
    public String addTodoConfig(BusinessTodoConfig todoConfig) throws Exception {
        // The message row is keyed by configId, so this insert must come first to supply the id
        // used below.
        String configId = configDomainService.addTodoConfig(todoConfig.getTodoConfig());

        // 代办通知
        TodoMessage todoMessage = todoConfig.getTodoMessage();
        // The message is optional; without one, only the configuration is stored.
        if (todoMessage != null) {
            todoMessage.setConfigId(configId);
            todoMessageService.addTodoMessage(todoMessage);
        }
        return configId;
    }

    /**
     * 更新代办配置
     *
     * @param todoConfig 修改的代办配置
     */
    @Transactional
    @Override
    public void updateTodoConfig(BusinessTodoConfig todoConfig) throws Exception {
        configDomainService.updateTodoConfig(todoConfig.getTodoConfig());

        // 代办通知
        if (todoConfig.getTodoMessage() != null) {
            // updateTodoMessage inserts when the message has no id and otherwise updates by
            // configId, so a configuration saved earlier without a message can gain one here.
            todoMessageService.updateTodoMessage(todoConfig.getTodoMessage(), todoConfig.getConfigId());
        }
    }

    /**
     * 删除代办配置
     *
     * @param configId 代办配置id
     */
    @Transactional
    @Override
    public void deleteTodoConfig(String configId) {
        // The messages are removed by configuration id before the configuration itself, both
        // inside the same transaction.
        todoMessageService.deleteTodoMessage(configId);
        configDomainService.deleteTodoConfig(new String[]{configId});
    }

    /**
     * 根据id获取待办配置
     *
     * @param todoConfigId 代办配置id
     */
    @Override
    public BusinessTodoConfig getTodoConfig(String todoConfigId) {
        TodoConfig todoConfig = configDomainService.getTodoConfig(todoConfigId);
        // There is no null check, so a missing configuration or message still yields a
        // BusinessTodoConfig that holds null.
        TodoMessage todoMessage = todoMessageService.getTodoMessage(todoConfigId);
        return new BusinessTodoConfig(todoConfig,todoMessage);
    }

    /**
     * 分页查询代办配置
     *
     * @param page 分页信息
     */
    @Override
    public List<BusinessTodoConfig> listTodoConfig(Page page) {
        List<TodoConfig> todoConfigs = configDomainService.listTodoConfig(page);
        // An empty page returns early, so listTodoMessage is never asked for an IN query with no
        // ids.
        if(todoConfigs.isEmpty()) return Collections.emptyList();
        List<String> configIds = todoConfigs.stream().map(item -> item.getConfigId()).collect(Collectors.toList());
        // One query fetches the messages for the whole page. Each configuration then takes the
        // first message with an equal configId, or null. With 20 configurations and 20 messages
        // this makes up to 400 comparisons.
        List<TodoMessage> todoMessages = todoMessageService.listTodoMessage(configIds.toArray(new String[configIds.size()]));
        List<BusinessTodoConfig> businessTodoConfigList = new ArrayList<>();
        for (TodoConfig todoConfig : todoConfigs){
            businessTodoConfigList.add(new BusinessTodoConfig(todoConfig,
                    todoMessages.stream().filter(item -> item.getConfigId().equals(todoConfig.getConfigId())).findFirst().orElse(null)));
        }
        return businessTodoConfigList;
    }

    /**
     * 根据代办编码和系统编码获取代办配置
     *
     * @param itemCode   代办编码
     * @param systemCode 系统编码
     */
    @Override
    public BusinessTodoConfig getTodoConfigByCode(String itemCode, String systemCode) {
        TodoConfig todoConfig = configDomainService.getTodoConfigByCode(itemCode,systemCode);
        TodoMessage todoMessage = null;
        // When no configuration matches, the message lookup is skipped, but a non-null wrapper
        // around a null configuration is still returned.
        if(todoConfig!=null){
            todoMessage =  todoMessageService.getTodoMessage(todoConfig.getConfigId());
        }
        return new BusinessTodoConfig(todoConfig,todoMessage);
    }

    /**
     * 检查代办编码是否被使用
     *
     * @param configId   代办配置id
     * @param code       代办编码
     * @param systemCode 系统编码
     */
    @Override
    public boolean verifyConfigCode(String configId, String code,String systemCode) {
        return configDomainService.verifyConfigCode(configId,code,systemCode);
    }

    /**
     * 更新代办配置状态(启用禁用)
     * @param configId
     * @param isEnabled
     */
    @Override
    public void updateEnabled(String configId, boolean isEnabled) {
        this.configDomainService.updateEnabled(configId, isEnabled);
    }

}
