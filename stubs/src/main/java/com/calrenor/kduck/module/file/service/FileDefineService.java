// Stands in for the missing framework class com.calrenor.kduck.module.file.service.FileDefineService.
package com.calrenor.kduck.module.file.service;

import com.calrenor.kduck.dao.ParamMap;
import com.calrenor.kduck.dao.sqlbuilder.ConditionBuilder;
import com.calrenor.kduck.dao.sqlbuilder.SelectBuilder;
import com.calrenor.kduck.service.DefaultService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * File definitions in K_FILE_DEFINE. State: 1 enabled, 2 disabled, 3 history (a copy of a
 * definition's earlier config, pointing at it by sourceId). Of the definitions of one kind
 * (defineCode) at most one is the default (isDefault 1).
 */
@Service
public class FileDefineService {

    public static final String CODE_FILE_DEFINE = "K_FILE_DEFINE";

    public static final int ENABLE = 1;
    public static final int HISTORY = 3;

    public static final int DEFAULT = 1;
    public static final int NOT_DEFAULT = 0;

    @Autowired
    private DefaultService defaultService;

    /** The definitions in this state (every definition when state is null), by order value. */
    public List<FileDefine> listFileDefine(Integer state) {
        return list(ParamMap.create("state", state).toMap());
    }

    /** The earlier configs of a definition, newest first. */
    public List<FileDefine> listHistory(String defineId) {
        if (StringUtils.isEmpty(defineId)) {
            return new ArrayList<>();
        }
        SelectBuilder builder = new SelectBuilder(defaultService.getEntityDef(CODE_FILE_DEFINE),
                ParamMap.create("sourceId", defineId).set("state", HISTORY).toMap());
        builder.where("SOURCE_ID", ConditionBuilder.ConditionType.EQUALS, "sourceId")
                .and("STATE", ConditionBuilder.ConditionType.EQUALS, "state")
                .orderBy().desc("CREATE_TIME");
        return defaultService.listForBean(builder.build(), FileDefine::new);
    }

    /** Adds a definition: enabled and not default unless given otherwise; a given default takes over its kind. */
    @Transactional
    public void addFileDefine(FileDefine fileDefine) {
        fileDefine.putIfAbsent("state", ENABLE);
        fileDefine.putIfAbsent("isDefault", NOT_DEFAULT);
        fileDefine.putIfAbsent("orderNum", 0);
        fileDefine.setValue("createTime", new Date());
        defaultService.add(CODE_FILE_DEFINE, fileDefine);
        if (Integer.valueOf(DEFAULT).equals(fileDefine.getValueAsInteger("isDefault"))) {
            updateDefault(fileDefine.getValueAsString("defineId"));
        }
    }

    /** Keeps the current config as a history row, then sets the new one. */
    @Transactional
    public void updateConfig(String defineId, String config) {
        FileDefine current = getFileDefine(defineId);
        if (current == null) {
            return;
        }
        FileDefine history = new FileDefine(current);
        history.remove("defineId");
        history.setValue("sourceId", defineId);
        history.setValue("state", HISTORY);
        history.setValue("isDefault", NOT_DEFAULT);
        history.setValue("createTime", new Date());
        defaultService.add(CODE_FILE_DEFINE, history);
        FileDefine update = new FileDefine();
        update.setValue("defineId", defineId);
        update.setValue("config", config);
        defaultService.update(CODE_FILE_DEFINE, update);
    }

    /** Makes the definition the default of its kind; the others of that kind stop being default. */
    @Transactional
    public void updateDefault(String defineId) {
        FileDefine current = getFileDefine(defineId);
        if (current == null) {
            return;
        }
        for (FileDefine other : list(ParamMap.create("defineCode", current.getValueAsString("defineCode")).toMap())) {
            FileDefine update = new FileDefine();
            update.setValue("defineId", other.getValueAsString("defineId"));
            update.setValue("isDefault", defineId.equals(other.getValueAsString("defineId")) ? DEFAULT : NOT_DEFAULT);
            defaultService.update(CODE_FILE_DEFINE, update);
        }
    }

    /** Sets the state (enable 1, disable 2). */
    public void updateState(String defineId, Integer state) {
        FileDefine update = new FileDefine();
        update.setValue("defineId", defineId);
        update.setValue("state", state);
        defaultService.update(CODE_FILE_DEFINE, update);
    }

    /** The definition, or null. */
    public FileDefine getFileDefine(String defineId) {
        return defaultService.getForBean(CODE_FILE_DEFINE, defineId, FileDefine::new);
    }

    /** Sets the order value. */
    public void updateOrder(String defineId, Integer order) {
        FileDefine update = new FileDefine();
        update.setValue("defineId", defineId);
        update.setValue("orderNum", order);
        defaultService.update(CODE_FILE_DEFINE, update);
    }

    /** Definitions matching the params (state, defineCode; no history rows unless state asks for them), by order value. */
    private List<FileDefine> list(Map<String, Object> params) {
        if (params.get("state") == null) {
            params.put("history", new Integer[]{HISTORY});
        }
        SelectBuilder builder = new SelectBuilder(defaultService.getEntityDef(CODE_FILE_DEFINE), params);
        builder.where("STATE", ConditionBuilder.ConditionType.EQUALS, "state")
                .and("DEFINE_CODE", ConditionBuilder.ConditionType.EQUALS, "defineCode")
                .and("STATE", ConditionBuilder.ConditionType.NOT_IN, "history")
                .orderBy().asc("ORDER_NUM");
        return defaultService.listForBean(builder.build(), FileDefine::new);
    }
}
