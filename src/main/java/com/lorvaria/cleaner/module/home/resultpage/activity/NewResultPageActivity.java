/*
 * Reads a function number from the launch intent and picks the matching result text. Taps on the
 * text go to ResultPageClickListener, which is given this activity, and the button finishes the
 * activity.
 */
package com.lorvaria.cleaner.module.home.resultpage.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.lorvaria.cleaner.R;

import unnamed.ResultPageClickListener;
import unnamed.StringHelper;

/** Shows which function finished: 1 junk cleaned, 2 phone boosted, else done. */
public class NewResultPageActivity extends Activity {
    public Button actionButton;
    public ResultHelper resultHelper = new ResultHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_page);
        // The key passes through StringHelper.get, which returns it unchanged, so senders must use
        // the same literal. A missing extra reads as 0 and shows the generic done text.
        int function = getIntent().getIntExtra(StringHelper.get(""), 0);
        TextView resultText = findViewById(R.id.result_text);
        resultText.setText(function == 1 ? R.string.result_clean
                : function == 2 ? R.string.result_boost : R.string.result_done);
        resultText.setOnClickListener(new ResultPageClickListener(this));
        actionButton = findViewById(R.id.action_button);
        actionButton.setOnClickListener(view -> finish());
    }
}
