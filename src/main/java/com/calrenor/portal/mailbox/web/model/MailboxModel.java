package com.calrenor.portal.mailbox.web.model;

import java.util.List;

/**
 * Ranking as returned to the caller: the remote message and the ranked posts.
 */
public class MailboxModel {

    private String info;

    private List<MailboxData> data;

    public MailboxModel(String info, List<MailboxData> data){
        this.info = info;
        this.data = data;
    }

    public String getInfo() {
        return info;
    }

    public List<MailboxData> getData() {
        return data;
    }
}
