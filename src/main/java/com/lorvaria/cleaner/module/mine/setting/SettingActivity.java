/*
 * Shows the settings layout and hands clicks on its single entry to SettingClickListener, which is
 * given this activity; the screen holds no other state.
 */
package com.lorvaria.cleaner.module.mine.setting;

import android.app.Activity;
import android.os.Bundle;

import com.lorvaria.cleaner.R;

import unnamed.SettingClickListener;

/** The settings screen: one entry, which opens the app's details page. */
public class SettingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.setting_entry).setOnClickListener(new SettingClickListener(this));
    }
}
