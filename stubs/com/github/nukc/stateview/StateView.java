// Stand-in for the StateView library: a view laid over content that shows one of the states
// loading (a ProgressBar), empty (a text) or retry (a tappable text that calls the retry listener),
// and hides itself for the content state. The state views are plain views built in code.
package com.github.nukc.stateview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class StateView extends FrameLayout {
    public interface OnRetryClickListener {
        void onRetryClick();
    }

    private View loadingView;
    private View emptyView;
    private View retryView;
    private OnRetryClickListener onRetryClickListener;

    public StateView(Context context) {
        super(context);
        init();
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Covers the content while a state shows, so taps don't reach what lies underneath.
        setClickable(true);
        setVisibility(GONE);
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        onRetryClickListener = listener;
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = new ProgressBar(getContext());
            addView(loadingView, centered());
        }
        show(loadingView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = label("暂无内容");
            addView(emptyView, centered());
        }
        show(emptyView);
    }

    public void showRetry() {
        if (retryView == null) {
            retryView = label("加载失败，点击重试");
            retryView.setOnClickListener(v -> {
                showLoading();
                if (onRetryClickListener != null) onRetryClickListener.onRetryClick();
            });
            addView(retryView, centered());
        }
        show(retryView);
    }

    /** The content underneath is shown: this view steps aside. */
    public void showContent() {
        setVisibility(GONE);
    }

    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == state ? VISIBLE : GONE);
        }
        setVisibility(VISIBLE);
        bringToFront();
    }

    private TextView label(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#FF9A9AA2"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private static LayoutParams centered() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
