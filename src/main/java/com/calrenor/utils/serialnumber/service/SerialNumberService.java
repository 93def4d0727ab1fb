/*
 * Contract for managing serial number rules and issuing numbers from them by rule code; the batch
 * form returns genNum numbers and the single form returns one.
 */
package com.calrenor.utils.serialnumber.service;

import java.util.List;

public interface SerialNumberService {

    /**
     * 无意义的配置CODE
     */
    String TODO_CODE = "TODO";

    /**
     * 党费编号
     */
    String CODE_PARTY_FEE_SERIAL_NUMBER = "PARTY_FEE_SERIAL_NUMBER";

    /**
     * 保存编号配置信息
     * @param config 配置信息
     */
    String addConfig(SerialNumberConfig config);

    void updateConfig(SerialNumberConfig config);

    void deleteConfig(String[] configIds);

    SerialNumberConfig getConfig(String configId);

    SerialNumberConfig getConfigByCode(String configCode);

    List<SerialNumberConfig> listConfig();

    /**
     * Looks the rule up by its configCode, not by its id.
     */
    String generateSerialNumber(String configCode);

    String[] generateSerialNumber(String configCode, int genNum);

}
