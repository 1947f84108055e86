/*
 * Robolectric tests, at xhdpi density (2 px per dp), of the offerwall list row and feed card. Each
 * test builds a row through a factory method or the constructor, binds a campaign whose icon comes
 * from a local ImageServer, and checks views found by numeric id. Style and label values come from
 * the shared StyleManager and CampaignLabels singletons. Any test that changes a style restores
 * its default in a finally block, so later tests see the defaults.
 */
package com.igaworks.adpopcorn.activity.campaignlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.igaworks.adpopcorn.ImageServer;
import com.igaworks.adpopcorn.cores.ParticipationStore;
import com.igaworks.adpopcorn.cores.common.CampaignLabels;
import com.igaworks.adpopcorn.cores.common.DisplayUtil;
import com.igaworks.adpopcorn.cores.model.Campaign;
import com.igaworks.adpopcorn.style.StyleManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class CampaignListItemViewTest {
	private Activity activity;
	private ImageServer server;
	private CampaignLabels cl = CampaignLabels.getInstance();
	private StyleManager style = StyleManager.getInstance();

	@Before
	public void setUp() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		server = new ImageServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * The key is "key" plus the type, the same key the participation test stores its flags under;
	 * the description is empty and the reward unit is "P".
	 */
	private Campaign campaign(int type, int displayTag, boolean comingSoon, int amount) {
		return new Campaign("key" + type, "Title " + type, server.url, type, displayTag, comingSoon, "", "P", amount);
	}

	/**
	 * Builds a default list row and binds the campaign to it unselected, since bind's fourth
	 * argument is false, as the coming-soon test shows.
	 */
	private CampaignListItemView bound(int type, int displayTag, int amount) {
		CampaignListItemView row = CampaignListItemView.createListItem(activity, false, false, 0, false);
		row.bind(row, activity, campaign(type, displayTag, false, amount), false, false, 0);
		return row;
	}

	/**
	 * Ids are the plain numbers the row gives its views: for example 4 is the title, 7 the reward
	 * text and 10 the type badge.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void boundRowShowsTheCampaign() throws Exception {
		CampaignListItemView row = bound(1, 1, 500);

		assertEquals("Title 1", text(row, 4));
		assertEquals("500", text(row, 7));
		assertEquals(cl.installBadgeLabel, text(row, 10));
		// Type 1 falls in the install badge group, so the play icon (id 2) stays hidden. Display
		// tag 1 shows the corner badge (id 9) with a picture, and the selection bar (id 11) is
		// hidden on an unselected row.
		assertEquals(View.GONE, row.findViewById(2).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(9).getVisibility());
		assertNotNull(((ImageView) row.findViewById(9)).getDrawable());
		assertEquals(View.GONE, row.findViewById(11).getVisibility());
		// The served image is 48 px wide, so a width of 128 shows the row scales the download
		// instead of showing it as served.
		assertEquals(128, ImageServer.awaitBitmap((ImageView) row.findViewById(1)).getWidth());
	}

	@Test
	public void bindIconDownloadsAtTheConfiguredIconSize() throws Exception {
		CampaignListItemView row = CampaignListItemView.createWithTopMargin(activity, 10, 0, false);
		ImageView icon = (ImageView) row.findViewById(1);

		row.bindIcon(row, campaign(1, 0, false, 1));

		// The default icon style is 60 x 60 dp, which at xhdpi is (int)(60 * 2 + 0.5) = 120 px.
		assertEquals(DisplayUtil.dpToPx(activity, 60), ImageServer.awaitBitmap(icon).getWidth());
	}

	@Test
	public void feedCardShowsTintedRewardIconAndShadow() {
		CampaignListItemView card = new CampaignListItemView(activity, false, 0, 0, 2, false);

		ImageView rewardIcon = (ImageView) card.findViewById(2);
		assertNotNull(rewardIcon.getDrawable());
		// With no style change, the feed card's reward icon is the bundled asset (resource id
		// -100) tinted with the default reward icon colour in MULTIPLY mode, and it is 14 dp wide.
		assertEquals(new PorterDuffColorFilter(Color.parseColor("#2272eb"), PorterDuff.Mode.MULTIPLY),
				rewardIcon.getColorFilter());
		assertEquals(DisplayUtil.dpToPx(activity, 14), rewardIcon.getLayoutParams().width);
		ViewGroup main = (ViewGroup) card.getChildAt(0);
		ImageView shadow = (ImageView) main.getChildAt(2);
		assertNotNull(shadow.getDrawable());
		assertEquals(ImageView.ScaleType.FIT_XY, shadow.getScaleType());

		// A real resource id makes the card load that drawable instead of the asset. The finally
		// block puts -100 back because StyleManager is shared by every test.
		style.setStyle("FEED_OFFERWALL_LIST_REWARD_ICON_RESOURCE_ID", android.R.drawable.star_on);
		try {
			card = new CampaignListItemView(activity, false, 0, 0, 2, false);
			assertNotNull(((ImageView) card.findViewById(2)).getDrawable());
		} finally {
			style.setStyle("FEED_OFFERWALL_LIST_REWARD_ICON_RESOURCE_ID", -100);
		}
	}

	@Test
	public void rewardTextShrinksAsItGrowsAndEmptyRewardHasNoBox() {
		CampaignListItemView row = bound(1, 0, 100000);
		assertEquals("100,000", text(row, 7));
		// An amount of 100,000 gives 12 dp text and 1,000,000 gives 10 dp, against the 14 dp
		// default kept by a short amount such as 10. The delta absorbs rounding in the px value.
		assertEquals(DisplayUtil.dpToPx(activity, 12), ((TextView) row.findViewById(7)).getTextSize(), 0.5);

		row = bound(1, 0, 1000000);
		assertEquals(DisplayUtil.dpToPx(activity, 10), ((TextView) row.findViewById(7)).getTextSize(), 0.5);

		row = bound(1, 0, 10);
		assertEquals(DisplayUtil.dpToPx(activity, 14), ((TextView) row.findViewById(7)).getTextSize(), 0.5);
		assertNotNull(row.findViewById(7).getBackground());

		// An amount of 0 makes Campaign.getReward return "", and the row then draws no reward box
		// behind the text.
		row = bound(1, 0, 0);
		assertEquals("", text(row, 7));
		assertNull(row.findViewById(7).getBackground());
	}

	@Test
	public void storedParticipationShowsItsLabelForItsTypes() {
		assertEquals("12,000", text(bound(7, 0, 12000), 7));

		// Flags go into the "participateFlag" preferences under each campaign's key. Types 7 and
		// 23 (participation group) then show the participated label and type 25 (join) shows the
		// joined label, each padded with a space on both sides. Install type 1 keeps showing its
		// amount.
		ParticipationStore.getInstance().putBoolean(activity, "participateFlag", "key7", true);
		ParticipationStore.getInstance().putBoolean(activity, "participateFlag", "key23", true);
		ParticipationStore.getInstance().putBoolean(activity, "participateFlag", "key25", true);
		ParticipationStore.getInstance().putBoolean(activity, "participateFlag", "key1", true);

		assertEquals(" " + cl.participatedLabel + " ", text(bound(7, 0, 12000), 7));
		assertEquals(" " + cl.participatedLabel + " ", text(bound(23, 0, 12000), 7));
		assertEquals(" " + cl.joinedLabel + " ", text(bound(25, 0, 12000), 7));
		assertEquals("12,000", text(bound(1, 0, 12000), 7));
	}

	@Test
	public void badgeAndPlayIconFollowTheType() {
		// Video types 16, 26 and 27 show the play icon with a drawable and the video badge;
		// execute type 6 hides the play icon.
		int[] videoTypes = { 16, 26, 27 };
		for (int type : videoTypes) {
			CampaignListItemView row = bound(type, 0, 1);
			assertEquals(View.VISIBLE, row.findViewById(2).getVisibility());
			assertNotNull(((ImageView) row.findViewById(2)).getDrawable());
			assertEquals(cl.videoBadgeLabel, text(row, 10));
		}
		assertEquals(cl.participationBadgeLabel, text(bound(23, 0, 1), 10));
		assertEquals(cl.joinBadgeLabel, text(bound(25, 0, 1), 10));
		CampaignListItemView row = bound(6, 0, 1);
		assertEquals(cl.executeBadgeLabel, text(row, 10));
		assertEquals(View.GONE, row.findViewById(2).getVisibility());
	}

	@Test
	public void cornerBadgeFollowsDisplayTagUnlessDisabled() {
		for (int tag = 1; tag <= 3; tag++) {
			assertEquals(View.VISIBLE, bound(1, tag, 1).findViewById(9).getVisibility());
		}
		// Tags 1 to 3 show the corner badge and tag 4 does not; the disable style hides it even
		// for tag 1.
		assertEquals(View.GONE, bound(1, 4, 1).findViewById(9).getVisibility());

		style.setStyle("DISABLE_CAMPAIGN_BADGE", true);
		try {
			assertEquals(View.GONE, bound(1, 1, 1).findViewById(9).getVisibility());
		} finally {
			style.setStyle("DISABLE_CAMPAIGN_BADGE", false);
		}
	}

	@Test
	public void comingSoonAndSelectionChangeTheRow() {
		assertEquals(style.getInt("CAMPAIGN_LIST_BG_COLOR"),
				((ColorDrawable) bound(1, 0, 1).findViewById(0).getBackground()).getColor());

		CampaignListItemView row = CampaignListItemView.createListItem(activity, false, false, 0, false);
		// The campaign's third argument true makes it coming soon, and bind's fourth argument true
		// selects the row.
		row.bind(row, activity, campaign(1, 0, true, 1), true, false, 0);

		assertEquals(style.getInt("COMING_SOON_LAYOUT_BG_COLOR"),
				((ColorDrawable) row.findViewById(0).getBackground()).getColor());
		// A coming-soon row uses the 64 dp coming-soon badge width and shows a 3 dp selection bar
		// 84 dp from the top.
		assertEquals(DisplayUtil.dpToPx(activity, 64), row.findViewById(10).getLayoutParams().width);
		ViewGroup.MarginLayoutParams bar = (ViewGroup.MarginLayoutParams) row.findViewById(11).getLayoutParams();
		assertEquals(DisplayUtil.dpToPx(activity, 84), bar.topMargin);
		assertEquals(DisplayUtil.dpToPx(activity, 3), bar.height);
		assertEquals(View.VISIBLE, row.findViewById(11).getVisibility());

		// Rebinding the same row unselected hides the bar again.
		row.bind(row, activity, campaign(1, 0, true, 1), false, false, 0);
		assertEquals(View.GONE, row.findViewById(11).getVisibility());
	}

	@Test
	public void layoutFollowsStyleAndMode() {
		CampaignListItemView plain = CampaignListItemView.createListItem(activity, false, false, 0, false);
		View iconColumn = (View) plain.findViewById(1).getParent();
		// The icon column takes the 85 dp default item height and is 90 dp wide; toss media mode
		// widens it to 100 dp.
		assertEquals(DisplayUtil.dpToPx(activity, 85), iconColumn.getLayoutParams().height);
		assertEquals(DisplayUtil.dpToPx(activity, 90), iconColumn.getLayoutParams().width);

		// These flag combinations size the row from the screen's ratio to the 720 px design width
		// instead of dp: 618 design px in one case and 600 in the other.
		assertEquals((int) (DisplayUtil.getWidthRatio() * 618),
				CampaignListItemView.createListItem(activity, true, true, 0, false).getLayoutParams().width);
		assertEquals((int) (DisplayUtil.getWidthRatio() * 600),
				CampaignListItemView.createListItem(activity, true, false, 1, false).getLayoutParams().width);
		CampaignListItemView scaled = CampaignListItemView.createListItem(activity, false, false, 0, true);
		// With the last factory argument true, view 14 gets a height of 163 design px scaled by
		// the screen's height ratio.
		assertEquals((int) (163 * DisplayUtil.getHeightRatio()), scaled.findViewById(14).getLayoutParams().height);

		CampaignListItemView styleThree = CampaignListItemView.createListItem(activity, false, false, 3, false);
		assertEquals(styleThree.findViewById(10).getParent(), ((ViewGroup) styleThree.findViewById(3)).getChildAt(0));

		style.setStyle("OFFERWALL_TOSS_MEDIA_MODE", true);
		try {
			View tossColumn = (View) CampaignListItemView.createListItem(activity, false, false, 0, false)
					.findViewById(1).getParent();
			assertEquals(DisplayUtil.dpToPx(activity, 100), tossColumn.getLayoutParams().width);
		} finally {
			style.setStyle("OFFERWALL_TOSS_MEDIA_MODE", false);
		}
	}
}
