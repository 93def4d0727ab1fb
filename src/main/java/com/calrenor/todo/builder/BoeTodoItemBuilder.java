package com.calrenor.todo.builder;

import com.calrenor.kduck.domain.todo.entity.TodoItem;
import com.calrenor.kduck.domain.todo.entity.valueobject.FunctionOperate;
import com.calrenor.kduck.domain.todo.entity.valueobject.ItemState;
import com.calrenor.kduck.domain.todo.entity.valueobject.TodoUser;
import com.calrenor.kduck.utils.systemurl.SystemUrlUtils;
import com.calrenor.shortUrl.service.ShortUrlService;
import com.calrenor.todo.entity.BoeTodoItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class BoeTodoItemBuilder {

    private static final Logger log= LoggerFactory.getLogger(BoeTodoItemBuilder.class);
    /**
     * An item code equal to one of these comma-joined codes switches the item's system code to
     * portal.
     */
    public static final String PORTAL_ITEM_CODES="initiateReviewReminder,startReviewReminder,startReevaluation,yuqingbohui,yuqing,yuqingxiandi,xsjycl,xsjysh,zycsxyqs,DB-NFZDY_S033,DB-NFZDY_S013,DB-NFZDY_S026,DB-NFZDY_S013B,DB-NFZDY_S014,DB-NFZDY_S017,DB-NFZDY_S027";
    @Autowired
    private SystemUrlUtils systemUrlUtils;
    @Autowired
    private ShortUrlService shortUrlService;

    @Value("${boe.todo.sso.host}")
    private String ssoHost;

    public static final String TODO_APP_CODE = "DANGQUN";

    public List<BoeTodoItem> ofCreate(TodoItem todoItem, String taskType, String definition) {
        try {
            List<BoeTodoItem> boeTodoItemList = new ArrayList<>();
            if(Arrays.asList(PORTAL_ITEM_CODES.split(",")).contains(todoItem.getItemCode())){
                todoItem.setSystemCode("portal");
            }
            TodoUser[] todoUsers = todoItem.getTodoUsers();
            List<FunctionOperate> functionOperates = Arrays.asList(todoItem.getOperates());
            // Every user's link uses the first operate's URL; an item with no operates throws
            // here, and the error is rethrown below with its item id.
            String operateUrl = functionOperates.get(0).getOperateUrl();
            if (ArrayUtils.isNotEmpty(todoUsers)) {
                for (TodoUser todoUser : todoUsers) {
                    BoeTodoItem boeTodoItem = ofNormal(todoItem, taskType, definition);
                    String systemUrl = systemUrlUtils.getSystemUrl(todoItem.getSystemCode(), todoUser.getScopeId(), operateUrl);
                    String shortUrl = shortUrlService.generalShortUrl(systemUrl, todoItem.getItemId());
                    boeTodoItem.setUrl(ofBoeUrl(shortUrl));
                    boeTodoItem.setOwnerName(todoUser.getUserName());
                    boeTodoItem.setOwnerUser(todoUser.getUserId());
                    boeTodoItemList.add(boeTodoItem);
                }
            }
            return boeTodoItemList;
        }catch (Exception e){
            throw new RuntimeException("BoeTodoItemBuilder--ofCreate:"+todoItem.getItemId() ,e);
        }
    }

    private String ofBoeUrl(String shortUrl) {
        StringBuilder url = new StringBuilder();
        return  url.append("http://")
                .append(ssoHost)
                .append("/boe/url/s")
                .append("/")
                .append(shortUrl).toString();
    }

    public BoeTodoItem ofUpdate(TodoItem todoItem, String taskType, String definition) {
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe; XXX
        // prints the zone offset in the +08:00 style.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
        List<FunctionOperate> functionOperates = Arrays.asList(todoItem.getOperates());
        String operateUrl = "";
        // When several operates have the DONE state the last one wins; when none has it, the first
        // operate is used.
        for (FunctionOperate item : functionOperates) {
            if (item.hasThisState(ItemState.DONE)) {
                operateUrl = item.getOperateUrl();
            }
        }
        if (StringUtils.isBlank(operateUrl)) {
            try {
                operateUrl = functionOperates.get(0).getOperateUrl();
            }catch (Exception e){
                throw new RuntimeException("itemId: " + todoItem.getItemId() + ", itemCode: " + todoItem.getItemCode() + ", businessId: " + todoItem.getBusinessId() + ", state: " + todoItem.getState(), e);
            }
        }
        BoeTodoItem boeTodoItem = ofNormal(todoItem, taskType, definition);
        TodoUser[] todoUsers = todoItem.getTodoUsers();
        for (TodoUser todoUser : todoUsers) {
            if (todoUser.getUserId().equals(todoItem.getProcessUser().getUserId())) {
                String systemUrl = systemUrlUtils.getSystemUrl(todoItem.getSystemCode(), todoUser.getScopeId(), operateUrl);
                String shortUrl = shortUrlService.generalShortUrl(systemUrl, todoItem.getItemId());
                boeTodoItem.setUrl(ofBoeUrl(shortUrl));
                break;
            }
        }
        boeTodoItem.setOwnerName(todoItem.getProcessUser().getUserName());
        boeTodoItem.setOwnerUser(todoItem.getProcessUser().getUserId());
        // Completion time is the moment this record is built, not a time held by the item.
        boeTodoItem.setCompleteTime(dateFormat.format(new Date()));
        return boeTodoItem;
    }

    /**
     * Delete records carry only the type, task id, owner and app code; no link is built.
     */
    public List<BoeTodoItem> ofDelete(TodoItem todoItem){
        List<BoeTodoItem> boeTodoItemList = new ArrayList<>();
        TodoUser[] todoUsers = todoItem.getTodoUsers();
        if(ArrayUtils.isNotEmpty(todoUsers)){
            for (TodoUser todoUser : todoUsers) {
                BoeTodoItem boeTodoItem = new BoeTodoItem();
                boeTodoItem.setTaskType("DELETED");
                boeTodoItem.setTaskId(todoItem.getItemId());
                boeTodoItem.setOwnerUser(todoUser.getUserId());
                boeTodoItem.setAppCode(TODO_APP_CODE);
                boeTodoItemList.add(boeTodoItem);
            }
        }
        return boeTodoItemList;
    }

    @NotNull
    private BoeTodoItem ofNormal(TodoItem todoItem, String taskType, String definition) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
        BoeTodoItem boeTodoItem = new BoeTodoItem();
        boeTodoItem.setTaskType(taskType);
        boeTodoItem.setDefinition(definition);
        boeTodoItem.setStatus(todoItem.getBpmState());
        boeTodoItem.setTitle(todoItem.getItemName());
        boeTodoItem.setDocId(todoItem.getBusinessId());
        boeTodoItem.setDocNumber(todoItem.getBusinessId());
        boeTodoItem.setTaskId(todoItem.getItemId());
        boeTodoItem.setCreateUser(todoItem.getAssignUser().getUserId());
        boeTodoItem.setDocDrafter(todoItem.getAssignUser().getUserName());
        boeTodoItem.setSenderName(todoItem.getAssignUser().getUserName());
        boeTodoItem.setSendUser(todoItem.getAssignUser().getUserId());
        boeTodoItem.setStartTime(dateFormat.format(todoItem.getAssignDate()));
        boeTodoItem.setSecurity("RESTRICTED");
        boeTodoItem.setPriority("NORMAL");
        boeTodoItem.setApproval(todoItem.getItemCode());
        boeTodoItem.setAppCode(TODO_APP_CODE);
        return boeTodoItem;
    }

}
