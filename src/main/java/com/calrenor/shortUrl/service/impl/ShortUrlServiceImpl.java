/*
 * Creates and reads short URL records through DefaultService on the k_short_url table.
 */
package com.calrenor.shortUrl.service.impl;

import com.calrenor.kduck.service.DefaultService;
import com.calrenor.kduck.service.ValueMap;
import com.calrenor.shortUrl.service.ShortUrl;
import com.calrenor.shortUrl.service.ShortUrlService;

import io.seruco.encoding.base62.Base62;

import java.util.Date;

import org.springframework.stereotype.Service;

@Service
public class ShortUrlServiceImpl extends DefaultService implements ShortUrlService {

    @Override
    public String generalShortUrl(String urlOrigin, String itemId) {

        ShortUrl shortUrl = new ShortUrl();
        shortUrl.setUrlOrigin(urlOrigin);
        shortUrl.setItemId(itemId);
        shortUrl.setCreateDate(new Date());

        // add must fill in urlId, since it is read right after; a missing id throws at getBytes.
        super.add(TABLE_CODE, shortUrl);
        Base62 base62 = Base62.createInstance();
        // The code returned is the Base62 text of the id's bytes, not the raw id that
        // getSHortUrlById expects.
        return new String(base62.encode(shortUrl.getUrlId().getBytes()));
    }

    @Override
    public ValueMap getSHortUrlById(String urlId) {
        return super.get(TABLE_CODE, urlId);
    }
}
