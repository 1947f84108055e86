package com.igaworks.adpopcorn.style;

import android.graphics.Color;

import java.util.HashMap;

/**
 * The offerwall's style values by key. Colours are kept as "#rrggbb" strings and can be read both
 * with getString and, as an int colour, with getInt.
 */
public class StyleManager {
	private static StyleManager instance;

	private HashMap<String, Object> styles = new HashMap<String, Object>();

	public static synchronized StyleManager getInstance() {
		if (instance == null) {
			instance = new StyleManager();
		}
		return instance;
	}

	private StyleManager() {
		// list row
		styles.put("OFFERWALL_LIST_ITEM_HEIGHT", 85);
		styles.put("OFFERWALL_LIST_ITEM_DIVIDER_HEIGHT", 1);
		styles.put("OFFERWALL_TOSS_MEDIA_MODE", false);
		styles.put("OFFERWALL_THEME_COLOR", "#2272eb");
		styles.put("DISABLE_CAMPAIGN_BADGE", false);
		styles.put("CAMPAIGN_LIST_BG_COLOR", "#ffffff");
		styles.put("COMING_SOON_LAYOUT_BG_COLOR", "#f2f2f5");
		styles.put("CAMPAIGN_LIST_DIVIDER_COLOR", "#eeeeee");
		styles.put("CAMPAIGN_LIST_APP_ICON_SIZE", new APSize(60, 60));
		styles.put("CAMPAIGN_LIST_TITLE_TEXT_SIZE_DP", 15);
		styles.put("CAMPAIGN_LIST_TITLE_TEXT_COLOR", "#585865");
		styles.put("CAMPAIGN_LIST_BADGE_SIZE", new APSize(54, 18));
		styles.put("CAMPAIGN_LIST_COMING_SOON_BADGE_SIZE", new APSize(64, 18));
		styles.put("CAMPAIGN_LIST_BADGE_TEXT_SIZE_DP", 10);
		styles.put("CAMPAIGN_LIST_REWARD_VIEW_SIZE", new APSize(72, 30));
		styles.put("CAMPAIGN_LIST_REWARD_VIEW_TEXT_SIZE_DP", 14);
		styles.put("CAMPAIGN_LIST_REWARD_VIEW_TEXT_COLOR", "#2272eb");
		styles.put("CAMPAIGN_LIST_REWARD_VIEW_CHECKED_TEXT_COLOR", "#ffffff");
		styles.put("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR", "#2272eb");
		styles.put("CAMPAIGN_LIST_REWARD_VIEW_STROKE_DP", 1);
		styles.put("CAMPAIGN_LIST_REWARD_VIEW_CORNER_ROUND_DP", 4);

		// feed card; a resource id of -100 means the bundled asset is used
		styles.put("FEED_OFFERWALL_LIST_REWARD_ICON_RESOURCE_ID", -100);
		styles.put("FEED_OFFERWALL_LIST_REWARD_ICON_RESOURCE_SIZE", new APSize(14, 14));
		styles.put("FEED_OFFERWALL_LIST_REWARD_ICON_COLOR", "#2272eb");

		// detail dialog
		styles.put("DIALOG_BG_OPACITY", 60);
		styles.put("TOP_BAR_HEIGHT", 56);
		styles.put("TOP_BAR_BG_COLOR", "#ffffff");
		styles.put("TOP_BAR_BACK_BTN_RESOURCE_ID", -100);
		styles.put("TOP_BAR_BACK_BTN_RESOURCE_SIZE", new APSize(24, 24));
		styles.put("TOP_BAR_BACK_BTN_L_PADDING", 16);
		styles.put("TOP_BAR_BACK_BTN_R_PADDING", 16);
		styles.put("TOP_BAR_TEXT_COLOR", "#222222");
		styles.put("TOP_BAR_TEXT_SIZE_DP", 18);
		styles.put("TOP_BAR_TEXT_BOLD", true);
		styles.put("OFFERWALL_NAVIGATION_TOP_BAR_FAQ_BTN_TEXT_SIZE_DP", 14);
		styles.put("OFFERWALL_NAVIGATION_TOP_BAR_FAQ_BTN_TEXT_COLOR", "#585865");
	}

	/**
	 * Changes one style value: an Integer, a Boolean, an APSize or a "#rrggbb" colour, as the key's
	 * default is.
	 */
	public void setStyle(String key, Object value) {
		styles.put(key, value);
	}

	public int getInt(String key) {
		Object value = styles.get(key);
		if (value instanceof String) {
			return Color.parseColor((String) value);
		}
		return (Integer) value;
	}

	public String getString(String key) {
		return (String) styles.get(key);
	}

	public boolean getBoolean(String key) {
		return (Boolean) styles.get(key);
	}

	public APSize getSize(String key) {
		return (APSize) styles.get(key);
	}
}
