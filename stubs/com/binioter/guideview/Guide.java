// Stand-in for the GuideView library: a built guide. show adds a full-window overlay (the mask with
// the target left showing, and the components placed around it) to the activity's window and
// reports shown; dismiss removes it and reports dismissed, once.
package com.binioter.guideview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class Guide {
    private final GuideBuilder config;
    private GuideOverlay overlay;
    private ViewGroup host;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    public void show(Activity activity) {
        if (overlay != null) return;
        host = (ViewGroup) activity.getWindow().getDecorView();
        overlay = new GuideOverlay(activity, config, this);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : config.components) {
            overlay.addComponent(component, component.getView(inflater));
        }
        host.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.visibilityListener != null) config.visibilityListener.onShown();
    }

    public void dismiss() {
        if (overlay == null) return;
        host.removeView(overlay);
        overlay = null;
        host = null;
        if (config.visibilityListener != null) config.visibilityListener.onDismiss();
    }
}
