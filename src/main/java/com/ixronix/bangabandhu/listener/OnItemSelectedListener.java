/*
 * Callback for a tapped list row, given its view and adapter position.
 */
package com.ixronix.bangabandhu.listener;

import android.view.View;

public interface OnItemSelectedListener {
    void onItemSelected(View itemView, int position);
}
