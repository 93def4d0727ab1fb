// Stands in for the missing framework class com.calrenor.kduck.web.json.JsonPageObject.
package com.calrenor.kduck.web.json;

import com.calrenor.kduck.service.Page;

import java.util.List;

/**
 * A success answer holding one page of a list; the page's values are read when the answer is
 * written, so a count filled in after construction is reported.
 */
public class JsonPageObject extends JsonObject {

    private final Page page;

    public JsonPageObject(Page page, List<?> data) {
        super(data);
        this.page = page;
    }

    public int getCurrentPage() {
        return page.getCurrentPage();
    }

    public int getPageSize() {
        return page.getPageSize();
    }

    public long getCount() {
        return page.getCount();
    }
}
