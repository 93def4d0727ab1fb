package com.calrenor.push.service;

import com.calrenor.kduck.domain.todo.entity.TodoItem;

/**
 * @description: Boe移动门户消息推送
 **/
public interface BoeMobileMsgPushService {

    /**
     * TODO 用户代办消息推送移动端
     *
     * @param todoItem
     */
    void push(TodoItem todoItem);

    /**
     * 消息推送
     *
     * @param title
     * @param summary
     * @param toUsers
     * @param jumpUrl
     * @param mobileUrl
     */
    void doPush(String title, String summary, String toUsers, String jumpUrl, String mobileUrl);
}
