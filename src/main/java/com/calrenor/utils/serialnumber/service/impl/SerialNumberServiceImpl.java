/*
 * Stores serial number rules through the DefaultService base under the entity code in
 * CODE_PARTY_FEE_SERIAL_NUMBER and issues numbers from them. Generation takes a lock shared by all
 * instances, loads the rule by code, expands its expression once per number with successive
 * sequence values, then writes the last value back, so the next batch continues from there.
 */
package com.calrenor.utils.serialnumber.service.impl;

import com.calrenor.kduck.dao.ParamMap;
import com.calrenor.kduck.dao.definition.BeanEntityDef;
import com.calrenor.kduck.dao.sqlbuilder.ConditionBuilder;
import com.calrenor.kduck.dao.sqlbuilder.SelectBuilder;
import com.calrenor.kduck.service.DefaultService;
import com.calrenor.utils.serialnumber.expression.ExpressionArgValue;
import com.calrenor.utils.serialnumber.expression.SerialNumberGenerator;
import com.calrenor.utils.serialnumber.service.SerialNumberConfig;
import com.calrenor.utils.serialnumber.service.SerialNumberService;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.springframework.stereotype.Service;

@Service
public class SerialNumberServiceImpl extends DefaultService implements SerialNumberService {

    private SerialNumberGenerator serialNumberGenerator;

    //生成序列号加锁
    private static ReentrantReadWriteLock rwl = new ReentrantReadWriteLock();

    public SerialNumberServiceImpl(List<ExpressionArgValue> expressionArgValueList) {
        // Spring passes every ExpressionArgValue bean, such as the datetime, sequence and
        // timestamp ones; list order decides which wins if two share a type.
        serialNumberGenerator = new SerialNumberGenerator(expressionArgValueList);
    }

    @Override
    public String addConfig(SerialNumberConfig config) {
        Serializable add = super.add(CODE_PARTY_FEE_SERIAL_NUMBER, config);
        // Returns the key the base add reports for the new row, as text.
        return add.toString();
    }

    @Override
    public void updateConfig(SerialNumberConfig config) {
        super.update(CODE_PARTY_FEE_SERIAL_NUMBER, config);
    }

    @Override
    public void deleteConfig(String[] configIds) {
        super.delete(CODE_PARTY_FEE_SERIAL_NUMBER, configIds);
    }

    @Override
    public SerialNumberConfig getConfig(String configId) {
        return super.getForBean(CODE_PARTY_FEE_SERIAL_NUMBER, configId, SerialNumberConfig::new);
    }

    @Override
    public SerialNumberConfig getConfigByCode(String configCode) {
        //SELECT  CONFIG_ID,CONFIG_NAME,CONFIG_CODE,SEQUENCE_VALUE,CONFIG_EXPRESSION FROM PARTY_FEE_SERIAL_NUMBER WHERE CONFIG_CODE = :configCode
        Map<String, Object> param = ParamMap.create(SerialNumberConfig.CONFIG_CODE, configCode).toMap();
        BeanEntityDef entityDef = super.getEntityDef(CODE_PARTY_FEE_SERIAL_NUMBER);
        SelectBuilder selectBuilder = new SelectBuilder(entityDef, param);
        // The third argument names the parameter, so its value comes from the configCode entry
        // placed in param above.
        selectBuilder.where().and("CONFIG_CODE", ConditionBuilder.ConditionType.EQUALS, SerialNumberConfig.CONFIG_CODE);
        return super.getForBean(selectBuilder.build(), SerialNumberConfig::new);
    }

    @Override
    public List<SerialNumberConfig> listConfig() {
        return null;
    }

    @Override
    public String generateSerialNumber(String configCode) {
        // A single number is a batch of one and goes through the same lock.
        String[] serialNumbers = generateSerialNumber(configCode, 1);
        return serialNumbers[0];
    }

    @Override
    public String[] generateSerialNumber(String configCode, int genNum) {
        // Only the write lock is used, so it acts as a plain exclusive lock; holding it from the
        // read through the update keeps two callers in this JVM from reading the same stored value
        // and issuing duplicates.
        rwl.writeLock().lock();
        try {
            SerialNumberConfig config = getConfigByCode(configCode);
            return generateSerialNumber(config, genNum);
        } finally {
            rwl.writeLock().unlock();
        }
    }

    private String[] generateSerialNumber(SerialNumberConfig config, int genNum) {
        String configId = config.getConfigId();
        Long sequenceValue = config.getSequenceValue();
        String[] serialNumbers = new String[genNum];
        for (int i = 0; i < genNum; i++) {
            // Increment before formatting: with stored value 41 and genNum 3 the numbers use 42,
            // 43 and 44.
            sequenceValue++;
            String expressionText = serialNumberGenerator.generate(config.getConfigExpression(), sequenceValue);
            serialNumbers[i] = expressionText;
        }
        // Written once after the loop with the last value used, 44 in the example; with genNum 0
        // the array is empty and the same value is written back.
        updateSerialNumber(configId, sequenceValue);
        return serialNumbers;
    }

    private void updateSerialNumber(String configId, long newNumber) {
        //SQL->UPDATE PARTY_FEE_SERIAL_NUMBER SET (SEQUENCE_VALUE) = (:sequenceValue) WHERE CONFIG_ID = :configId
        Map<String, Object> paramMap = ParamMap.create().set(SerialNumberConfig.CONFIG_ID, configId)
                .set(SerialNumberConfig.SEQUENCE_VALUE, newNumber).toMap();
        super.update(CODE_PARTY_FEE_SERIAL_NUMBER, paramMap);
    }
}
