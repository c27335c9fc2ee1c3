// Stand-in for the Aurora IMUI library's (cn.jiguang.imui) ImageLoader: the image loader handed to
// MsgListAdapter's constructor (the app's utils/MyImageLoader implements it).
package cn.jiguang.imui.commons;

import android.widget.ImageView;

public interface ImageLoader {

    /** Loads the image at {@code url} (a path or web address) into {@code avatarImageView}. */
    void loadAvatarImage(ImageView avatarImageView, String url);
}
