// Stand-in for the BlurView library: a FrameLayout. The real blur of what lies behind it is left
// out; once set up it lays a frosted veil (denser for a larger radius) under its children, so what
// it covers is obscured as the app intends.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    private ViewGroup blurRoot;
    private RenderScriptBlur algorithm;
    private float blurRadius = 16f;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts covering with the veil; returns this view so the radius can be chained. */
    public BlurView setupWith(ViewGroup rootView, RenderScriptBlur blurAlgorithm) {
        blurRoot = rootView;
        algorithm = blurAlgorithm;
        invalidate();
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        blurRadius = radius;
        invalidate();
        return this;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (blurRoot != null) {
            int alpha = (int) Math.min(220f, 60f + blurRadius * 14f);
            canvas.drawColor(Color.argb(alpha, 40, 40, 46));
        }
        super.dispatchDraw(canvas);
    }
}
