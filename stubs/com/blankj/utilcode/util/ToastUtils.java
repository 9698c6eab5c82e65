package com.blankj.utilcode.util;

import android.widget.Toast;

import com.lorvaria.base.CommonApp;

/** Stand-in for utilcode's ToastUtils (its AAR needs androidx libraries not served here): a short toast. */
public class ToastUtils {
    public static void showShort(CharSequence text) {
        Toast.makeText(CommonApp.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
