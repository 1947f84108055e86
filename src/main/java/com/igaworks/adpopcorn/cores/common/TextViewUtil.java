package com.igaworks.adpopcorn.cores.common;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Text settings shared by the offerwall views, and the campaign type badge's text and colours.
 */
public class TextViewUtil {
	// badge groups: install (the rest), video (16, 26, 27), participation (7, 23), join (25), execute (6)
	private static final int[] BADGE_TEXT_COLORS = { Color.parseColor("#2272eb"), Color.parseColor("#d93b3b"),
			Color.parseColor("#2e8b44"), Color.parseColor("#7a45c8"), Color.parseColor("#c86a00") };
	private static final int[] BADGE_BG_COLORS = { Color.parseColor("#e6effd"), Color.parseColor("#fdeaea"),
			Color.parseColor("#e7f6ea"), Color.parseColor("#f1eafb"), Color.parseColor("#fdf1e2") };

	/**
	 * Sets the text, its size in dp, colour, typeface and style (bold overrides the style), and,
	 * when maxLines is above 0, the line limit, ending overflow as truncateAt says.
	 */
	public static void applyText(TextView view, String text, int textSizeDp, int color, Typeface typeface,
			int typefaceStyle, int maxLines, TextUtils.TruncateAt truncateAt, boolean bold) {
		view.setText(text);
		view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp);
		view.setTextColor(color);
		view.setTypeface(typeface, bold ? Typeface.BOLD : typefaceStyle);
		if (maxLines > 0) {
			view.setMaxLines(maxLines);
		}
		view.setEllipsize(truncateAt);
	}

	public static String getBadgeText(CampaignLabels labels, int type) {
		String[] texts = { labels.installBadgeLabel, labels.videoBadgeLabel, labels.participationBadgeLabel,
				labels.joinBadgeLabel, labels.executeBadgeLabel };
		return texts[badgeGroup(type)];
	}

	public static int getBadgeTextColor(int type) {
		return BADGE_TEXT_COLORS[badgeGroup(type)];
	}

	public static int getBadgeBgColor(int type) {
		return BADGE_BG_COLORS[badgeGroup(type)];
	}

	private static int badgeGroup(int type) {
		switch (type) {
		case 16:
		case 26:
		case 27:
			return 1;
		case 7:
		case 23:
			return 2;
		case 25:
			return 3;
		case 6:
			return 4;
		default:
			return 0;
		}
	}
}
