/*
 * Short URL record stored as a ValueMap, with typed getters and setters over four string keys. The
 * key constants are also read directly by the short URL services, for example ITEM_ID to find the
 * linked to-do item.
 */
package com.calrenor.shortUrl.service;

import com.calrenor.kduck.service.ValueMap;

import java.util.Date;
import java.util.Map;

public class ShortUrl extends ValueMap {

    public static final String URL_ID = "urlId";
    public static final String URL_ORIGIN = "urlOrigin";
    public static final String CREATE_DATE = "createDate";
    public static final String ITEM_ID = "itemId";

    public ShortUrl() {
    }

    public ShortUrl(Map<String, Object> map) {
        super(map);
    }

    public String getUrlId() {
        return super.getValueAsString(URL_ID);
    }

    public void setUrlId(String urlId) {
        super.setValue(URL_ID, urlId);
    }

    public String getUrlOrigin() {
        return super.getValueAsString(URL_ORIGIN);
    }

    public void setUrlOrigin(String urlOrigin) {
        super.setValue(URL_ORIGIN, urlOrigin);
    }

    /**
     * Read through ValueMap's date conversion; generalShortUrl sets it to the moment the record is
     * created.
     */
    public Date getCreateDate() {
        return super.getValueAsDate(CREATE_DATE);
    }

    public void setCreateDate(Date createDate) {
        super.setValue(CREATE_DATE, createDate);
    }

    public String getItemId() {
        return super.getValueAsString(ITEM_ID);
    }

    public void setItemId(String itemId) {
        super.setValue(ITEM_ID, itemId);
    }


}
