package com.calrenor.kduck.domain.todoconfig.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.calrenor.kduck.domain.todoconfig.entity.TodoConfig;
import com.calrenor.kduck.domain.todoconfig.entity.valueobject.CustomField;
import com.calrenor.kduck.domain.todoconfig.repository.po.TodoConfigPo;

import java.io.IOException;

public class TodoConfigFactory {
	/**
	 * One shared mapper with Jackson's defaults, so JSON carrying a property that CustomField
	 * lacks fails the parse.
	 */
	private static ObjectMapper objectMapper = new ObjectMapper();

	private TodoConfigFactory() {
	}

	/**
	 * A null customField JSON gives an empty field array, so a config without fields still builds
	 * items.
	 */
	public static TodoConfig getTodoConfig(TodoConfigPo todoConfigPo) {
		TodoConfig todoConfig = new TodoConfig();
		String customFieldJson = todoConfigPo.getCustomField();
		todoConfig.setFields(new CustomField[0]);
		if (customFieldJson != null) {
			try {
				// For example, [{"fieldCode":"a","fieldName":"A"}] gives one CustomField with
				// those two values and a null category and column.
				todoConfig.setFields(objectMapper.readValue(customFieldJson, CustomField[].class));
			} catch (IOException e) {
				// The parse error is rethrown unchecked, so one malformed row stops the build
				// instead of yielding a config with missing fields.
				throw new RuntimeException("创建待办配置业务字段时发生json转换错误", e);
			}
		}
		todoConfig.setConfigId(todoConfigPo.getConfigId());
		todoConfig.setDescription(todoConfigPo.getDescription());
		todoConfig.setItemCode(todoConfigPo.getItemCode());
		todoConfig.setItemName(todoConfigPo.getItemName());
		todoConfig.setItemIcon(todoConfigPo.getItemIcon());
		todoConfig.setItemGroup(todoConfigPo.getItemGroup());
		todoConfig.setItemType(todoConfigPo.getItemType());
		todoConfig.setIsEnabled(todoConfigPo.getIsEnabled());
		// The extended parameters come from the row's value map.
		todoConfig.setSystemCode(todoConfigPo.getValueAsString("systemCode"));
		todoConfig.setItemGroupName(todoConfigPo.getValueAsString("itemGroupName"));
		return todoConfig;
	}
}
