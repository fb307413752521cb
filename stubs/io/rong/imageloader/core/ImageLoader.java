/*
 * Stand-in for the IM SDK's image loader: hands on to Universal Image Loader.
 */
package io.rong.imageloader.core;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ImageLoader {

  private static final ImageLoader instance = new ImageLoader();

  public static ImageLoader getInstance() {
    return instance;
  }

  public void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
    com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    // Initializes lazily with a default configuration; Universal Image Loader itself throws when
    // displayImage comes before init.
    if (!loader.isInited()) {
      loader.init(ImageLoaderConfiguration.createDefault(imageView.getContext().getApplicationContext()));
    }
    loader.displayImage(uri, imageView, options.options);
  }
}
