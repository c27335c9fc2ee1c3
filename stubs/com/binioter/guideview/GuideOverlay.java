// Stand-in for the GuideView library: the overlay view a Guide adds to the window. It draws the mask
// (with a rounded hole over the target unless the target is overlaid) and places each component's
// view by its anchor, fit position and offsets, kept inside the window.
package com.binioter.guideview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws and lays out the overlay a Guide adds to the window. onDraw fills the whole view with the
 * mask colour at the builder's alpha and uses an even-odd path to cut a rounded hole at the
 * target, unless the target is overlaid. onLayout finds the target's bounds relative to this view
 * and places each child by its component's anchor and fit position. It then clamps the child
 * inside the view before adding the dp offsets. Children and components are paired by index, so
 * addComponent adds both together.
 */
class GuideOverlay extends ViewGroup {
    private static final int ANCHOR_LEFT = 1;
    private static final int ANCHOR_TOP = 2;
    private static final int ANCHOR_RIGHT = 3;
    private static final int ANCHOR_BOTTOM = 4;
    private static final int FIT_START = 16;
    private static final int FIT_END = 48;

    private final GuideBuilder config;
    private final Guide guide;
    private final List<Component> components = new ArrayList<>();
    private final Rect target = new Rect();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();

    GuideOverlay(Context context, GuideBuilder config, Guide guide) {
        super(context);
        this.config = config;
        this.guide = guide;
        setWillNotDraw(false);
        int base = config.fullingColorId != 0
                ? context.getResources().getColor(config.fullingColorId, context.getTheme())
                : Color.BLACK;
        maskPaint.setColor(Color.argb(config.alpha, Color.red(base), Color.green(base), Color.blue(base)));
    }

    void addComponent(Component component, View view) {
        components.add(component);
        addView(view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
    }

    @Override
    protected void measureChild(View child, int parentWidthSpec, int parentHeightSpec) {
        LayoutParams lp = child.getLayoutParams();
        int w = lp.width == LayoutParams.MATCH_PARENT
                ? MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY)
                : getChildMeasureSpec(parentWidthSpec, 0, lp.width);
        int h = lp.height == LayoutParams.MATCH_PARENT
                ? MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY)
                : getChildMeasureSpec(parentHeightSpec, 0, lp.height);
        child.measure(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        findTarget();
        int width = r - l;
        int height = b - t;
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Component c = components.get(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int x;
            int y;
            switch (c.getAnchor()) {
                case ANCHOR_LEFT:
                    x = target.left - w;
                    y = fit(c.getFitPosition(), target.top, target.bottom, h);
                    break;
                case ANCHOR_TOP:
                    x = fit(c.getFitPosition(), target.left, target.right, w);
                    y = target.top - h;
                    break;
                case ANCHOR_RIGHT:
                    x = target.right;
                    y = fit(c.getFitPosition(), target.top, target.bottom, h);
                    break;
                case ANCHOR_BOTTOM:
                    x = fit(c.getFitPosition(), target.left, target.right, w);
                    y = target.bottom;
                    break;
                default: // over the target
                    x = fit(c.getFitPosition(), target.left, target.right, w);
                    y = fit(c.getFitPosition(), target.top, target.bottom, h);
                    break;
            }
            x = Math.max(0, Math.min(x, width - w)) + Math.round(c.getXOffset() * density);
            y = Math.max(0, Math.min(y, height - h)) + Math.round(c.getYOffset() * density);
            child.layout(x, y, x + w, y + h);
        }
    }

    /** Where a piece of the given size starts along the target's span, by fit position. */
    private static int fit(int fitPosition, int start, int end, int size) {
        if (fitPosition == FIT_START) return start;
        if (fitPosition == FIT_END) return end - size;
        return (start + end - size) / 2;
    }

    /** The target's bounds in this overlay's coordinates; with no target, an empty spot mid-window. */
    private void findTarget() {
        View view = config.targetView;
        if (view == null || !view.isAttachedToWindow()) {
            target.set(getWidth() / 2, getHeight() / 2, getWidth() / 2, getHeight() / 2);
            return;
        }
        int[] at = new int[2];
        int[] own = new int[2];
        view.getLocationInWindow(at);
        getLocationInWindow(own);
        int left = at[0] - own[0];
        int top = at[1] - own[1];
        target.set(left, top, left + view.getWidth(), top + view.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (config.alpha == 0) return;
        maskPath.reset();
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (!config.overlayTarget && config.targetView != null && !target.isEmpty()) {
            float corner = config.highTargetCornerPx;
            maskPath.addRoundRect(new RectF(target), corner, corner, Path.Direction.CW);
        }
        canvas.drawPath(maskPath, maskPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only for touches no component took.
        if (config.outsideTouchable) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // After this touch finishes dispatching, so the view isn't removed mid-dispatch.
            post(guide::dismiss);
        }
        return true;
    }
}
