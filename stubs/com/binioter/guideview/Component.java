// Stand-in for the GuideView library: a piece of a guide overlay, placed next to the highlighted
// target view. getAnchor: 1 left of, 2 above, 3 right of, 4 below, 5 over the target.
// getFitPosition: 16 aligned to the target's start, 32 centred on it, 48 aligned to its end.
// Offsets are in dp.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
