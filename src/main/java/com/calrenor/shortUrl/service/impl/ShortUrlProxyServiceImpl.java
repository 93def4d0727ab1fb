/*
 * Loads a short URL record and, when it links to a to-do item, enriches it for the requesting
 * user. The record comes from the k_short_url table through DefaultService.get. Its itemId selects
 * a BusinessTodoItem, whose state is copied in as itemState. The item's first operate, its system
 * code and the matching user's scopeId feed SystemUrlUtils to produce systemUrl. The returned map
 * is the loaded record with these extra keys set.
 */
package com.calrenor.shortUrl.service.impl;

import com.calrenor.kduck.domain.todo.entity.valueobject.FunctionOperate;
import com.calrenor.kduck.domain.todo.entity.valueobject.TodoUser;
import com.calrenor.kduck.service.DefaultService;
import com.calrenor.kduck.service.ValueMap;
import com.calrenor.kduck.utils.systemurl.SystemUrlUtils;
import com.calrenor.shortUrl.service.ShortUrl;
import com.calrenor.shortUrl.service.ShortUrlProxyService;
import com.calrenor.shortUrl.service.ShortUrlService;
import com.calrenor.todo.entity.BusinessTodoItem;
import com.calrenor.todo.service.BusinessTodoItemService;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 远程调用代理接口
 **/
@Service
public class ShortUrlProxyServiceImpl extends DefaultService implements ShortUrlProxyService {

    @Autowired
    private BusinessTodoItemService businessTodoItemService;

    @Autowired
    private SystemUrlUtils systemUrlUtils;

    @Override
    public ValueMap getSHortUrlById(String urlId, String userCode) {
        ValueMap valueMap = super.get(ShortUrlService.TABLE_CODE, urlId);
        String itemId = valueMap.getValueAsString(ShortUrl.ITEM_ID);

        // Records without an item id are returned as stored, with neither itemState nor systemUrl.
        if (StringUtils.isNotBlank(itemId)) {
            BusinessTodoItem todoItem = this.businessTodoItemService.getTodoItemByItemId(itemId);
            valueMap.setValue("itemState", todoItem.getState().getValue());

            //系统跳转路由地址
            //TODO 当前系统代办操作
            List<FunctionOperate> functionOperates = Arrays.asList(todoItem.getOperates());
            // Only the first operate's URL is used; an item with no operates fails here.
            FunctionOperate functionOperate = functionOperates.get(0);
            String operateUrl = functionOperate.getOperateUrl();

            //TODO 判断是否为工作流
            String funcCode = "initiateReviewReminder,startReviewReminder,startReevaluation,yuqingbohui,yuqing,yuqingxiandi,xsjycl,xsjysh,zycsxyqs,DB-NFZDY_S033,DB-NFZDY_S013,DB-NFZDY_S026,DB-NFZDY_S013B,DB-NFZDY_S014,DB-NFZDY_S017,DB-NFZDY_S027";
            // Matching item codes switch the loaded item's system code to portal before the route
            // is built, the same override push applies when sending.
            if (Arrays.asList(funcCode.split(",")).contains(todoItem.getItemCode())) {
                todoItem.setSystemCode("portal");//TODO 修改最终推送跳转路由地址 portal
            }
            //TODO 当前系统代办对象  这版本不处理部门数据
            List<TodoUser> todoUsers = Arrays.asList(todoItem.getTodoUsers());

            //TODO 获取userCodeScopeId 既部门ID
            TodoUser todoUser = todoUsers.stream().filter(t -> (t.getUserId().equals(userCode))).findFirst().orElse(null);
            //TODO 当前系统路由
            // A user who is not among the item's users gets no link.
            if (todoUser != null) {
                // The route depends on the caller: userCode is compared with each user id, and the
                // first match's scopeId is used.
                String systemUrl = this.systemUrlUtils.getSystemUrl(todoItem.getSystemCode(), todoUser.getScopeId(), operateUrl);

                valueMap.setValue("systemUrl", systemUrl);
            }
        }
        return valueMap;
    }
}
