/*
 * Mutable holder for one mailbox entry's sort value, titles, link and token, read and written
 * through getters and setters.
 */
package com.calrenor.portal.mailbox.web.model;

public class MailboxData {

    private Integer sort;

    /**
     * The underscore and camel-case full-title fields start equal, but only setTitle_whole writes
     * both; after setTitleWhole("A"), getTitle_whole still returns the earlier value.
     */
    private String title_whole;

    private String titleWhole;

    private String title;

    private String url;

    private String token;


    /**
     * Leaves every field null until setters run.
     */
    public MailboxData(){

    }

    public MailboxData(Integer sort, String title_whole, String title, String url, String token){
        this.sort = sort;
        this.title_whole = title_whole;
        // Both title fields take the same argument, so the two full-title getters agree right
        // after construction.
        this.titleWhole = title_whole;
        this.title = title;
        this.url = url;
        this.token = token;
    }



    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getTitle_whole() {
        return title_whole;
    }

    public void setTitle_whole(String title_whole) {
        this.title_whole = title_whole;
        this.titleWhole = title_whole;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitleWhole() {
        return titleWhole;
    }

    public void setTitleWhole(String titleWhole) {
        this.titleWhole = titleWhole;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
