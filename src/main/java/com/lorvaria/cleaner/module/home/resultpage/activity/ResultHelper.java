/*
 * handleClick only logs a fixed page and event pair through EventTracker; nothing else is
 * recorded.
 */
package com.lorvaria.cleaner.module.home.resultpage.activity;

import unnamed.EventTracker;

/** Reports a click on the result page. */
public class ResultHelper {
    public void handleClick() {
        EventTracker.trackEvent("result_page", "click");
    }
}
