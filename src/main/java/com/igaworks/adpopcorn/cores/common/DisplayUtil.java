package com.igaworks.adpopcorn.cores.common;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp conversion and the screen's ratios to the 720 x 1280 px design that the scaled sizes use.
 */
public class DisplayUtil {
	private static final double DESIGN_WIDTH = 720;
	private static final double DESIGN_HEIGHT = 1280;

	public static int dpToPx(Context context, int dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int getScreenWidth() {
		return screen().widthPixels;
	}

	public static double getWidthRatio() {
		return screen().widthPixels / DESIGN_WIDTH;
	}

	public static double getHeightRatio() {
		return screen().heightPixels / DESIGN_HEIGHT;
	}

	private static DisplayMetrics screen() {
		return Resources.getSystem().getDisplayMetrics();
	}
}
