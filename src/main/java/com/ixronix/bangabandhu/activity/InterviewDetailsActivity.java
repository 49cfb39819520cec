/*
 * Displays an interview transcript that arrives as HTML in the intent extra "text", using the same
 * stored font size and text size dialog as the other reading screens. The YouTube id comes in the
 * "yt" extra, is held in vidId, and is forwarded unchanged to YoutubeActivity when the play
 * control is pressed. A back control closes the screen.
 */
package com.ixronix.bangabandhu.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixronix.bangabandhu.R;
import com.ixronix.bangabandhu.util.TextSizeChanger;

public class InterviewDetailsActivity extends AppCompatActivity {
    private SharedPreferences mPrefs;
    private Activity mActivity;
    private TextView textView;
    private String vidId;
    private LinearLayout textSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_details);

        mActivity = this;
        textView = findViewById(R.id.textView);
        textSize = findViewById(R.id.text_size);

        // initializing sharedPreference
        mPrefs = getSharedPreferences("font", MODE_PRIVATE);
        // setting text size of the text view
        textView.setTextSize(mPrefs.getInt("size", 18));


        // Both extras are read here during onCreate, and the video button reads vidId only when
        // clicked, which is after this has run; without an intent the screen shows a toast and
        // calls finish.
        if (getIntent() != null) {
            String text = getIntent().getStringExtra("text");
            vidId = getIntent().getStringExtra("yt");
            // Html.fromHtml turns markup in the transcript, such as bold tags, into styled spans
            // instead of showing it as literal text.
            textView.setText(Html.fromHtml(text));
        } else {
            Toast.makeText(mActivity, "Unknown error occurred!", Toast.LENGTH_SHORT).show();
            finish();
        }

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

        findViewById(R.id.start_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(InterviewDetailsActivity.this, YoutubeActivity.class).putExtra("yt", vidId));
            }
        });
    }
}
