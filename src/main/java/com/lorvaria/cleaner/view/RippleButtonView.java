/*
 * A FrameLayout that builds one centered TextView filling it, colored from a resource; callers set
 * the text through getTvBtn. Only the constructor that takes attributes exists, so code cannot
 * create it from a Context alone.
 */
package com.lorvaria.cleaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvaria.cleaner.R;

/** A button view holding one text. */
public class RippleButtonView extends FrameLayout {
    private final TextView tvBtn;

    public RippleButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvBtn = new TextView(context);
        tvBtn.setGravity(Gravity.CENTER);
        tvBtn.setTextColor(context.getColor(R.color.button_text));
        addView(tvBtn, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTvBtn() {
        return tvBtn;
    }
}
