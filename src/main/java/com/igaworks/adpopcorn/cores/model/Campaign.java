package com.igaworks.adpopcorn.cores.model;

import java.text.DecimalFormat;

/**
 * One offerwall campaign, as the calling app hands it to the list row and the detail dialog.
 */
public class Campaign {
	private String campaignKey;
	private String title;
	private String iconUrl;
	private int type;
	private int displayTag;
	private boolean comingSoon;
	private String description;
	private String rewardUnit;
	private int rewardAmount;

	/**
	 * @param displayTag 1 new, 2 hot, 3 closing soon, anything else none
	 */
	public Campaign(String campaignKey, String title, String iconUrl, int type, int displayTag, boolean comingSoon,
			String description, String rewardUnit, int rewardAmount) {
		this.campaignKey = campaignKey;
		this.title = title;
		this.iconUrl = iconUrl;
		this.type = type;
		this.displayTag = displayTag;
		this.comingSoon = comingSoon;
		this.description = description;
		this.rewardUnit = rewardUnit;
		this.rewardAmount = rewardAmount;
	}

	public String getCampaignKey() {
		return campaignKey;
	}

	public String getTitle() {
		return title;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public int getType() {
		return type;
	}

	public int getDisplayTag() {
		return displayTag;
	}

	public boolean isComingSoon() {
		return comingSoon;
	}

	/**
	 * The reward amount grouped by three digits, e.g. "100,000"; empty when there is none.
	 */
	public String getReward() {
		return rewardAmount > 0 ? new DecimalFormat("###,###").format(rewardAmount) : "";
	}

	public String getDescription() {
		return description;
	}

	public String getRewardUnit() {
		return rewardUnit;
	}

	public int getRewardAmount() {
		return rewardAmount;
	}
}
