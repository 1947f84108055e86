/*
 * A test helper that serves the bundled reward image over local HTTP, so image downloads run end
 * to end. It also waits on the main looper until a downloaded bitmap reaches a view.
 */
package com.igaworks.adpopcorn;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Serves a 48 x 48 PNG on 127.0.0.1 for the download tests.
 */
public class ImageServer {
	private HttpServer server;
	public String url;

	public ImageServer() throws IOException {
		final byte[] png = Files.readAllBytes(Paths.get("src/main/assets/igaw_ap_ic_reward.png"));
		// Port 0 lets the system pick a free port; the port actually used is read back into url
		// once the server is running.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Each request to this path gets a 200 with the whole file and its exact length.
		server.createContext("/icon.png", exchange -> {
			exchange.sendResponseHeaders(200, png.length);
			exchange.getResponseBody().write(png);
			exchange.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/icon.png";
	}

	public void stop() {
		server.stop(0);
	}

	/** Runs the main looper until the view shows a downloaded picture, for at most 5 s. */
	public static Bitmap awaitBitmap(ImageView view) throws InterruptedException {
		// 250 rounds of 20 ms give the 5 s limit. Each round idles the paused main looper so the
		// setImageBitmap that the download thread posted can run.
		for (int i = 0; i < 250 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// If no bitmap arrived in time, the cast or the getBitmap call throws and fails the test.
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}
}
