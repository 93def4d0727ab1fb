/*
 * Global event on/off flag held in CacheHelper under the EventSwitch key. getEventStatus reports
 * enabled while nothing is stored, so events stay on until disableEvent runs.
 */
package com.calrenor.sync.handler;

import com.calrenor.kduck.cache.CacheHelper;

public class EventSwitchCondition {
    static String KEY = "EventSwitch";

    public EventSwitchCondition() {
    }

    public static void disableEvent() {
        CacheHelper.put(KEY, Boolean.FALSE);
    }

    public static void enableEvent() {
        CacheHelper.put(KEY, Boolean.TRUE);
    }

    public static boolean getEventStatus() {
        Boolean status = CacheHelper.get(KEY, Boolean.class);
        if (status == null) {
            return true;
        } else {
            return status;
        }
    }

}
