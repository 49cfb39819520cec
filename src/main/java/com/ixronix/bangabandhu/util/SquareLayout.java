/*
 * A RelativeLayout that makes itself square by measuring with the width spec for both sides, so
 * the height follows whatever width the parent allows.
 */
package com.ixronix.bangabandhu.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {

    public SquareLayout(final Context context) {
        super(context);
    }

    public SquareLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * RelativeLayout only has this four-argument constructor from API 21, hence the annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SquareLayout(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * An exact width of 300px gives an exact height of 300px; a non-exact width passes its mode
     * and bound to the height as well.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // make width and height same before calling super method
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
