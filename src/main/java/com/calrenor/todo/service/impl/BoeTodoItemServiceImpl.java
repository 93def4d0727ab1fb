package com.calrenor.todo.service.impl;

import com.alibaba.csb.sdk.ContentBody;
import com.alibaba.csb.sdk.HttpCaller;
import com.alibaba.csb.sdk.HttpCallerException;
import com.alibaba.csb.sdk.HttpParameters;
import com.alibaba.fastjson.JSON;
import com.calrenor.filesign.remote.response.CreateDocumentResponse;
import com.calrenor.kduck.domain.todo.entity.TodoItem;
import com.calrenor.todo.builder.BoeTodoItemBuilder;
import com.calrenor.todo.entity.BoeTodoItem;
import com.calrenor.todo.service.BoeTodoItemService;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 统一待办实现类
 */
@Service
public class BoeTodoItemServiceImpl implements BoeTodoItemService {

    private static final Logger log = LoggerFactory.getLogger(BoeTodoItemServiceImpl.class);

    private static final String CREATE = "WB-task-add";
    private static final String UPDATE = "WB-task-update";
    private static final String DELETE = "WB-task-delete";


    @Value("${boe.todo.url}")
    private String boeTodoUrl;
    @Value("${boe.todo.authUrl}")
    private String boeTodoAuthUrl;

    @Value("${boe.todo.ak}")
    private String ak;
    @Value("${boe.todo.sk}")
    private String sk;
    /**
     * 访问待办接口token
     */
    @Value("${boe.todo.deipaaskeyauth}")
    private String deipaaskeyauth;

    @Autowired
    private BoeTodoItemBuilder boeTodoItemBuilder;

    /**
     * Posts params as the request body to boeTodoAuthUrl joined with api by plain string
     * concatenation, using API version 1.0.0, and returns the raw response string. A
     * HttpCallerException is rethrown as an unchecked RuntimeException that carries its message,
     * which the public methods catch.
     */
    private String doInvoke(String api, String params){
        HttpParameters.Builder builder = HttpParameters.newBuilder();
        builder.requestURL(boeTodoAuthUrl + api).version("1.0.0").method("post");
        log.info("params:"+params);
        log.info("api:"+api);
        // The deipaaskeyauth token travels as a request header on every call.
        builder.putHeaderParamsMap("deipaaskeyauth",deipaaskeyauth);
        ContentBody contentBody = new ContentBody(params);
        builder.contentBody(contentBody);
        CreateDocumentResponse createDocumentResponse = null;
        String result = null;
        try {
            result = HttpCaller.invoke(builder.build());
        } catch (HttpCallerException e) {
            throw new RuntimeException(e.getMessage());
        }
        return result;
    }

    /**
     * 创建任务
     */
    @Override
    public void create(TodoItem todoItem,String definition) {
        log.info("boe status:{}",todoItem.getBpmState());
        List<BoeTodoItem> boeTodoItems = boeTodoItemBuilder.ofCreate(todoItem, "TODO",definition);
        if(CollectionUtils.isNotEmpty(boeTodoItems)){
            for (BoeTodoItem boeTodoItem : boeTodoItems) {
                log.info("创建统一代办发送任务，发送人:{}, 接收人:{}", boeTodoItem.getSenderName(), boeTodoItem.getOwnerName());
                // Each payload is sent inside its own try, so a failed send is logged and the loop
                // goes on to the next payload.
                try {
                    String result = this.doInvoke("add", JSON.toJSONString(boeTodoItem));
                    log.info("result info {}", result);
                } catch (Exception e) {
                    log.error("新建统一代办发送失败，错误原因：{}", e);
                }
            }
        }
    }

    /**
     * 完成任务
     */
    @Override
    public void update(TodoItem todoItem,String definition) {
        // Unlike create and delete, a single payload marked DONE is built here, and it is built
        // outside the try, so an exception from the builder reaches the caller while only the send
        // is guarded.
        BoeTodoItem boeTodoItem = boeTodoItemBuilder.ofUpdate(todoItem, "DONE",definition);
        log.info("更新统一代办发送任务，发送人:{}, 接收人:{}",boeTodoItem.getSenderName(),boeTodoItem.getOwnerName());
        try {
            String result = this.doInvoke("update", JSON.toJSONString(boeTodoItem));
            log.info("update info {}",result);
        } catch (Exception e) {
            log.error("更新统一代办发送失败，发送人" + boeTodoItem.getSenderName() + "错误原因：" + e.getMessage(),e);
        }
    }

    /**
     * 删除任务
     */
    @Override
    public void delete(TodoItem todoItem) {
        // ofDelete takes neither a status nor a definition; each payload it returns is posted to
        // the delete endpoint, and a failure is logged per payload without stopping the loop.
        List<BoeTodoItem> boeTodoItems = boeTodoItemBuilder.ofDelete(todoItem);
        if(CollectionUtils.isNotEmpty(boeTodoItems)){
            for (BoeTodoItem boeTodoItem : boeTodoItems) {
                log.info("删除统一代办发送任务，发送人:{}, 接收人:{}", boeTodoItem.getSenderName(), boeTodoItem.getOwnerName());
                try {
                    String result = this.doInvoke("delete", JSON.toJSONString(boeTodoItem));
                    log.info("delete info {}", result);
                } catch (Exception e) {
                    log.error("删除统一代办发送失败，错误原因：{}", e);
                }
            }
        }
    }
}
