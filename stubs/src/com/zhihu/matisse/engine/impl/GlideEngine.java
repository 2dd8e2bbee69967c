// Stand-in for Matisse's com.zhihu.matisse.engine.impl.GlideEngine (com.zhihu.android:matisse is not served anywhere
// reachable): loads the picker's thumbnails with the served Glide.
package com.zhihu.matisse.engine.impl;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideEngine {

    /**
     * Takes no placeholder Drawable, unlike Matisse's loadThumbnail.
     */
    public void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri) {
        Glide.with(context).asBitmap().load(uri).override(resize, resize).centerCrop().into(imageView);
    }
}
