/*
 * Short URL creation and lookup against the k_short_url table named by TABLE_CODE.
 */
package com.calrenor.shortUrl.service;

import com.calrenor.kduck.service.ValueMap;

public interface ShortUrlService {

    String TABLE_CODE = "k_short_url";

    String generalShortUrl(String urlOrigin, String itemId);

    ValueMap getSHortUrlById(String urlId);


}
