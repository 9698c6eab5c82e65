/*
 * Click listener for the settings entry: it opens the SDK's settings screen from the given
 * SettingActivity, using a default SettingBean, and then reports the click to the analytics
 * tracker.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.mine.setting.SettingActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.support.functions.FunctionEntrance;
import com.xm.ark.support.functions.setting.SettingBean;

public final class SettingClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FunctionEntrance.launchSettingActivity(activity, new SettingBean());
        // Called after the launch so the view click is recorded for analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
