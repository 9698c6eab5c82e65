package com.xm.ark.support.functions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.xm.ark.support.functions.setting.SettingBean;

/** Stand-in for the maker's SDK: opens the system's details page of this app. */
public class FunctionEntrance {
    public static void launchSettingActivity(Context context, SettingBean settingBean) {
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }
}
