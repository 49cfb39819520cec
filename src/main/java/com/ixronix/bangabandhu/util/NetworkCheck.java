/*
 * Shows the parsing-error string as a short toast, for example when MapsActivity's load fails.
 */
package com.ixronix.bangabandhu.util;

import android.content.Context;
import android.widget.Toast;

import com.ixronix.bangabandhu.R;

public class NetworkCheck {
    public static void showParsingError(Context context) {
        Toast.makeText(context, R.string.parsing_error, Toast.LENGTH_SHORT).show();
    }
}
