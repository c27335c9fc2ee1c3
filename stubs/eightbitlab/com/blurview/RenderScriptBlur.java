// Stand-in for the BlurView library's RenderScript blur algorithm: the blur itself is left out
// here; it carries the context the app hands to BlurView.setupWith.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur {
    final Context context;

    public RenderScriptBlur(Context context) {
        this.context = context;
    }
}
