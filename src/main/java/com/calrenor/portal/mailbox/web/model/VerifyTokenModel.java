package com.calrenor.portal.mailbox.web.model;

/**
 * Result of verifyLogin as returned to the caller: the info (the remote message, or the front page
 * link on failure) and the token, which is null on failure.
 */
public class VerifyTokenModel {

    private String info;

    private String token;

    public VerifyTokenModel(){

    }

    public VerifyTokenModel(String info, String token){
        this.info = info;
        this.token = token;
    }

    public String getInfo() {
        return info;
    }

    public String getToken() {
        return token;
    }
}
