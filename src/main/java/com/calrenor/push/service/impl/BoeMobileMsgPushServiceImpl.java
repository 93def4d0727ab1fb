package com.calrenor.push.service.impl;

import com.alibaba.csb.sdk.HttpCaller;
import com.alibaba.csb.sdk.HttpCallerException;
import com.alibaba.csb.sdk.HttpParameters;
import com.alibaba.fastjson.JSON;
import com.calrenor.kduck.domain.todo.entity.TodoItem;
import com.calrenor.kduck.domain.todo.entity.valueobject.FunctionOperate;
import com.calrenor.kduck.domain.todo.entity.valueobject.TodoUser;
import com.calrenor.kduck.utils.systemurl.SystemUrlUtils;
import com.calrenor.push.builder.BoeMobileMsgParamBuilder;
import com.calrenor.push.service.BoeMobileMsgPushService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @description: Boe移动门户消息推送服务实现
 **/
@Service
public class BoeMobileMsgPushServiceImpl implements BoeMobileMsgPushService {

    private static final Logger log = LoggerFactory.getLogger(BoeMobileMsgPushServiceImpl.class);

    @Value("${boe.mobile.msg.push.url}")
    private String boeMobileMsgPushUrl;

    @Value("${boe.mobile.msg.push.authUrl}")
    private String boeMobileMsgPushAuthUrl;

    @Value("${boe.mobile.msg.push.ak}")
    private String ak;

    @Value("${boe.mobile.msg.push.sk}")
    private String sk;

    @Value("${boe.mobile.msg.push.apiName}")
    private String apiName;

    @Value("${boe.mobile.msg.push.deipaaskeyauth}")
    private String deipaaskeyauth;

    @Autowired
    private SystemUrlUtils systemUrlUtils;

    @Autowired
    private BoeMobileMsgParamBuilder paramBuilder;

    /**
     * 跨境调用接口
     *
     * @param params 参数列表
     */
    private String doInvoke(Map<String, String> params) {
        // Every request is a version 1.0.0 POST to the authUrl property, carrying deipaaskeyauth
        // as a header and the params map as request parameters.
        HttpParameters.Builder builder = HttpParameters.newBuilder();
        builder.requestURL(this.boeMobileMsgPushAuthUrl)
                .version("1.0.0")
                .method("post");

        builder.putHeaderParamsMap("deipaaskeyauth", this.deipaaskeyauth);

        builder.putParamsMapAll(params);

        String result = null;

        try {
            result = HttpCaller.invoke(builder.build());
        } catch (HttpCallerException e) {
            // Only the message of the checked HttpCallerException survives in the unchecked
            // wrapper. doPush catches it, so a failed call is logged rather than thrown to push's
            // caller.
            throw new RuntimeException(e.getMessage());
        }
        return result;
    }

    /**
     * 消息推送
     *
     * @param title
     * @param summary
     * @param toUsers
     * @param jumpUrl
     * @param mobileUrl
     */
    @Override
    public void doPush(String title, String summary, String toUsers, String jumpUrl, String mobileUrl) {
        //参数
        Map<String, String> param = this.paramBuilder.ofBoeMobileMsgParam(title, summary, toUsers, jumpUrl, mobileUrl);

        // Building the parameter map happens outside this try, so an exception from the builder
        // still reaches the caller; only failures from logging and from the call itself are
        // swallowed.
        try {
            log.info("push params info {}", JSON.toJSONString(param));
            String result = doInvoke(param);

            log.info("push result info {}", result);
        } catch (RuntimeException e) {
            log.error("Boe移动门户消息推送失败，错误原因：{}", e);
        }
    }

    @Override
    public void push(TodoItem todoItem) {
        //TODO 判断是否为工作流 应特殊处理systemCode
        String funccode = "initiateReviewReminder,startReviewReminder,startReevaluation,yuqingbohui,yuqing,yuqingxiandi,xsjycl,xsjysh,zycsxyqs,DB-NFZDY_S033,DB-NFZDY_S013,DB-NFZDY_S026,DB-NFZDY_S013B,DB-NFZDY_S014,DB-NFZDY_S017,DB-NFZDY_S027";

        if (Arrays.asList(funccode.split(",")).contains(todoItem.getItemCode())) {
            todoItem.setSystemCode("portal");
        }

        //TODO 当前系统代办对象  这版本不处理部门数据
        TodoUser[] todoUsers = todoItem.getTodoUsers();

        //TODO 当前系统代办操作
        List<FunctionOperate> functionOperates = Arrays.asList(todoItem.getOperates());
        // Only the first operate and the first user's scopeId shape the route; an item with no
        // operates or no users throws an index exception.
        FunctionOperate functionOperate = functionOperates.get(0);
        String operateUrl = functionOperate.getOperateUrl();
        //TODO 当前系统代办操作 路由
        String scopeId = todoUsers[0].getScopeId();

        //TODO 当前系统路由
        String systemUrl = systemUrlUtils.getSystemUrl(todoItem.getSystemCode(), scopeId, operateUrl);

        // User ids are sent comma-joined, so users u1 and u2 become u1,u2, with a null summary and
        // an empty mobile URL.
        log.error("------系统推送跳转路由------" + systemUrl);

        //TODO 人员ID以逗号进行拼接
        doPush(todoItem.getItemName(),
                null,
                String.join(",", Arrays.stream(todoUsers).map(TodoUser::getUserId).collect(Collectors.toList())),
                paramBuilder.ofJumpUrl(systemUrl),
                "");
    }
}
