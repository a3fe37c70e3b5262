/*
 * Plugs Glide into the banner library's ImageLoader. createImageView supplies a plain ImageView,
 * and displayImage loads whatever path object it is given into that view through Glide.
 */
package com.demo.lijiang.loaders;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    public GlideImageLoader() {
        super();
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
