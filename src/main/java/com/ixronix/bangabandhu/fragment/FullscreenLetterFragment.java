/*
 * A full-screen dialog with a black, title-less theme. Its image is the static
 * LetterDetailsActivity.letterDrawable, so that drawable must be loaded before the dialog is
 * shown. newInstance sets no arguments, so the caller must supply the "title" argument before the
 * view is created.
 */
package com.ixronix.bangabandhu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ixronix.bangabandhu.R;
import com.ixronix.bangabandhu.activity.LetterDetailsActivity;

/**
 * Shows the letter image last loaded by LetterDetailsActivity full screen under the "title"
 * argument; a tap closes it.
 */
public class FullscreenLetterFragment extends DialogFragment {

    public static FullscreenLetterFragment newInstance() {
        return new FullscreenLetterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it sits in onCreate and not
        // in onCreateView.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fullscreen_letter, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(getArguments().getString("title"));
        ((ImageView) view.findViewById(R.id.image)).setImageDrawable(LetterDetailsActivity.letterDrawable);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the root view closes the dialog.
                dismiss();
            }
        });
        return view;
    }
}
