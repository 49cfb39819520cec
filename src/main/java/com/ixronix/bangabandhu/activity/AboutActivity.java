/*
 * Shows a fixed text screen whose font size is read from the "font" preferences under key "size",
 * defaulting to 18 when nothing is stored. A back control returns to the previous screen, and a
 * text size control passes the text view to the TextSizeChanger dialog.
 */
package com.ixronix.bangabandhu.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixronix.bangabandhu.R;
import com.ixronix.bangabandhu.util.TextSizeChanger;

public class AboutActivity extends AppCompatActivity {
    private SharedPreferences mPrefs;
    private Activity mActivity;
    private TextView textView;
    private LinearLayout textSize;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        // Kept as a field so the anonymous click listener below can pass the activity, because
        // inside the listener this refers to the listener, not the activity.
        mActivity = this;
        textView = findViewById(R.id.textView);
        textSize = findViewById(R.id.text_size);

        // initializing sharedPreference
        mPrefs = getSharedPreferences("font", MODE_PRIVATE);
        // setting text size of the text view
        textView.setTextSize(mPrefs.getInt("size", 18));

        findViewById(R.id.drawer_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        textSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextSizeChanger.showTextChangeDialog(mActivity, textView);
            }
        });
    }
}
