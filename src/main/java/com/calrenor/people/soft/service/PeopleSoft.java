/*
 * Carries the code, the message and, for reward syncs, the record sequence number of one personnel
 * system reply; the reward and polity constants name the two kinds of sync.
 */
package com.calrenor.people.soft.service;

/*
    人事系统接口一次调用的结果：RET_CODE（S 为成功）、PROCESS_MSG，奖励同步成功时还有 SEQNBR
 */
public class PeopleSoft {

    //奖励信息同步，解析回复时读取 SEQNBR
    public static final Integer reward = 1;

    //政治面貌同步
    public static final Integer polity = 2;

    //返回码
    private String code;

    //返回信息
    private String message;

    //人事系统中的记录序号
    private String businessId;

    /**
     * Leaves businessId null, as for a reply without SEQNBR.
     */
    public PeopleSoft(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public PeopleSoft(String code, String message, String businessId) {
        this.code = code;
        this.message = message;
        this.businessId = businessId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public String getBusinessId() {
        return businessId;
    }

    @Override
    public String toString() {
        // A null field prints as the text null inside the quotes.
        return "PeopleSoft{code='" + code + "', message='" + message + "', businessId='" + businessId + "'}";
    }
}
