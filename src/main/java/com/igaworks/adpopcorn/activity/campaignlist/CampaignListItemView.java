/*
 * Builds, in code, the view for one row of a campaign list and later fills it from a Campaign. The
 * constructor picks one of two layouts: a feed card when uiStyleFlag is 2, otherwise a list row
 * with an icon, a title, a badge, a subtitle, a reward box and hidden selection bars. Each child
 * gets a small integer id, and bind and bindIcon find views by those ids to set the icon, text,
 * badge, reward or participation label and tag image. When scaleXY is set, sizes come from
 * DisplayUtil's width and height ratios; otherwise they come from dp values, and StyleManager keys
 * supply colours and most sizes. A factory or the constructor must run before bind, since bind
 * only finds views the constructor added.
 */
package com.igaworks.adpopcorn.activity.campaignlist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.activity.widget.RoundedImageView;
import com.igaworks.adpopcorn.cores.ImageLoader;
import com.igaworks.adpopcorn.cores.ParticipationStore;
import com.igaworks.adpopcorn.cores.common.DisplayUtil;
import com.igaworks.adpopcorn.cores.common.ImageDownloader;
import com.igaworks.adpopcorn.cores.common.CampaignLabels;
import com.igaworks.adpopcorn.cores.common.TextViewUtil;
import com.igaworks.adpopcorn.cores.model.Campaign;
import com.igaworks.adpopcorn.style.APSize;
import com.igaworks.adpopcorn.style.StyleManager;


/**
 * A FrameLayout whose whole child tree is built by the constructor, with no XML layout; the static
 * factories add the outer layout params that the chosen parent expects.
 */
public class CampaignListItemView extends FrameLayout {
	/**
	 * Kept so that bindIcon, which takes no Context argument, can convert dp to pixels and start
	 * the image download.
	 */
	private Context context;
	/**
	 * Read once from DisplayUtil at construction. In scaleXY mode, sizes are a base value times
	 * one of these ratios, e.g. 163 * heightRatio for the row height.
	 */
	private double widthRatio, heightRatio;

	/**
	 * The width argument is not read here. In the list-row branch, height is overwritten with the
	 * computed row height before it sizes the icon column.
	 */
	public CampaignListItemView(Context context,
			boolean isShowAnimation, int width, int height, int uiStyleFlag, boolean scaleXY) {
		super(context);

		this.context = context;

		widthRatio = DisplayUtil.getWidthRatio();
		heightRatio = DisplayUtil.getHeightRatio();

		// feed style card
		if(uiStyleFlag == 2){

			// Keeps a 720:376 image aspect at full screen width. On a 1080px-wide screen the card
			// image is 564px tall.
			int cardHeight = (int)scaleToCardHeight(DisplayUtil.getScreenWidth());


			LinearLayout mainLn = new LinearLayout(context);
			// The card's total height is the image plus a 10dp shadow strip plus the 69dp bottom
			// bar, e.g. 564px + 20px + 138px = 722px at a density of 2.
			mainLn.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, cardHeight + DisplayUtil.dpToPx(context, 10) + DisplayUtil.dpToPx(context, 69)));
			mainLn.setBackgroundColor(Color.parseColor("#ffffff"));
			mainLn.setOrientation(LinearLayout.VERTICAL);


			// A corner radius of 0 gives the card image square corners.
			RoundedImageView aImageView = new RoundedImageView(context,0);
			LinearLayout.LayoutParams aImageViewParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, cardHeight);
			aImageViewParam.gravity = Gravity.CENTER;
			aImageView.setLayoutParams(aImageViewParam);
			mainLn.addView(aImageView);


			// The 69dp bar under the image has 16dp side margins. It holds the text column on the
			// left and a fixed-size view on the right.
			LinearLayout bLn = new LinearLayout(context);
			LinearLayout.LayoutParams bLnParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(context, 69));
			bLnParam.leftMargin = DisplayUtil.dpToPx(context, 16);
			bLnParam.rightMargin = DisplayUtil.dpToPx(context, 16);
			bLnParam.gravity = Gravity.CENTER_VERTICAL;

			bLn.setLayoutParams(bLnParam);
			bLn.setGravity(Gravity.CENTER_VERTICAL);
			bLn.setOrientation(LinearLayout.HORIZONTAL);
			bLn.setBackgroundColor(Color.parseColor("#ffffff"));
			mainLn.addView(bLn);



			LinearLayout bLn_a = new LinearLayout(context);
			// Width 0 with weight 1.0 lets the text column take whatever bar width the 84dp
			// right-hand view leaves, minus its own 14dp right margin.
			LinearLayout.LayoutParams bLn_aParam = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
			bLn_aParam.rightMargin = DisplayUtil.dpToPx(context, 14);
			bLn_aParam.gravity = Gravity.CENTER_VERTICAL;
			bLn_a.setLayoutParams(bLn_aParam);
			bLn_a.setGravity(Gravity.CENTER_VERTICAL);
			bLn_a.setOrientation(LinearLayout.VERTICAL);
			bLn.addView(bLn_a);

			TextView aTextView = new TextView(context);
			LinearLayout.LayoutParams aTextViewParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(context, 21));
			aTextViewParam.bottomMargin = DisplayUtil.dpToPx(context, 2);
			aTextView.setSingleLine();
			aTextView.setLayoutParams(aTextViewParam);
			bLn_a.addView(aTextView);


			// An 18dp-high row under the title that lines up the reward icon and three text views.
			LinearLayout bLn_a_b = new LinearLayout(context);
			LinearLayout.LayoutParams bLn_a_bParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,	DisplayUtil.dpToPx(context, 18));
			bLn_a_bParam.gravity = Gravity.CENTER_VERTICAL;
			bLn_a_b.setGravity(Gravity.CENTER_VERTICAL);
			bLn_a_b.setLayoutParams(bLn_a_bParam);
			bLn_a_b.setOrientation(LinearLayout.HORIZONTAL);
			bLn_a.addView(bLn_a_b);


			ImageView bLn_a_bLeftImg = new ImageView(context);
			// The reward icon size is read in dp from StyleManager and converted to pixels here,
			// so the configured values are density independent.
			APSize rewardIconResourceSize = StyleManager.getInstance().getSize("FEED_OFFERWALL_LIST_REWARD_ICON_RESOURCE_SIZE");
			LinearLayout.LayoutParams bLn_a_bLeftImgParam = new LinearLayout.LayoutParams(
					DisplayUtil.dpToPx(context, rewardIconResourceSize.getWidth()),
					DisplayUtil.dpToPx(context, rewardIconResourceSize.getHeight()));
			bLn_a_bLeftImgParam.rightMargin = DisplayUtil.dpToPx(context, 4);
			bLn_a_bLeftImgParam.gravity = Gravity.CENTER;
			bLn_a_bLeftImg.setLayoutParams(bLn_a_bLeftImgParam);
			bLn_a_b.addView(bLn_a_bLeftImg);

			// When the configured resource id equals -100, a bundled asset is loaded instead. Any
			// other value is passed straight to setImageResource.
			if(StyleManager.getInstance().getInt("FEED_OFFERWALL_LIST_REWARD_ICON_RESOURCE_ID") == -100){
				// Resource Id not exist!
				ImageLoader.loadAsset(context, "igaw_ap_ic_reward.png", bLn_a_bLeftImg, false);
			} else {
				// Resource Id exist!
				bLn_a_bLeftImg.setImageResource(StyleManager.getInstance().getInt("FEED_OFFERWALL_LIST_REWARD_ICON_RESOURCE_ID"));
			}

			int leftImgColor = StyleManager.getInstance().getInt("FEED_OFFERWALL_LIST_REWARD_ICON_COLOR");
			// MULTIPLY tints the icon: each pixel is multiplied by the configured colour, so white
			// areas take that colour and transparent areas stay transparent.
			bLn_a_bLeftImg.setColorFilter(leftImgColor, PorterDuff.Mode.MULTIPLY);

			// Three single-line, 18dp-high text views follow the icon. They sit side by side,
			// spaced 4dp and then 2dp, with font padding off so they share one baseline height.
			TextView bLn_a_bLeftTxt = new TextView(context);
			bLn_a_bLeftTxt.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					DisplayUtil.dpToPx(context, 18)));
			bLn_a_bLeftTxt.setGravity(Gravity.CENTER);
			bLn_a_bLeftTxt.setSingleLine();
			bLn_a_bLeftTxt.setIncludeFontPadding(false);
			bLn_a_b.addView(bLn_a_bLeftTxt);

			TextView bLn_a_bUnitTxt = new TextView(context);
			LinearLayout.LayoutParams bLn_a_bUnitTxtParam = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					DisplayUtil.dpToPx(context, 18));
			bLn_a_bUnitTxtParam.leftMargin = DisplayUtil.dpToPx(context, 4);
			bLn_a_bUnitTxt.setSingleLine();
			bLn_a_bUnitTxt.setIncludeFontPadding(false);
			bLn_a_bUnitTxt.setLayoutParams(bLn_a_bUnitTxtParam);
			bLn_a_bUnitTxt.setGravity(Gravity.CENTER);
			bLn_a_bUnitTxt.setSingleLine();
			bLn_a_b.addView(bLn_a_bUnitTxt);

			TextView bLn_a_bSufixTxt = new TextView(context);
			LinearLayout.LayoutParams bLn_a_bSufixTxtParam = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					DisplayUtil.dpToPx(context, 18));
			bLn_a_bSufixTxtParam.leftMargin = DisplayUtil.dpToPx(context, 2);
			bLn_a_bSufixTxt.setSingleLine();
			bLn_a_bSufixTxt.setIncludeFontPadding(false);
			bLn_a_bSufixTxt.setLayoutParams(bLn_a_bSufixTxtParam);
			bLn_a_bSufixTxt.setGravity(Gravity.CENTER);
			bLn_a_bSufixTxt.setSingleLine();
			bLn_a_b.addView(bLn_a_bSufixTxt);

			// An 84×42dp view with centred text at the right end of the bar. The weighted column
			// to its left gives way so this view keeps its full size.
			TextView bLn_bTextView = new TextView(context);
			bLn_bTextView.setLayoutParams(new RelativeLayout.LayoutParams(
					DisplayUtil.dpToPx(context, 84),
					DisplayUtil.dpToPx(context, 42)));
			bLn_bTextView.setGravity(Gravity.CENTER);
			bLn.addView(bLn_bTextView);


			// FIT_XY stretches the shadow asset across the full width of a 10dp strip at the
			// bottom of the card.
			ImageView cImageView = new ImageView(context);
			cImageView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(context, 10)));
			cImageView.setScaleType(ImageView.ScaleType.FIT_XY);
			ImageLoader.loadAsset(context, "igaw_ap_card_shadow.png", cImageView, true);
			mainLn.addView(cImageView);



			// The card reuses ids 0–6 for different view kinds than the list row does: for
			// example, id 0 is the image here but a LinearLayout in the list row. Code that finds
			// views by id must know which layout was built.
			aImageView.setId(0);
			aTextView.setId(1);
			bLn_a_bLeftImg.setId(2);
			bLn_a_bLeftTxt.setId(3);
			bLn_a_bUnitTxt.setId(4);
			bLn_a_bSufixTxt.setId(5);
			bLn_bTextView.setId(6);


			addView(mainLn);


		}else{

			// These are base sizes 618×163 scaled by the display ratios. They are used only when
			// isShowAnimation is set; style 1 uses 600×158 instead.
			int defaultWidth = (int) (DisplayUtil.getWidthRatio() * 618);
			int defaultHeight = (int) (DisplayUtil.getHeightRatio() * 163);

			if(uiStyleFlag == 1){
				defaultWidth = (int) (DisplayUtil.getWidthRatio() * 600);
				defaultHeight = (int) (DisplayUtil.getHeightRatio() * 158);
			}

			LinearLayout mainLayout = new LinearLayout(context);
			// Both values are in dp. The row content gets listItemHeight minus listDividerHeight,
			// and the rest is left for the divider line.
			int listItemHeight = StyleManager.getInstance().getInt("OFFERWALL_LIST_ITEM_HEIGHT");
			int listDividerHeight = StyleManager.getInstance().getInt("OFFERWALL_LIST_ITEM_DIVIDER_HEIGHT"); 

			boolean isTossModeON = StyleManager.getInstance().getBoolean("OFFERWALL_TOSS_MEDIA_MODE");

			// There are three sizing modes. Animated rows get a fixed pixel size, scaleXY rows get
			// 163 scaled units of height, and all other rows get the configured dp height at full
			// width.
			if(isShowAnimation){
				FrameLayout.LayoutParams mainLoutParams = new FrameLayout.LayoutParams(defaultWidth, defaultHeight);
				mainLoutParams.gravity = Gravity.TOP;
				mainLayout.setLayoutParams(mainLoutParams);

				// height now carries the row height in pixels. The icon column below uses it, so
				// the icon area always spans the full row.
				height = defaultHeight;

			}else if(scaleXY){
				FrameLayout.LayoutParams mainLoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(163*heightRatio));
				mainLayout.setLayoutParams(mainLoutParams);

				height = (int)(163*heightRatio);

			}else{
				FrameLayout.LayoutParams mainLoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(context, listItemHeight));
				mainLayout.setLayoutParams(mainLoutParams);

				height = DisplayUtil.dpToPx(context, listItemHeight);
			}

			mainLayout.setOrientation(LinearLayout.VERTICAL);
			mainLayout.setId(14);


			LinearLayout itemLayout = new LinearLayout(context);
			LinearLayout.LayoutParams itemLoutParams = null;
			if(isShowAnimation){
				if(scaleXY){
					// The content height leaves room for the divider under it: 2 scaled units in
					// scaleXY mode, otherwise 1dp.
					itemLoutParams = new LinearLayout.LayoutParams(defaultWidth, defaultHeight - (int)(2*heightRatio));
				}else{
					itemLoutParams = new LinearLayout.LayoutParams(defaultWidth, defaultHeight - DisplayUtil.dpToPx(context, 1));
				}
			}else if(scaleXY){
				// 161 scaled units of content plus the 2-unit divider added later add up to the
				// 163-unit row height.
				itemLoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(161*heightRatio));
			}
			else{
				itemLoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(context, (listItemHeight - listDividerHeight)));
			}

			itemLayout.setLayoutParams(itemLoutParams);
			itemLayout.setOrientation(LinearLayout.HORIZONTAL);
			itemLayout.setGravity(Gravity.CENTER_VERTICAL);
			// Id 0 is the row background that bind recolours for coming-soon and normal campaigns.
			itemLayout.setId(0);

			LinearLayout.LayoutParams iconLoutParams = null;
			APSize appIconResourceSize = StyleManager.getInstance().getSize("CAMPAIGN_LIST_APP_ICON_SIZE");
			FrameLayout iconLayout = new FrameLayout(context);

			// The icon column is the icon width plus 40dp in this StyleManager mode, or plus 30dp
			// otherwise. Both are converted to pixels, and the column is as tall as the row.
			if(isTossModeON){
				iconLoutParams = new LinearLayout.LayoutParams(
						DisplayUtil.dpToPx(context, appIconResourceSize.getWidth() + 40), 
						height);
			}else{
				iconLoutParams = new LinearLayout.LayoutParams(
						DisplayUtil.dpToPx(context, appIconResourceSize.getWidth() + 30), 
						height);
			}

			iconLayout.setLayoutParams(iconLoutParams);

			RoundedImageView iconImgView;
			// The corner radius is 4dp for style 3. Otherwise it is 20 scaled units in scaleXY
			// mode or 10dp.
			if(uiStyleFlag != 3){
				if(scaleXY){
					iconImgView = new RoundedImageView(context, (int)(20 * widthRatio));

				}else {
					iconImgView = new RoundedImageView(context, DisplayUtil.dpToPx(context, 10));
				}
			} else {
				iconImgView = new RoundedImageView(context, DisplayUtil.dpToPx(context, 4));
			}

			FrameLayout.LayoutParams iconImgViewLoutParams = new FrameLayout.LayoutParams(
					DisplayUtil.dpToPx(context, appIconResourceSize.getWidth()),
					DisplayUtil.dpToPx(context, appIconResourceSize.getHeight()));

			// In this mode the icon sits left-aligned with 24dp before it and 16dp after it, and
			// FIT_XY stretches the image to the configured size. Otherwise it is centred in the
			// column.
			if(isTossModeON){
				iconImgViewLoutParams.leftMargin = DisplayUtil.dpToPx(context, 24);
				iconImgViewLoutParams.rightMargin = DisplayUtil.dpToPx(context, 16);
				iconImgViewLoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
				iconImgView.setScaleType(ImageView.ScaleType.FIT_XY);
			}else{
				iconImgViewLoutParams.gravity = Gravity.CENTER;
			}
			iconImgView.setLayoutParams(iconImgViewLoutParams);
			iconImgView.setId(1);
			iconLayout.addView(iconImgView);



			FrameLayout.LayoutParams iconCoverImgViewLoutParams = null;
			// A 37dp overlay (74 scaled units) centred over the icon. bind shows it with a play
			// image for some campaign types and hides it for the rest.
			ImageView iconCoverImgView = new ImageView(context);
			if(scaleXY){
				iconCoverImgViewLoutParams = new FrameLayout.LayoutParams((int)(74*widthRatio), (int)(74*widthRatio));
			}else{
				iconCoverImgViewLoutParams = new FrameLayout.LayoutParams(DisplayUtil.dpToPx(context, 37), DisplayUtil.dpToPx(context, 37));
			}

			if(isTossModeON){
				iconCoverImgViewLoutParams.leftMargin = DisplayUtil.dpToPx(context, 5);
			}
			iconCoverImgViewLoutParams.gravity = Gravity.CENTER;
			iconCoverImgView.setLayoutParams(iconCoverImgViewLoutParams);
			iconCoverImgView.setId(2);
			iconLayout.addView(iconCoverImgView);

			FrameLayout.LayoutParams outOfAppImgViewLoutParams = null;
			// A 40dp image (80 scaled units) at the column's top-left. bind uses it for the tag
			// artwork chosen by displayTag.
			ImageView outOfAppImgView = new ImageView(context);
			if(scaleXY){
				outOfAppImgViewLoutParams = new FrameLayout.LayoutParams((int)(80*widthRatio), (int)(80*heightRatio));
			}else{
				outOfAppImgViewLoutParams = new FrameLayout.LayoutParams(DisplayUtil.dpToPx(context, 40), DisplayUtil.dpToPx(context, 40));
			}
			outOfAppImgViewLoutParams.gravity = Gravity.LEFT;
			outOfAppImgView.setLayoutParams(outOfAppImgViewLoutParams);
			outOfAppImgView.setId(9);
			iconLayout.addView(outOfAppImgView);


			itemLayout.addView(iconLayout);

			//contentLayout
			LinearLayout contentLayout = new LinearLayout(context);
			// Weight 1.0 with width 0 lets the text column fill the space between the icon column
			// and the fixed-width reward box.
			LinearLayout.LayoutParams contentLoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
			contentLoutParams.rightMargin = DisplayUtil.dpToPx(context, 16);
			contentLayout.setLayoutParams(contentLoutParams);
			contentLayout.setOrientation(LinearLayout.VERTICAL);
			contentLayout.setGravity(Gravity.CENTER_VERTICAL);
			contentLayout.setId(3);


			TextView campaignTitleTextView = new TextView(context);
			LinearLayout.LayoutParams campaignTitleTextViewLoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// Style 3 has no gap under the title. The other styles put 5dp (10 scaled units)
			// between the title and the badge line.
			if(uiStyleFlag != 3){
				campaignTitleTextViewLoutParams.bottomMargin = (scaleXY ? (int)(10*heightRatio) : DisplayUtil.dpToPx(context, 5));
			}
			campaignTitleTextView.setLayoutParams(campaignTitleTextViewLoutParams);
			campaignTitleTextView.setId(4);
			campaignTitleTextView.setMaxLines(2);

			LinearLayout adTypeLayout = new LinearLayout(context);
			LinearLayout.LayoutParams adTypeLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			adTypeLayout.setLayoutParams(adTypeLayoutParams);
			adTypeLayout.setOrientation(LinearLayout.HORIZONTAL);
			adTypeLayout.setGravity(Gravity.CENTER_VERTICAL);


			//label
			TextView adTypeTextView = new TextView(context);
			APSize appBadgeSize = StyleManager.getInstance().getSize("CAMPAIGN_LIST_BADGE_SIZE");
			// The badge size comes from StyleManager. bind replaces these params with a
			// coming-soon or normal size on every call.
			LinearLayout.LayoutParams adTypeTextViewLoutParams = new LinearLayout.LayoutParams(
					DisplayUtil.dpToPx(context, appBadgeSize.getWidth()),
					DisplayUtil.dpToPx(context, appBadgeSize.getHeight()));
			// Style 3 left-aligns badge text with a 2dp gap beneath it. The other styles centre it
			// in a pill with a 5dp (10 scaled units) gap to its right.
			if(uiStyleFlag != 3){
				adTypeTextViewLoutParams.rightMargin = (scaleXY ? (int)(10*widthRatio) : DisplayUtil.dpToPx(context, 5));
				adTypeTextView.setGravity(Gravity.CENTER);
			}else {
				adTypeTextViewLoutParams.bottomMargin = DisplayUtil.dpToPx(context, 2);
				adTypeTextView.setGravity(Gravity.LEFT);
			}
			adTypeTextView.setLayoutParams(adTypeTextViewLoutParams);
			adTypeTextView.setId(10);
			adTypeTextView.setSingleLine();
			adTypeTextView.setIncludeFontPadding(false);


			TextView adSubTitleTextView = new TextView(context);
			// Width 0 and weight 1.0 let the subtitle take the rest of the badge line, with up to
			// two lines.
			LinearLayout.LayoutParams adSubTitlTextViewLoutParams = new LinearLayout.LayoutParams(
					0,
					LayoutParams.WRAP_CONTENT,
					1.0f);

			adSubTitleTextView.setLayoutParams(adSubTitlTextViewLoutParams);
			adSubTitleTextView.setId(5);
			adSubTitleTextView.setIncludeFontPadding(false);
			adSubTitleTextView.setMaxLines(2);

			// Style 3 puts the badge line above the title. The other styles put the title first
			// and the badge line under it.
			if(uiStyleFlag == 3){
				adTypeLayout.addView(adTypeTextView);
				adTypeLayout.addView(adSubTitleTextView);

				contentLayout.addView(adTypeLayout);
				contentLayout.addView(campaignTitleTextView);
			}else{
				contentLayout.addView(campaignTitleTextView);

				adTypeLayout.addView(adTypeTextView);
				adTypeLayout.addView(adSubTitleTextView);
				contentLayout.addView(adTypeLayout);
			}


			itemLayout.addView(contentLayout);

			LinearLayout rewardContainerLayout = new LinearLayout(context);
			// The reward box is as wide as the configured reward view. Its height wraps the single
			// reward text view, which has the configured width and height.
			APSize rewardSize = StyleManager.getInstance().getSize("CAMPAIGN_LIST_REWARD_VIEW_SIZE");
			LinearLayout.LayoutParams rewardContainerLayoutParams = new LinearLayout.LayoutParams(
					DisplayUtil.dpToPx(context, rewardSize.getWidth()),
					LayoutParams.WRAP_CONTENT);

			// The gap to the row's right edge is 15dp, or 24dp for style 3.
			if(uiStyleFlag != 3){
				rewardContainerLayoutParams.rightMargin = DisplayUtil.dpToPx(context, 15);
			}else {
				rewardContainerLayoutParams.rightMargin = DisplayUtil.dpToPx(context, 24);
			}

			rewardContainerLayout.setLayoutParams(rewardContainerLayoutParams);
			rewardContainerLayout.setOrientation(LinearLayout.VERTICAL);
			rewardContainerLayout.setGravity(Gravity.CENTER_VERTICAL);
			rewardContainerLayout.setId(6);

			TextView rewardTextView = new TextView(context);
			rewardTextView.setLayoutParams(new LinearLayout.LayoutParams(
					DisplayUtil.dpToPx(context, rewardSize.getWidth()),
					DisplayUtil.dpToPx(context, rewardSize.getHeight())));
			rewardTextView.setId(7);
			rewardTextView.setGravity(Gravity.CENTER);
			rewardContainerLayout.addView(rewardTextView);
			itemLayout.addView(rewardContainerLayout);

			mainLayout.addView(itemLayout);


			ImageView listDividerImgView = new ImageView(context);
			LinearLayout.LayoutParams dividerLoutParams = null;
			// The divider line is 2 scaled units or 1dp tall. Its colour is parsed from a
			// StyleManager string, so that string must be a colour Color.parseColor accepts.
			if(scaleXY){
				dividerLoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int)(2*heightRatio));
			}else{
				dividerLoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(context, 1));
			}
			listDividerImgView.setLayoutParams(dividerLoutParams);
			listDividerImgView.setBackgroundColor(Color.parseColor(StyleManager.getInstance().getString("CAMPAIGN_LIST_DIVIDER_COLOR")));
			listDividerImgView.setId(13);
			mainLayout.addView(listDividerImgView);
			addView(mainLayout);


			// This selection bar starts hidden. It overlays the FrameLayout directly, outside
			// mainLayout, so showing it does not shift the row contents.
			ImageView verticalDividerImgView = new ImageView(context);
			FrameLayout.LayoutParams verticalDividerImgViewLoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(context, 3));
			// The top margin puts the bar just below the row content: 163 scaled units, or the
			// configured row height minus the divider height in dp.
			verticalDividerImgViewLoutParams.topMargin = (scaleXY ? (int)(163*heightRatio) : DisplayUtil.dpToPx(context, listItemHeight - listDividerHeight));
			verticalDividerImgView.setLayoutParams(verticalDividerImgViewLoutParams);
			verticalDividerImgView.setBackgroundColor(Color.parseColor(StyleManager.getInstance().getString("OFFERWALL_THEME_COLOR")));
			verticalDividerImgView.setVisibility(View.GONE);
			verticalDividerImgView.setId(11);
			addView(verticalDividerImgView);


			// An 8dp (16 scaled units) strip at an 85dp (169 units) top offset. It starts hidden,
			// and bind keeps it hidden in both selection states.
			ImageView horizontalDividerLeftIv = new ImageView(context);
			FrameLayout.LayoutParams horizontalDividerLeftIvLoutParams = null;
			if(scaleXY){
				horizontalDividerLeftIvLoutParams = new FrameLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, 
						(int)(16*heightRatio));
				horizontalDividerLeftIvLoutParams.topMargin = (int)(169 *heightRatio);
			} else {
				horizontalDividerLeftIvLoutParams = new FrameLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, 
						DisplayUtil.dpToPx(context, 8));
				horizontalDividerLeftIvLoutParams.topMargin = DisplayUtil.dpToPx(context, 85);
				
			}

			horizontalDividerLeftIv.setLayoutParams(horizontalDividerLeftIvLoutParams);
			horizontalDividerLeftIv.setBackgroundColor(Color.parseColor(StyleManager.getInstance().getString("CAMPAIGN_LIST_DIVIDER_COLOR")));
			horizontalDividerLeftIv.setVisibility(View.GONE);
			horizontalDividerLeftIv.setId(12);
			addView(horizontalDividerLeftIv);
		}


	}



	/**
	 * Scales a width to card height at a 720:376 ratio, using double division before truncation.
	 * For example, 360 gives 188 and 1080 gives 564.
	 */
	private int scaleToCardHeight(int w){

		return (int)( (double)w / 720 * 376 );
	}

	/**
	 * Creates a list item view with the given top margin (ignored when 0).
	 */
	public static CampaignListItemView createWithTopMargin(Context context, int minHeight, int uiStyleFlag,boolean scaleXY) {
		
		// This uses non-animated sizing, so the row takes the StyleManager dp height or the scaled
		// height. The 0 width and height arguments do not affect the result.
		CampaignListItemView temp = new CampaignListItemView(context, false,0,0, uiStyleFlag,scaleXY);
		FrameLayout.LayoutParams loutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		if(minHeight !=0){
			loutParams.topMargin = minHeight;
		}
			
			
		temp.setLayoutParams(loutParams);
						
		return temp;

	}
	
	
	
	/**
	 * Creates a list item view; with animation it gets a fixed, ratio-scaled size.
	 */
	public static CampaignListItemView createListItem(Context context, boolean isShowAnimation, boolean isListAnimation, int uiStyleFlag,boolean scaleXY) {
		// With animation, the row gets a fixed size of 618×163 (600×158 for style 1) scaled by the
		// display ratios. The same numbers are passed to the constructor and set as outer layout
		// params.
		CampaignListItemView temp = null;
		int width = 0;
		int height = 0;
		if(isShowAnimation){
			
			width = (int) (DisplayUtil.getWidthRatio() * 618);
			height = (int) (DisplayUtil.getHeightRatio() * 163 );
			
			if(uiStyleFlag == 1){
				width = (int) (DisplayUtil.getWidthRatio() * 600);
				height = (int) (DisplayUtil.getHeightRatio() * 158);
			}
			
			temp = new CampaignListItemView(context, isShowAnimation, width, height, uiStyleFlag, scaleXY);
			LinearLayout.LayoutParams loutParams = new LinearLayout.LayoutParams(width, height);
			// With isListAnimation, AbsListView params suit an adapter-backed list. Otherwise
			// LinearLayout params are used for a LinearLayout parent.
			temp.setLayoutParams(isListAnimation?new AbsListView.LayoutParams(width, height):loutParams);			
		}else{
			
			// Without animation, both the width and height arguments stay 0. The outer params are
			// MATCH_PARENT both ways, and the inner layout's own height decides the row size.
			temp = new CampaignListItemView(context, isShowAnimation, width, height, uiStyleFlag, scaleXY);
			temp.setLayoutParams(new AbsListView.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		}
		
		
		return temp;
	}
	
	/**
	 * Fills a row built by the list-row branch from one Campaign. It looks views up by the ids
	 * that branch assigned, searching under parent, then sets the icon, title, badge, reward box,
	 * play overlay, tag image and selection bars.
	 */
	public void bind(View parent, Context context, Campaign campaign, boolean isSelected, boolean scaleXY, int uiStyleFlag){
		
		// A null campaign leaves the row exactly as it was last bound.
		if(campaign == null){
			return;
		}
		
		try{
			
			String btnImgUrl = campaign.getIconUrl();
			String title = campaign.getTitle();
			String adReward = campaign.getReward();
			int cpType = campaign.getType();
			String campaignKey = campaign.getCampaignKey();
			int displayTag = campaign.getDisplayTag();	
			
			CampaignLabels cl = CampaignLabels.getInstance();
			
			boolean isComingSoon = campaign.isComingSoon();
					
			// These casts match the list-row branch's view types. Any lookup that fails or
			// mismatches throws inside the try, and the catch below ends the whole binding.
			LinearLayout layoutBG = (LinearLayout) parent.findViewById(0);
			RoundedImageView listItemLogoImgView = (RoundedImageView) parent.findViewById(1);
			ImageView vedioImgView = (ImageView)parent.findViewById(2);
			LinearLayout campaignText = (LinearLayout) parent.findViewById(3);
			TextView campaignTitleTextView = (TextView) parent.findViewById(4);
			TextView extTextTv = (TextView)parent.findViewById(5);
			TextView rewardTextView = (TextView)parent.findViewById(7);
			ImageView outofAppImgView = (ImageView)parent.findViewById(9);
			TextView adTypeTextView = (TextView)parent.findViewById(10);
			
			ImageView verticalDividerImgView = (ImageView)parent.findViewById(11);
			ImageView horizontalDividerLeftIv = (ImageView)parent.findViewById(12);
			
			GradientDrawable checkedRewardBGDrawable = null;
			GradientDrawable unCheckedRewardBGDrawable = null;
			// Both reward backgrounds are rebuilt on each call from current StyleManager values.
			// Changed style values therefore show up on the next bind.
			if(uiStyleFlag != 3){
			
				// Two fully transparent gradient stops leave only the rounded stroke visible, so
				// an unparticipated reward shows as an outlined box.
				unCheckedRewardBGDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM ,new int[] {0, 0});
				unCheckedRewardBGDrawable.setShape(GradientDrawable.RECTANGLE);
				unCheckedRewardBGDrawable.setCornerRadius(
						DisplayUtil.dpToPx(context, StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_CORNER_ROUND_DP"))
						);
				unCheckedRewardBGDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
				unCheckedRewardBGDrawable.setStroke(DisplayUtil.dpToPx(context, StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_STROKE_DP")), Color.parseColor(StyleManager.getInstance().getString("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR")));
				
				
				// A participated reward gets a box filled with the line colour and outlined in the
				// same colour.
				checkedRewardBGDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM ,new int[] {StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR"), StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR")});
				checkedRewardBGDrawable.setShape(GradientDrawable.RECTANGLE);
				checkedRewardBGDrawable.setCornerRadius(
						DisplayUtil.dpToPx(context, StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_CORNER_ROUND_DP"))
						);
				checkedRewardBGDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
				checkedRewardBGDrawable.setStroke(DisplayUtil.dpToPx(context, StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_STROKE_DP")), Color.parseColor(StyleManager.getInstance().getString("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR")));
				
			} else {
				// In style 3 both states are filled with the line colour and drawn without a
				// stroke.
				unCheckedRewardBGDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM ,new int[] {StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR"), StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR")});
				unCheckedRewardBGDrawable.setShape(GradientDrawable.RECTANGLE);
				unCheckedRewardBGDrawable.setCornerRadius(
						DisplayUtil.dpToPx(context, StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_CORNER_ROUND_DP"))
						);
				unCheckedRewardBGDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
				
				checkedRewardBGDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM ,new int[] {StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR"), StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR")});
				checkedRewardBGDrawable.setShape(GradientDrawable.RECTANGLE);
				checkedRewardBGDrawable.setCornerRadius(
						DisplayUtil.dpToPx(context, StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_CORNER_ROUND_DP"))
						);
				checkedRewardBGDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
				
			}
			
			// The badge text, text colour and fill colour each depend only on the campaign type,
			// through TextViewUtil.
			int tagTextColor = TextViewUtil.getBadgeTextColor(cpType);
			int tagBgColor   = TextViewUtil.getBadgeBgColor(cpType);   // 전체 컬러
			
			String badgeText = TextViewUtil.getBadgeText(cl, cpType);
			
			// The icon is requested at 128 scaled units square, or 64dp square.
			if(scaleXY)
				ImageDownloader.download(context, btnImgUrl, listItemLogoImgView, (int)(128 * widthRatio) ,(int)(128 * widthRatio) ,null);
			else
				ImageDownloader.download(context, btnImgUrl, listItemLogoImgView, DisplayUtil.dpToPx(context, 64) ,DisplayUtil.dpToPx(context, 64) ,null);
			

			layoutBG.setBackgroundColor(Color.TRANSPARENT);
			
			//background color칠하기 
			APSize appBadgeSize = StyleManager.getInstance().getSize("CAMPAIGN_LIST_BADGE_SIZE");
			APSize comingSoonBadgeSize = StyleManager.getInstance().getSize("CAMPAIGN_LIST_COMING_SOON_BADGE_SIZE");
			
			GradientDrawable visibleDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM ,new int[] {tagBgColor, tagBgColor});		
			// Coming-soon campaigns get their own row background and badge size. In both branches
			// the badge keeps its 5dp (10 scaled units) right gap.
			if(isComingSoon){
				int comingSoonLineColor = StyleManager.getInstance().getInt("COMING_SOON_LAYOUT_BG_COLOR");
				layoutBG.setBackgroundColor(comingSoonLineColor);
				
				LinearLayout.LayoutParams visibleDrawableParams = new LinearLayout.LayoutParams(
						DisplayUtil.dpToPx(context, comingSoonBadgeSize.getWidth()), 
						DisplayUtil.dpToPx(context, comingSoonBadgeSize.getHeight()));
				if(scaleXY){
					visibleDrawableParams.rightMargin = (int)(10*widthRatio);
				}else {
					visibleDrawableParams.rightMargin = DisplayUtil.dpToPx(context, 5);
				}
				adTypeTextView.setLayoutParams(visibleDrawableParams);
				// A radius of half the badge height gives pill ends. For example, a 20dp badge at
				// density 2 is 40px tall and gets a 20px radius.
				visibleDrawable.setCornerRadius(
						DisplayUtil.dpToPx(context, comingSoonBadgeSize.getHeight()) / 2
						);
			}else {
				int normalLineColor = StyleManager.getInstance().getInt("CAMPAIGN_LIST_BG_COLOR");
				layoutBG.setBackgroundColor(normalLineColor);
				
				LinearLayout.LayoutParams visibleDrawableParams = new LinearLayout.LayoutParams(
						DisplayUtil.dpToPx(context, appBadgeSize.getWidth()), 
						DisplayUtil.dpToPx(context, appBadgeSize.getHeight()));
				if(scaleXY){
					visibleDrawableParams.rightMargin = (int)(10*widthRatio);
				}else {
					visibleDrawableParams.rightMargin = DisplayUtil.dpToPx(context, 5);
				}
				adTypeTextView.setLayoutParams(visibleDrawableParams);
				visibleDrawable.setCornerRadius(
						DisplayUtil.dpToPx(context, appBadgeSize.getHeight()) / 2
						);
			}
			
			visibleDrawable.setShape(GradientDrawable.RECTANGLE);
			visibleDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
			
			
			// The title is limited to two lines and ends with an ellipsis when it is longer.
			TextViewUtil.applyText(campaignTitleTextView, title, StyleManager.getInstance().getInt("CAMPAIGN_LIST_TITLE_TEXT_SIZE_DP"), Color.parseColor(StyleManager.getInstance().getString("CAMPAIGN_LIST_TITLE_TEXT_COLOR")), null, 0, 2, TextUtils.TruncateAt.END,false);
			
			// The subtitle view is hidden for every campaign, whatever its contents.
			extTextTv.setVisibility(View.GONE);
			
			// campaign types that show a play icon
			if(cpType == 16 || cpType == 26 || cpType == 27 ){
				vedioImgView.setVisibility(View.VISIBLE);
				ImageLoader.loadAsset(context, "igaw_ap_ic_play.png", vedioImgView, false);
			}else{
				vedioImgView.setVisibility(View.GONE);
			}
			String kwtText = null;
			boolean isKwt = false;
			
			// campaign types that show a label once participated
			if(cpType == 7 || cpType == 23){
				// Participation is read from ParticipationStore by campaign key, and false is the
				// default when nothing is stored. When the flag is set, the label replaces the
				// reward amount.
				isKwt = ParticipationStore.getInstance().getBoolean(context, "participateFlag", campaignKey, false);

				if(isKwt){
					kwtText = cl.participatedLabel;					
				}
			}
			
			// Type 25 checks the same stored flag but shows the joined label instead of the
			// participated label.
			if(cpType == 25){
				isKwt = ParticipationStore.getInstance().getBoolean(context, "participateFlag", campaignKey, false);
				
				if(isKwt){
					kwtText = cl.joinedLabel;					
				}
			}
			

			
			if(isKwt){
				// The label is padded with a space on each side, drawn in the checked text colour
				// and shown on the filled background.
				TextViewUtil.applyText(rewardTextView, " " + kwtText + " ", StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_TEXT_SIZE_DP"), Color.parseColor(StyleManager.getInstance().getString("CAMPAIGN_LIST_REWARD_VIEW_CHECKED_TEXT_COLOR")), null , 0, 1, TextUtils.TruncateAt.END,false);	
				rewardTextView.setBackgroundDrawable(checkedRewardBGDrawable);
			}else {
				// A null or empty reward leaves the box blank with no background. A non-empty
				// reward gets the outlined background.
				if(adReward != null && adReward.length() != 0){
					int rewardTextSize = StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_TEXT_SIZE_DP");
					// Longer amounts get smaller text. Starting from 14dp, a 9-character reward
					// drops to 10dp, a 7- or 8-character reward to 12dp, and 6 or fewer characters
					// stay at 14dp.
					if(adReward != null && adReward.length() >= 9){
						rewardTextSize -= 4;
					}else if(adReward != null && adReward.length() >= 7){
						rewardTextSize -= 2;
					}
					TextViewUtil.applyText(rewardTextView, adReward, rewardTextSize, Color.parseColor(StyleManager.getInstance().getString("CAMPAIGN_LIST_REWARD_VIEW_TEXT_COLOR")), null , 0, 1, TextUtils.TruncateAt.END,false);
					rewardTextView.setBackgroundDrawable(unCheckedRewardBGDrawable);
				}else{
					TextViewUtil.applyText(rewardTextView, "", StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_TEXT_SIZE_DP"), Color.parseColor(StyleManager.getInstance().getString("CAMPAIGN_LIST_REWARD_VIEW_CHECKED_TEXT_COLOR")), null , 0, 1, TextUtils.TruncateAt.END,false);	
					rewardTextView.setBackgroundDrawable(null);
				}
				
			}
	
			TextViewUtil.applyText(adTypeTextView, badgeText, StyleManager.getInstance().getInt("CAMPAIGN_LIST_BADGE_TEXT_SIZE_DP"), tagTextColor, null , 0, 1, TextUtils.TruncateAt.END,false);
			
			// Badge text longer than 9 characters is forced to 9dp, overriding the size applyText
			// just set.
			if(badgeText != null && badgeText.length() > 9){
				adTypeTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
			}
			
			// Style 3 badges get no pill background here.
			if(uiStyleFlag != 3) {				
				adTypeTextView.setBackgroundDrawable(visibleDrawable);				
			}
			
			// The selection bar is shown only on a selected row, where it is resized to 3dp (6 scaled
			// units) and placed at the row's bottom edge.
			verticalDividerImgView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
			// Without scaleXY, the bar's top margin is a fixed 84dp rather than the StyleManager
			// row height used by the constructor.
			if(isSelected){
				horizontalDividerLeftIv.setVisibility(View.GONE);
				if(scaleXY){
					FrameLayout.LayoutParams verticalDividerImgViewLoutParams = new FrameLayout.LayoutParams(
							LayoutParams.MATCH_PARENT, (int)(6*heightRatio));
					verticalDividerImgViewLoutParams.topMargin = (int)(163 * heightRatio);
					verticalDividerImgView.setLayoutParams(verticalDividerImgViewLoutParams);
				}else {
					FrameLayout.LayoutParams verticalDividerImgViewLoutParams = new FrameLayout.LayoutParams(
							LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(context, 3));
					verticalDividerImgViewLoutParams.topMargin = DisplayUtil.dpToPx(context, 84);
					verticalDividerImgView.setLayoutParams(verticalDividerImgViewLoutParams);
				}
			}else{
				// When the row is not selected, the strip stays hidden as well, so it is hidden in
				// both branches.
				horizontalDividerLeftIv.setVisibility(View.GONE);	
				// the params are computed but not applied to the view
				if(scaleXY){
					FrameLayout.LayoutParams horizontalDividerLeftIvLoutParams = null;
					horizontalDividerLeftIvLoutParams = new FrameLayout.LayoutParams(
							LayoutParams.MATCH_PARENT, 
							(int) (16*heightRatio));
					horizontalDividerLeftIvLoutParams.topMargin = (int) (169* heightRatio);
					
				}else {
					FrameLayout.LayoutParams horizontalDividerLeftIvLoutParams = null;
					horizontalDividerLeftIvLoutParams = new FrameLayout.LayoutParams(
							LayoutParams.MATCH_PARENT, 
							DisplayUtil.dpToPx(context, 8));
					horizontalDividerLeftIvLoutParams.topMargin = DisplayUtil.dpToPx(context, 85);
				}
			
				
				
				
			}
			
	
			// Turning off DISABLE_CAMPAIGN_BADGE lets displayTag 1, 2 or 3 show one of three
			// bundled tag images. Any other tag value hides the image.
			if(StyleManager.getInstance().getBoolean("DISABLE_CAMPAIGN_BADGE")){
				outofAppImgView.setVisibility(View.GONE);
			} else {
			
			
				//new
				if (displayTag == 1) {
					outofAppImgView.setVisibility(View.VISIBLE);
					ImageLoader.loadAsset(context, "igaw_ap_badge_new.png", outofAppImgView, false);
				}
		
				//hot
				else if (displayTag == 2) {
					outofAppImgView.setVisibility(View.VISIBLE);
					ImageLoader.loadAsset(context, "igaw_ap_badge_hot.png", outofAppImgView, false);
				}
		
				//마감임박
				else if (displayTag == 3) {
					outofAppImgView.setVisibility(View.VISIBLE);
					ImageLoader.loadAsset(context, "igaw_ap_badge_end.png", outofAppImgView, false);
				}
		
				else {
					outofAppImgView.setVisibility(View.GONE);
				}			
			}
			

		} catch( Exception e){
			// On an exception the trace is printed and binding stops, so views after the failing
			// step keep their previous values.
			e.printStackTrace();
		}

		
	}
	
	/**
	 * Reloads only the icon. It uses the Context saved by the constructor, and the requested size
	 * comes from the CAMPAIGN_LIST_APP_ICON_SIZE dp values.
	 */
	public void bindIcon(View parent, Campaign sdkCampaign){
		if(sdkCampaign == null){
			return;
		}
		
		try{
			String btnImgUrl = sdkCampaign.getIconUrl();
			RoundedImageView listItemLogoImgView = (RoundedImageView) parent.findViewById(1);
			
			APSize appIconResourceSize = StyleManager.getInstance().getSize("CAMPAIGN_LIST_APP_ICON_SIZE");			
			// This size can differ from bind's fixed 64dp (or 128 scaled units) request for the
			// same view.
			ImageDownloader.download(context, btnImgUrl, listItemLogoImgView, DisplayUtil.dpToPx(context, appIconResourceSize.getWidth()) ,DisplayUtil.dpToPx(context, appIconResourceSize.getHeight()) ,null);
			
		} catch( Exception e){
			e.printStackTrace();
		}
	}
	
}
