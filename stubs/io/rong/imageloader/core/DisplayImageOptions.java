/*
 * Stand-in for the IM SDK's image display options: Universal Image Loader's, cached in memory.
 */
package io.rong.imageloader.core;

public class DisplayImageOptions {

  final com.nostra13.universalimageloader.core.DisplayImageOptions options =
      new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true).build();
}
