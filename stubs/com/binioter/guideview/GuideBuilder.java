// Stand-in for the GuideView library: collects how a guide overlay looks (target view, mask alpha
// and colour, corner of the highlight, touch behaviour, components) and builds the Guide.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    View targetView;
    int alpha = 255;
    int highTargetCornerPx;
    int fullingColorId;
    boolean overlayTarget;
    boolean outsideTouchable;
    final List<Component> components = new ArrayList<>();
    OnVisibilityChangedListener visibilityListener;

    public GuideBuilder setTargetView(View view) {
        targetView = view;
        return this;
    }

    /** Mask opacity, 0 (clear) to 255 (opaque). */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
        return this;
    }

    /** Corner radius, in px, of the hole the mask leaves around the target. */
    public GuideBuilder setHighTargetCorner(int cornerPx) {
        highTargetCornerPx = cornerPx;
        return this;
    }

    /** Colour resource of the mask. */
    public GuideBuilder setFullingColorId(int colorResId) {
        fullingColorId = colorResId;
        return this;
    }

    /** True covers the target with the mask too; false leaves it showing through a hole. */
    public GuideBuilder setOverlayTarget(boolean overlay) {
        overlayTarget = overlay;
        return this;
    }

    /**
     * True lets touches outside the components pass through to what lies beneath; false makes
     * the overlay take them, and a tap on it dismisses the guide.
     */
    public GuideBuilder setOutsideTouchable(boolean touchable) {
        outsideTouchable = touchable;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        visibilityListener = listener;
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }
}
