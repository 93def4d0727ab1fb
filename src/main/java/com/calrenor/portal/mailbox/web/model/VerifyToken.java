package com.calrenor.portal.mailbox.web.model;

/**
 * Reply of the mailbox OpenAPI verifyLogin call: a result code (300 means success), a message,
 * and on success the data carrying the token.
 */
public class VerifyToken {

    private Integer code;

    private String info;

    private MailboxData data;

    public VerifyToken(){

    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public MailboxData getData() {
        return data;
    }

    public void setData(MailboxData data) {
        this.data = data;
    }
}
