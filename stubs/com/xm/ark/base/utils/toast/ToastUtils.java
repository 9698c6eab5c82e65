package com.xm.ark.base.utils.toast;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for the maker's SDK: one toast at a time, the one shown before is cancelled. */
public class ToastUtils {
    private static Toast lastToast;

    public static void showSingleToast(Context context, String text) {
        if (lastToast != null) {
            lastToast.cancel();
        }
        lastToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        lastToast.show();
    }
}
