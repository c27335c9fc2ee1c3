// Stand-in for the ShadowLayout library: a plain FrameLayout around its child (no drawn shadow),
// so the layouts that wrap buttons in it inflate and lay out as before.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
