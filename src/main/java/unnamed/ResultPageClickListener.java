/*
 * Click listener that clicks the activity's actionButton, calls resultHelper.handleClick, then
 * reports the clicked view to SensorsDataAutoTrackHelper.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class ResultPageClickListener implements View.OnClickListener {
    public final NewResultPageActivity activity;

    @Override
    public final void onClick(View view) {
        // performClick runs the action button's own click listener right away, so its work happens
        // before handleClick.
        activity.actionButton.performClick();
        activity.resultHelper.handleClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public ResultPageClickListener(NewResultPageActivity newResultPageActivity) {
        this.activity = newResultPageActivity;
    }
}
