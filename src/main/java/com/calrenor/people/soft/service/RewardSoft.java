/*
 * Mutable result holder filled through setters; code is a primitive int, so it reads 0 until set,
 * and every String field stays null until set.
 */
package com.calrenor.people.soft.service;

/*
    奖励信息同步到人事系统的结果：code 取 JsonObject 的成功/失败码，businessId 为人事系统返回的记录序号，
    失败时 data 为异常堆栈
 */
public class RewardSoft {

    private int code;

    private String message;

    /**
     * The same record sequence number that PeopleSoft.businessId carries.
     */
    private String businessId;

    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
