package com.calrenor.portal.mailbox.web.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Body of a ranking reply from the mailbox OpenAPI: a message and the ranked posts. Fields the
 * remote side adds beyond these (such as its result code) are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Mailbox {

    private String info;

    private List<MailboxData> data;

    public Mailbox(){

    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<MailboxData> getData() {
        return data;
    }

    public void setData(List<MailboxData> data) {
        this.data = data;
    }
}
