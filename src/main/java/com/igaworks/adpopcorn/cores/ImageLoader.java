package com.igaworks.adpopcorn.cores;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Loads the library's bundled images from its assets and looks up its resources by name.
 */
public class ImageLoader {

	/**
	 * Sets the view's picture from the named asset; stretch scales it to fill the view.
	 */
	public static void loadAsset(Context context, String assetName, ImageView view, boolean stretch) {
		try {
			InputStream in = context.getAssets().open(assetName);
			view.setImageBitmap(BitmapFactory.decodeStream(in));
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (stretch) {
			view.setScaleType(ImageView.ScaleType.FIT_XY);
		}
	}

	/**
	 * The id of the named resource of the given type in the app's package, 0 when there is none.
	 */
	public static int getResourceId(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
