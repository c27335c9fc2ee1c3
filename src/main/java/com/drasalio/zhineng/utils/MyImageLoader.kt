/*
 * Implements the chat list's ImageLoader with Glide, tied to the context passed in; each avatar
 * shows ic_avatar as its placeholder until the url's image is loaded.
 */
package com.drasalio.zhineng.utils

import android.content.Context
import android.widget.ImageView
import cn.jiguang.imui.commons.ImageLoader
import com.bumptech.glide.Glide
import com.drasalio.zhineng.R

/**
 * Loads the chat list's avatars through Glide.
 */
class MyImageLoader(private val context: Context) : ImageLoader {

    override fun loadAvatarImage(avatarImageView: ImageView, url: String?) {
        Glide.with(context).load(url).placeholder(R.drawable.ic_avatar).into(avatarImageView)
    }
}
