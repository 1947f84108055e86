package com.igaworks.adpopcorn.cores.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an image off the main thread and sets it on a view on the main thread. A failed
 * download leaves the view as it was.
 */
public class ImageDownloader {

	/**
	 * The image is scaled to width x height when both are above 0. The last parameter is unused.
	 */
	public static void download(Context context, final String url, final ImageView view, final int width,
			final int height, Object unused) {
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					InputStream in = connection.getInputStream();
					Bitmap decoded = BitmapFactory.decodeStream(in);
					in.close();
					connection.disconnect();
					if (decoded == null) {
						return;
					}
					final Bitmap bitmap = width > 0 && height > 0
							? Bitmap.createScaledBitmap(decoded, width, height, true) : decoded;
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							view.setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
