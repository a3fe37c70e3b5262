// Stand-in for youth banner's ImageLoader (com.youth.banner.loader, not served by any registry): the
// loader a banner asks for each page: createImageView makes the page's view (a plain ImageView unless
// overridden) and displayImage fills it from the page's path, as the subclass decides.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
