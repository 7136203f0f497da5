/*
 * Runs once at app start to prepare storage and image loading before any screen uses them. It
 * initializes the SD card paths and reads the saved allow_3g preference into a static flag,
 * defaulting to true. It then builds display options and a loader configuration and hands them to
 * the shared ImageLoader, which must be initialized before any image is displayed through it.
 */
package com.cm.hunshijie.business.lib;

import android.app.Application;
import android.graphics.Bitmap;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.utils.FileUtils;
import com.cm.hunshijie.business.utils.PrefUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;

public class MyApplication extends Application {

	public static boolean picMode;
	// 是否允许非WiFi网络下图片的加载
	public static boolean allowPic3G = true;

	@Override
	public void onCreate() {
		super.onCreate();

		FileUtils.initSDCard(getApplicationContext());

		allowPic3G = PrefUtils.getPrefBoolean(getApplicationContext(),
				"allow_3g", true);

		// RGB_565 uses two bytes per pixel instead of four, and the loading image also stands in
		// for empty URIs and for failed loads.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.image_loading)
				.showImageForEmptyUri(R.mipmap.image_loading)
				.showImageOnFail(R.mipmap.image_loading).bitmapConfig(Bitmap.Config.RGB_565)
				.cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc(true).
				cacheOnDisk(true).build();

		File cacheDir = new File(FileUtils.cachePath + "image/");
		System.out.println(cacheDir.getPath());

		// Three loader threads, a weak-reference memory cache with a size setting of 2 * 1024 *
		// 1024 = 2,097,152 bytes, and an unbounded disk cache in the image folder.
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(
				getApplicationContext())
				.threadPoolSize(3)
				.discCache(new UnlimitedDiskCache(cacheDir))
				.threadPriority(4)
				.denyCacheImageMultipleSizesInMemory().memoryCache(new WeakMemoryCache())
				.memoryCacheSize(2 * 1024 * 1024)
				.defaultDisplayImageOptions(options).build();

		ImageLoader.getInstance().init(configuration);

	}

}
