package com.ixronix.bangabandhu.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.ixronix.bangabandhu.R;

/**
 * A story's reading screen: the about screen's layout, back and text-size controls, showing the
 * "text" extra as HTML.
 */
public class ReadActivity extends AboutActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.textView)).setText(Html.fromHtml(getIntent().getStringExtra("text")));
    }
}
