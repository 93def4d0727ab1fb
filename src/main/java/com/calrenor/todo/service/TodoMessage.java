package com.calrenor.todo.service;

import com.calrenor.kduck.service.ValueMap;

import java.util.Map;

/**
 * 消息表实体类
 */
public class TodoMessage extends ValueMap {
    private final static String TODO_MESSAGE_ID = "todoMessageId";
    private final static String IS_SEND_MESSAGE = "isSendMessage";
    private final static String MESSAGE_CODE = "messageCode";
    private final static String CONFIG_ID = "configId";

    /**
     * Flag values for the isSendMessage entry: 1 for yes and 0 for no.
     */
    public static final int IS_SEND_MESSAGE_YES = 1;
    public static final int IS_SEND_MESSAGE_NO = 0;

    public TodoMessage(){
        super();
    }

    public TodoMessage(Map<String,Object> dataMap){
        super(dataMap);
    }

    public String getTodoMessageId(){
        return super.getValueAsString(TODO_MESSAGE_ID);
    }

    public void setTodoMessageId(String todoMessageId){
        super.setValue(TODO_MESSAGE_ID, todoMessageId);
    }

    public Integer getIsSendMessage(){
        return super.getValueAsInteger(IS_SEND_MESSAGE);
    }

    public void setIsSendMessage(Integer isSendMessage){
        super.setValue(IS_SEND_MESSAGE, isSendMessage);
    }

    public String getMessageCode(){
        return super.getValueAsString(MESSAGE_CODE);
    }

    public void setMessageCode(String messageCode){
        super.setValue(MESSAGE_CODE, messageCode);
    }

    public String getConfigId(){
        return super.getValueAsString(CONFIG_ID);
    }

    public void setConfigId(String configId){
        super.setValue(CONFIG_ID, configId);
    }

}
