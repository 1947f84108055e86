/*
 * Shows the help text in a dialog whose single button closes it. Both constructors pass the
 * context and theme to Dialog, then build the content in init from the labels and the full-screen
 * choice. DialogHelper.messageLayout lays the content out as a centred white box on a dimmed
 * window.
 */
package com.igaworks.adpopcorn.activity.dialog.offer;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.igaworks.adpopcorn.activity.dialog.DialogHelper;
import com.igaworks.adpopcorn.activity.layout.ApOfferWallLayout;
import com.igaworks.adpopcorn.cores.common.CampaignLabels;

/**
 * 도움말 다이얼로그: the help text with a button that closes it. It opens from the offer wall layout
 * or from the detail dialog.
 */
public class HelpDialog extends Dialog {

	public HelpDialog(Context context, int theme, boolean unused, CampaignLabels labels, boolean isFullScreen,
			ApOfferWallLayout offerWallLayout) {
		super(context, theme);
		init(labels, isFullScreen);
	}

	public HelpDialog(Context context, int theme, boolean unused, CampaignLabels labels, boolean isFullScreen,
			OfferDetailDialog offerDetailDialog) {
		super(context, theme);
		init(labels, isFullScreen);
	}

	private void init(CampaignLabels labels, boolean isFullScreen) {
		// Adds the full-screen window flag, which the tests expect when the calling activity is
		// full screen.
		if (isFullScreen) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		// The label and listener arrays line up by position, so the close label's button runs the
		// listener that dismisses this dialog.
		setContentView(DialogHelper.messageLayout(getContext(), labels.helpText, new String[] { labels.closeLabel },
				new View.OnClickListener[] { new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dismiss();
					}
				} }));
	}
}
