/*
 * Checks HrDataComparator.compare on two HrUserInfo maps. When only excluded keys differ, it
 * returns null and logs nothing. Otherwise it returns an update that keeps the origin's userInfoId
 * and carries the fetched non-excluded keys, and it writes one DIFF_LOG_INFO row under the
 * origin's id for each changed property.
 */
package com.calrenor.sync.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.calrenor.BaseIT;
import com.calrenor.orguser.service.HrUserInfo;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class HrDataComparatorTest extends BaseIT {

    /**
     * A unique object id, so diffRows reads only rows written by this test.
     */
    private final String id = "cmp" + Long.toString(System.nanoTime(), 36);

    private List<String> diffRows() {
        // COALESCE shows a missing old or new value as '-', and ordering by property name fixes
        // the list order.
        return jdbc.queryForList("SELECT CONCAT(PROPERTY_NAME, '|', COALESCE(ORIGIN_VALUE, '-'), '|', COALESCE(FETCH_VALUE, '-'), '|', CLASS_NAME)"
                + " FROM DIFF_LOG_INFO WHERE OBJECT_ID = ? ORDER BY PROPERTY_NAME", String.class, id);
    }

    @Test
    void onlyChangedFieldsOutsideTheExcludedKeysMakeAnUpdateAndAreLogged() {
        HrUserInfo origin = new HrUserInfo(Map.of("userInfoId", id, "userCode", "C1", "mobile", "1", "email", "a@x", "orgName", "old"));

        HrUserInfo same = new HrUserInfo(Map.of("userInfoId", "remote", "userCode", "C1", "mobile", "1", "email", "a@x", "orgName", "new"));
        // Only userInfoId and orgName differ, and both are excluded, so there is no update and no
        // diff row.
        assertNull(HrDataComparator.compare(same, origin, HrUserInfo::new, "userInfoId", "orgName"));
        assertEquals(List.of(), diffRows());

        // mobile changed, sex new, orgName excluded; email is not sent, and only the keys sent are compared
        HrUserInfo fetched = new HrUserInfo(Map.of("userInfoId", "remote", "userCode", "C1", "mobile", "2", "sex", "M", "orgName", "new"));
        HrUserInfo update = HrDataComparator.compare(fetched, origin, HrUserInfo::new, "userInfoId", "orgName");
        // The update keeps the origin's userInfoId and the fetched userCode, mobile 2 and new sex
        // M. orgName is excluded, and email is absent because the fetched map does not send it.
        assertEquals(Map.of("userInfoId", id, "userCode", "C1", "mobile", "2", "sex", "M"), update);
        // Only mobile and sex are logged; sex had no origin value, hence the '-'.
        assertEquals(List.of("mobile|1|2|HrUserInfo", "sex|-|M|HrUserInfo"), diffRows());
    }
}
