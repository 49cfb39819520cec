/*
 * Shows a dialog whose seek bar changes a TextView's text size live and saves the size in the font
 * preferences when the user lets go. Progress 0 to 15 maps to sizes 10 to 25.
 */
package com.ixronix.bangabandhu.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public class TextSizeChanger {
    public static SharedPreferences mPrefs;
    public static SharedPreferences.Editor editor;

    public static void showTextChangeDialog(Context context, final TextView textView) {
        mPrefs = context.getSharedPreferences("font", Context.MODE_PRIVATE);
        editor = mPrefs.edit();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final SeekBar seekBar = new SeekBar(context);
        seekBar.setMax(15);
        // The stored size, 18 by default, becomes progress 8; the listener is attached later, so
        // this does not resize the text.
        seekBar.setProgress(mPrefs.getInt("size", 18) - 10);
        builder.setMessage("ফন্ট সাইজ পরিবর্তন করুন");
        builder.setView(seekBar);
        builder.show();

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                textView.setTextSize(10 + i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the size at release is saved, e.g. progress 6 stores 16.
                editor.putInt("size", seekBar.getProgress() + 10);
                editor.apply();
            }
        });
    }
}
