package com.igaworks.adpopcorn.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.cores.common.CampaignLabels;
import com.igaworks.adpopcorn.cores.common.DisplayUtil;
import com.igaworks.adpopcorn.cores.common.TextViewUtil;

public class DialogHelper {

	/**
	 * The theme for this library's dialogs: translucent full screen when the calling activity's
	 * window is full screen, translucent without a title otherwise.
	 */
	public static int getDialogTheme(Context context) {
		if (context instanceof Activity && (((Activity) context).getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
			return android.R.style.Theme_Translucent_NoTitleBar_Fullscreen;
		}
		return android.R.style.Theme_Translucent_NoTitleBar;
	}

	/**
	 * A white box centred on a dimmed window, with the message and one button for each label, in
	 * order, that runs the listener at the same position.
	 */
	public static View messageLayout(Context context, String message, String[] buttonLabels,
			View.OnClickListener[] listeners) {
		int padding = DisplayUtil.dpToPx(context, 24);
		LinearLayout box = new LinearLayout(context);
		box.setOrientation(LinearLayout.VERTICAL);
		box.setBackgroundColor(Color.WHITE);
		box.setPadding(padding, padding, padding, padding / 2);

		TextView messageView = new TextView(context);
		TextViewUtil.applyText(messageView, message, 14, Color.parseColor("#585865"), null, 0, 0, null, false);
		box.addView(messageView);

		LinearLayout buttons = new LinearLayout(context);
		buttons.setGravity(Gravity.RIGHT);
		for (int i = 0; i < buttonLabels.length; i++) {
			TextView button = new TextView(context);
			TextViewUtil.applyText(button, buttonLabels[i], 15, Color.parseColor("#2272eb"), null, 0, 1, null, true);
			button.setPadding(padding, padding / 2, 0, padding / 2);
			button.setOnClickListener(listeners[i]);
			buttons.addView(button);
		}
		box.addView(buttons);

		FrameLayout dim = new FrameLayout(context);
		dim.setBackgroundColor(Color.parseColor("#99000000"));
		FrameLayout.LayoutParams boxParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		boxParams.leftMargin = padding;
		boxParams.rightMargin = padding;
		dim.addView(box, boxParams);
		return dim;
	}

	/**
	 * 이용 동의 다이얼로그: the agreement text with a decline and an agree button.
	 */
	public static class AgreementDialog extends Dialog {

		public AgreementDialog(Context context, int theme, View.OnClickListener declineListener,
				View.OnClickListener agreeListener, boolean unused) {
			super(context, theme);
			CampaignLabels labels = CampaignLabels.getInstance();
			setContentView(messageLayout(context, labels.agreementText,
					new String[] { labels.declineLabel, labels.agreeLabel },
					new View.OnClickListener[] { declineListener, agreeListener }));
		}
	}
}
