package com.igaworks.adpopcorn.activity.layout;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The offer wall's layout, created by the calling app and handed to the detail dialog.
 */
public class ApOfferWallLayout extends FrameLayout {

	public ApOfferWallLayout(Context context) {
		super(context);
	}
}
