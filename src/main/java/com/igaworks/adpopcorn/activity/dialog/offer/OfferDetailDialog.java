/*
 * Builds and shows a full-window dialog with one campaign's details: a top bar with back and help
 * controls, then the icon, title, formatted reward, description and participation text, with a
 * confirm button pinned at the bottom under a white fade. onCreate sets the window's dim and
 * animation from StyleManager, creates the two gradient drawables, then builds the view tree,
 * which needs those drawables. When the window attaches, it may add the show-when-locked flag, and
 * it shows a user agreement dialog until the stored agreement flag is true. Declining the
 * agreement closes this dialog too. The help label opens a HelpDialog bound to the offer-wall
 * layout given at construction, or to this dialog when none was given.
 */
package com.igaworks.adpopcorn.activity.dialog.offer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.igaworks.adpopcorn.activity.dialog.DialogHelper;
import com.igaworks.adpopcorn.activity.widget.RoundedImageView;
import com.igaworks.adpopcorn.activity.layout.ApOfferWallLayout;
import com.igaworks.adpopcorn.cores.ImageLoader;
import com.igaworks.adpopcorn.cores.ParticipationStore;
import com.igaworks.adpopcorn.cores.common.CampaignLabels;
import com.igaworks.adpopcorn.cores.common.DisplayUtil;
import com.igaworks.adpopcorn.cores.common.ImageDownloader;
import com.igaworks.adpopcorn.cores.common.TextViewUtil;
import com.igaworks.adpopcorn.cores.common.ViewUtil;
import com.igaworks.adpopcorn.cores.model.Campaign;
import com.igaworks.adpopcorn.style.APSize;
import com.igaworks.adpopcorn.style.StyleManager;

import java.text.DecimalFormat;

public class OfferDetailDialog extends Dialog {
	
	/**
	 * Set as the bottom button's click handler; the dialog adds no dismissal of its own, so the
	 * caller's listener decides what a confirm tap does.
	 */
	private View.OnClickListener confirmListener;
	private View.OnClickListener closeListener;

	/**
	 * Null when built with the shorter constructor; it decides which owner the help tap passes to
	 * HelpDialog.
	 */
	private ApOfferWallLayout offerWallLayout;
	
	/**
	 * Used to create every view, to convert dp to pixels, and to read and write ParticipationStore
	 * flags.
	 */
	private Context context;
	
	private Campaign campaign;
	private CampaignLabels labels;
	private TextView titleView;
	/**
	 * Both drawables stay null until initDrawables runs in onCreate, so createContentView must not
	 * be called before that.
	 */
	private GradientDrawable buttonBackground;
	private GradientDrawable fadeBackground;
	/**
	 * Leaves offerWallLayout null, so the help control later opens HelpDialog with this dialog as
	 * its owner.
	 */
	public OfferDetailDialog(Context context, int theme, Campaign campaign, CampaignLabels labels, View.OnClickListener confirmListener, View.OnClickListener closeListener) {
		super(context, theme);
		this.context = context;
		this.campaign = campaign;
		this.labels = labels;
		this.confirmListener = confirmListener;
		this.closeListener = closeListener;
		this.offerWallLayout = null;
	}
	
	/**
	 * Same as the shorter constructor, but the given layout is passed to HelpDialog when help is
	 * tapped.
	 */
	public OfferDetailDialog(Context context, int theme, Campaign campaign, CampaignLabels labels, View.OnClickListener confirmListener, View.OnClickListener closeListener, ApOfferWallLayout offerWallLayout) {
		super(context, theme);
		this.context = context;
		this.campaign = campaign;
		this.labels = labels;
		this.confirmListener = confirmListener;
		this.closeListener = closeListener;
		this.offerWallLayout = offerWallLayout;
	}

	/**
	 * 버튼과 그라데이션 배경 drawable을 생성한다.
	 */
	private void initDrawables() {
		// Both gradient stops read the same style color, so the button shows a solid fill in that
		// color with 6dp rounded corners.
		buttonBackground = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM,
				new int[] { StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR"),
						StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR") });
		buttonBackground.setShape(GradientDrawable.RECTANGLE);
		buttonBackground.setCornerRadius(DisplayUtil.dpToPx(context, 6));
		buttonBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		// fades from transparent white to opaque white
		fadeBackground = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM,
				new int[] { 0x00FFFFFF, 0xFFFFFFFF });
		fadeBackground.setShape(GradientDrawable.RECTANGLE);
		fadeBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// super.onStop runs first, then the whole tree under the decor view, including the fade
		// strip and button backgrounds, goes to ViewUtil.releaseDrawables.
		ViewUtil.releaseDrawables(this.getWindow().getDecorView());
	}

	/**
	 * 디스플레이 항목들의 레이아웃과 디자인을 구성한다.
	 */
	private View createContentView() {
		// The root FrameLayout stacks its children: the top bar, then the scroll area below it,
		// then the fade strip and button over the bottom edge. Later children draw above earlier
		// ones.
		FrameLayout contents = new FrameLayout(context);
		contents.setBackgroundColor(Color.parseColor("#ffffff"));
		contents.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		contents.addView(createTopBar());

		int topBarHeight = StyleManager.getInstance().getInt("TOP_BAR_HEIGHT");

		ScrollView scroll = new ScrollView(context);
		scroll.setBackgroundColor(Color.parseColor("#ffffff"));
		FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// The scroll starts 8dp below the styled bar height; for example, TOP_BAR_HEIGHT 48 gives
		// a 56dp top margin.
		scrollParams.topMargin = DisplayUtil.dpToPx(context, topBarHeight + 8);
		// The 76dp bottom padding clears the button area, 56dp tall plus a 19dp bottom margin, or
		// 75dp, so the last text can scroll above the button.
		scroll.setPadding(0, 0, 0, DisplayUtil.dpToPx(context, 76));
		scroll.setLayoutParams(scrollParams);
		// Fill-viewport stretches the column to at least the screen height, which lets the
		// weighted filler push the gray participation block toward the bottom when the content is
		// short.
		scroll.setFillViewport(true);
		contents.addView(scroll);

		LinearLayout fullScrollContents = new LinearLayout(context);
		fullScrollContents.setOrientation(LinearLayout.VERTICAL);
		fullScrollContents.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		fullScrollContents.setBackgroundColor(Color.parseColor("#ffffff"));

		// A 104dp row with 24dp side margins holds the 54dp thumbnail and a 56dp text column, both
		// centered vertically.
		LinearLayout campaignNInfo = new LinearLayout(context);
		campaignNInfo.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams campaignNInfoParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				DisplayUtil.dpToPx(context, 104));
		campaignNInfoParams.topMargin = DisplayUtil.dpToPx(context, 8);
		campaignNInfoParams.leftMargin = DisplayUtil.dpToPx(context, 24);
		campaignNInfoParams.rightMargin = DisplayUtil.dpToPx(context, 24);
		campaignNInfoParams.gravity = Gravity.CENTER_VERTICAL;
		campaignNInfo.setLayoutParams(campaignNInfoParams);
		fullScrollContents.addView(campaignNInfo);

		// The thumbnail is drawn with 4dp rounded corners; its image is requested near the end of
		// this method.
		RoundedImageView thumbnail = new RoundedImageView(context, DisplayUtil.dpToPx(context, 4));
		LinearLayout.LayoutParams thumbnailParams = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(context, 54),
				DisplayUtil.dpToPx(context, 54));
		thumbnailParams.gravity = Gravity.CENTER;
		thumbnailParams.rightMargin = DisplayUtil.dpToPx(context, 16);
		thumbnail.setLayoutParams(thumbnailParams);
		campaignNInfo.addView(thumbnail);

		LinearLayout infoContents = new LinearLayout(context);
		infoContents.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				DisplayUtil.dpToPx(context, 56));
		infoParams.gravity = Gravity.CENTER_VERTICAL;
		infoContents.setGravity(Gravity.CENTER_VERTICAL);
		infoContents.setLayoutParams(infoParams);
		campaignNInfo.addView(infoContents);

		TextView campaignTitle = new TextView(context);
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				DisplayUtil.dpToPx(context, 18));
		titleParams.bottomMargin = DisplayUtil.dpToPx(context, 1);
		campaignTitle.setLayoutParams(titleParams);
		campaignTitle.setGravity(Gravity.CENTER_VERTICAL);
		campaignTitle.setId(1);
		campaignTitle.setSingleLine();

		TextView campaignReward = new TextView(context);
		campaignReward.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				DisplayUtil.dpToPx(context, 24)));
		campaignReward.setGravity(Gravity.CENTER_VERTICAL);
		campaignReward.setId(2);
		campaignReward.setSingleLine();

		infoContents.addView(campaignTitle);
		infoContents.addView(campaignReward);

		LinearLayout horizontalLine = new LinearLayout(context);
		LinearLayout.LayoutParams horizontalLineParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				DisplayUtil.dpToPx(context, 1));
		horizontalLineParams.leftMargin = DisplayUtil.dpToPx(context, 24);
		horizontalLineParams.rightMargin = DisplayUtil.dpToPx(context, 24);
		horizontalLine.setBackgroundColor(Color.parseColor("#eeeeee"));
		horizontalLine.setLayoutParams(horizontalLineParams);
		fullScrollContents.addView(horizontalLine);

		LinearLayout campaignExplanationContents = new LinearLayout(context);
		campaignExplanationContents.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		campaignExplanationContents.setOrientation(LinearLayout.VERTICAL);
		// The description block is at least 280dp tall even when the description is short or
		// empty.
		campaignExplanationContents.setMinimumHeight(DisplayUtil.dpToPx(context, 280));
		campaignExplanationContents.setPadding(DisplayUtil.dpToPx(context, 24), DisplayUtil.dpToPx(context, 27),
				DisplayUtil.dpToPx(context, 24), DisplayUtil.dpToPx(context, 24));
		campaignExplanationContents.setBackgroundColor(Color.parseColor("#ffffff"));
		fullScrollContents.addView(campaignExplanationContents);

		titleView = new TextView(context);
		LinearLayout.LayoutParams campaignExplanationParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		titleView.setLayoutParams(campaignExplanationParams);
		titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		titleView.setIncludeFontPadding(false);
		campaignExplanationContents.addView(titleView);

		// With height 0 and weight 1, this filler takes whatever vertical space is left in the
		// stretched column and adds nothing when the content overflows.
		LinearLayout contentsEmptyFiller = new LinearLayout(context);
		LinearLayout.LayoutParams contentsEmptyFillerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				0, 1);
		contentsEmptyFiller.setBackgroundColor(Color.parseColor("#ffffff"));
		contentsEmptyFiller.setLayoutParams(contentsEmptyFillerParams);
		fullScrollContents.addView(contentsEmptyFiller);

		LinearLayout horizontalLine2 = new LinearLayout(context);
		LinearLayout.LayoutParams horizontalLine2Params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				DisplayUtil.dpToPx(context, 1));
		horizontalLine2.setBackgroundColor(Color.parseColor("#dddddd"));
		horizontalLine2.setLayoutParams(horizontalLine2Params);
		fullScrollContents.addView(horizontalLine2);

		LinearLayout campaignHowToParticipateCotents = new LinearLayout(context);
		campaignHowToParticipateCotents.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		campaignHowToParticipateCotents.setOrientation(LinearLayout.VERTICAL);
		// The 64dp bottom padding leaves room so the gray block's last line can scroll clear of
		// the button.
		campaignHowToParticipateCotents.setPadding(DisplayUtil.dpToPx(context, 24), DisplayUtil.dpToPx(context, 24),
				DisplayUtil.dpToPx(context, 24), DisplayUtil.dpToPx(context, 64));
		campaignHowToParticipateCotents.setBackgroundColor(Color.parseColor("#f2f2f5"));

		fullScrollContents.addView(campaignHowToParticipateCotents);

		TextView howToParticipate = new TextView(context);
		howToParticipate.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		howToParticipate.setGravity(Gravity.TOP | Gravity.LEFT);
		howToParticipate.setIncludeFontPadding(false);
		// Adds 6sp of extra spacing between lines, converted to pixels with the display metrics;
		// the multiplier stays at 1.0.
		howToParticipate.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
				6, context.getResources().getDisplayMetrics()), 1.0f);
		campaignHowToParticipateCotents.addView(howToParticipate);

		scroll.addView(fullScrollContents);

		LinearLayout shadowLine = new LinearLayout(context);
		FrameLayout.LayoutParams shadowLineParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil
				.dpToPx(context, 34));
		// The strip is 34dp tall and sits 75dp above the bottom, so it ends exactly at the top of
		// the button area (19dp margin plus 56dp height). Scrolling text fades to white just above
		// the button.
		shadowLineParams.bottomMargin = DisplayUtil.dpToPx(context, 75);
		shadowLineParams.gravity = Gravity.BOTTOM;
		shadowLine.setLayoutParams(shadowLineParams);
		shadowLine.setBackgroundDrawable(fadeBackground);
		contents.addView(shadowLine);

		TextView confirmButton = new TextView(context);
		FrameLayout.LayoutParams confirmButtonParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				DisplayUtil.dpToPx(context, 56));
		confirmButtonParams.leftMargin = DisplayUtil.dpToPx(context, 24);
		confirmButtonParams.rightMargin = DisplayUtil.dpToPx(context, 24);
		confirmButtonParams.bottomMargin = DisplayUtil.dpToPx(context, 19);
		confirmButtonParams.gravity = Gravity.BOTTOM;
		confirmButton.setLayoutParams(confirmButtonParams);
		confirmButton.setGravity(Gravity.CENTER);
		confirmButton.setIncludeFontPadding(false);
		confirmButton.setSingleLine();
		// Taps go straight to the caller's confirmListener.
		confirmButton.setOnClickListener(confirmListener);
		confirmButton.setBackgroundDrawable(buttonBackground);
		contents.addView(confirmButton);
		
		// Requests the campaign icon into the thumbnail through ImageDownloader, with zero sizes
		// and a null final argument as given.
		ImageDownloader.download(context, campaign.getIconUrl(), thumbnail, 0, 0, null);

		TextViewUtil.applyText(campaignTitle, campaign.getTitle(), 15, Color.parseColor("#585865"), null,
				0, 0, TruncateAt.END, false);

		// price stays empty unless the reward is positive; "###,###" adds thousands grouping, so
		// 12500 becomes "12,500" with a comma grouping separator.
		String cashUnit = "";
		String price = "";
		if(campaign.getRewardAmount() > 0){
			price = new DecimalFormat("###,###").format(campaign.getRewardAmount());
		}
		cashUnit = campaign.getRewardUnit();
		// Gives, for example, "12,500 P" for unit P. A zero reward leaves a leading space before
		// the unit.
		TextViewUtil.applyText(campaignReward, price + " " + cashUnit, 19, Color.parseColor("#2272eb"),
				null, 0, 0, TruncateAt.END, true);

		TextViewUtil.applyText(titleView, campaign.getDescription(), 14, Color.parseColor("#585865"), null,
				0, 0, TruncateAt.END, false);

		// Sets the description color again after applyText, so this color wins whatever applyText
		// did with the color.
		titleView.setTextColor(Color.parseColor("#585865"));

		TextViewUtil.applyText(howToParticipate, labels.howToParticipateText, 13, Color.parseColor("#93939f"),
				null, 0, 0, TruncateAt.END, false);

		String confirmLabel = labels.installButtonLabel;
		// The button label depends on campaign.getType(): 7 or 23 pick the participate label, 6 the
		// execute label, and every other value keeps the install label.
		if(campaign.getType() == 7 || campaign.getType() == 23){
			confirmLabel = labels.participateButtonLabel;
		}else if(campaign.getType() == 6){
			confirmLabel = labels.executeButtonLabel;
		}
		
		// The label, price and unit are joined with single spaces, and a fixed suffix follows
		// directly. With a zero reward, two spaces fall between the label and the unit.
		TextViewUtil.applyText(confirmButton, confirmLabel + " " + price + " " + cashUnit + "받기", 17, Color.parseColor("#ffffff"),
				null, 0, 0, TruncateAt.END, true);
		
		return contents;
	}
	
	
	/**
	 * Holds the most recent HelpDialog; each help tap builds a new one and replaces this
	 * reference.
	 */
	private HelpDialog helpDialog;
	/**
	 * 상단바를 구성한다.
	 */
	private RelativeLayout createTopBar() {
		RelativeLayout topBar = new RelativeLayout(context);
		// This is the same style key that sets the scroll's top margin, which keeps the content
		// below the bar.
		int barHeight = StyleManager.getInstance().getInt("TOP_BAR_HEIGHT");
		topBar.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				 DisplayUtil.dpToPx(context, barHeight)));
		topBar.setBackgroundColor(StyleManager.getInstance().getInt("TOP_BAR_BG_COLOR"));

		
		RelativeLayout.LayoutParams blankAreaParams = null;
		int backBtnResId = StyleManager.getInstance().getInt("TOP_BAR_BACK_BTN_RESOURCE_ID");
		APSize backBtnSize = StyleManager.getInstance().getSize("TOP_BAR_BACK_BTN_RESOURCE_SIZE");
		ImageView replaceImg = new ImageView(context);
		// The back image is sized in dp from the styled back-button size; a tap on it dismisses
		// this dialog.
		RelativeLayout.LayoutParams replaceImgParam = new RelativeLayout.LayoutParams(DisplayUtil.dpToPx(context,
				backBtnSize.getWidth()), DisplayUtil.dpToPx(context, backBtnSize.getHeight()));
		replaceImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();

			}
		});
		
		// A style value of -100 loads the bundled back-button asset; any other value is used
		// directly as an image resource id.
		if (backBtnResId == -100) {
			ImageLoader.loadAsset(context, "igaw_ap_back_btn.png", replaceImg,
					false);
		} else {
			replaceImg.setImageResource(StyleManager.getInstance().getInt("TOP_BAR_BACK_BTN_RESOURCE_ID"));
		}
		replaceImgParam.leftMargin = DisplayUtil.dpToPx(context,
				StyleManager.getInstance().getInt("TOP_BAR_BACK_BTN_L_PADDING"));
		replaceImgParam.rightMargin = DisplayUtil.dpToPx(context,
				StyleManager.getInstance().getInt("TOP_BAR_BACK_BTN_R_PADDING"));
	
		replaceImgParam.addRule(RelativeLayout.CENTER_VERTICAL);
		replaceImgParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		replaceImg.setLayoutParams(replaceImgParam);
		replaceImg.setScaleType(ScaleType.FIT_XY);
		topBar.addView(replaceImg);
		
		// A transparent strip at the left edge, full bar height, that also dismisses. It is added
		// after the image, so it sits above it and receives taps first where they overlap,
		// widening the back target.
		LinearLayout blankArea = new LinearLayout(context);
		blankAreaParams = new RelativeLayout.LayoutParams(DisplayUtil.dpToPx(context,
				StyleManager.getInstance().getInt("TOP_BAR_BACK_BTN_L_PADDING"))+backBtnSize.getWidth(), DisplayUtil.dpToPx(context, barHeight));
		
		blankAreaParams.addRule(RelativeLayout.CENTER_VERTICAL);
		blankAreaParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		blankArea.setLayoutParams(blankAreaParams);
		blankArea.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		topBar.addView(blankArea);
		
		TextView topTitle = new TextView(context);
		RelativeLayout.LayoutParams topTitleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// The title starts after the left padding, the button width and the right padding, each
		// converted from dp; for example, 10 + 24 + 10 dp gives a 44dp margin.
		topTitleParams.leftMargin = DisplayUtil.dpToPx(context,
				StyleManager.getInstance().getInt("TOP_BAR_BACK_BTN_L_PADDING"))
				+ DisplayUtil.dpToPx(context,
						StyleManager.getInstance().getInt("TOP_BAR_BACK_BTN_R_PADDING"))
				+ DisplayUtil.dpToPx(context, backBtnSize.getWidth());

        topTitleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        topTitleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		topTitle.setLayoutParams(topTitleParams);
		
		int topTitleTextColor = StyleManager.getInstance().getInt("TOP_BAR_TEXT_COLOR");
		int topTitleTextSize = StyleManager.getInstance().getInt("TOP_BAR_TEXT_SIZE_DP");
		boolean topTitleBold = StyleManager.getInstance().getBoolean("TOP_BAR_TEXT_BOLD");

		
		// The title text comes from labels.detailTitle, with styled size, color and bold; the
		// argument 1 is passed where the other calls in this class mostly pass 0.
		TextViewUtil.applyText(topTitle, labels.detailTitle, topTitleTextSize, topTitleTextColor, null, 0, 1, TruncateAt.END, topTitleBold);
		topTitle.setGravity(Gravity.CENTER);
		topBar.addView(topTitle);
		
		
		TextView help = new TextView(context.getApplicationContext());
		int btnFontSize = StyleManager.getInstance().getInt("OFFERWALL_NAVIGATION_TOP_BAR_FAQ_BTN_TEXT_SIZE_DP");
		int btnFontColor = StyleManager.getInstance().getInt("OFFERWALL_NAVIGATION_TOP_BAR_FAQ_BTN_TEXT_COLOR");
		help.setIncludeFontPadding(false);
		help.setBackgroundColor(Color.TRANSPARENT);
		
		// The help label uses the FAQ button's text size and color keys, with a 20dp margin on
		// each side, aligned to the right edge.
		TextViewUtil.applyText(help, labels.helpLabel, btnFontSize, btnFontColor, null, 0, 1, TruncateAt.END, false);
		
		help.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams helpLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

		helpLayoutParams.rightMargin = DisplayUtil.dpToPx(context, 20);
		helpLayoutParams.leftMargin = DisplayUtil.dpToPx(context, 20);
		helpLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		helpLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		
		help.setLayoutParams(helpLayoutParams);
		
		help.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The current dialog theme is compared with the translucent full-screen theme to
				// tell HelpDialog whether to go full-screen; any exception is printed and no help
				// dialog appears.
				try{
					boolean isFullScreen = false;
					if(DialogHelper.getDialogTheme(context) == android.R.style.Theme_Translucent_NoTitleBar_Fullscreen){
						isFullScreen = true;
					}
					// The offer-wall layout is passed as owner when one was supplied; otherwise
					// this dialog itself is passed.
					if (offerWallLayout != null) {
						helpDialog = new HelpDialog(context, DialogHelper.getDialogTheme(context), false, labels, isFullScreen, offerWallLayout);
						helpDialog.show();
					} else{
						helpDialog = new HelpDialog(context, DialogHelper.getDialogTheme(context), false, labels, isFullScreen, OfferDetailDialog.this);
						helpDialog.show();
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		});

		topBar.addView(help);

		return topBar;
	}


	/**
	 * Kept in a field so both agreement callbacks can dismiss the dialog they belong to.
	 */
	private DialogHelper.AgreementDialog agreementDialog;
	/**
	 * 이용 동의를 아직 하지 않았으면 동의 다이얼로그를 띄운다.
	 */
	private void showUserAgreementIfNeeded() {
		// The flag defaults to false, so the agreement shows until it is stored as true. The first
		// callback closes the agreement and this dialog without storing anything. The second
		// closes only the agreement and stores true, ignoring any exception.
		if (!ParticipationStore.getInstance().getBoolean(context, "adpopcorn_parameter", "check_user_agreement", false)) {
			agreementDialog = new DialogHelper.AgreementDialog(context,
					DialogHelper.getDialogTheme(context), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (agreementDialog != null)
						agreementDialog.dismiss();
					dismiss();
				}
			}, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						if (agreementDialog != null) {
							agreementDialog.dismiss();
						}
						ParticipationStore.getInstance().putBoolean(context,
								"adpopcorn_parameter", "check_user_agreement",
								true);
					} catch (Exception e) {
						
					}
				}
			}, false);
			// Not cancelable, so a back press cannot close the agreement without going through one
			// of its buttons.
			agreementDialog.setCancelable(false);
			agreementDialog.show();
		}
	}
	
	@Override
	public void onAttachedToWindow() {

		// Lets the dialog appear over the lock screen only when the stored SDK flag is true; it
		// defaults to false.
		if (ParticipationStore.getInstance().getBoolean(context, "adpopcorn_sdk_flag", "use_flag_show_When_locked_sp", false)) {
			this.getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		}
		
		// Runs on every attach; the agreement check inside decides whether anything is shown.
		showUserAgreementIfNeeded();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The style value is read as a percentage, so 60 gives a dim amount of 0.6.
		float opacity = StyleManager.getInstance().getInt("DIALOG_BG_OPACITY")/100f;

		// A fresh LayoutParams is applied to the window, carrying only the dim-behind flag, the
		// dim amount and the animation style set here.
		WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
		wmlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		wmlp.dimAmount = opacity;

		// The animation style is looked up by name at runtime through ImageLoader, not through a
		// compiled resource constant.
		int windowAnimationsId = ImageLoader.getResourceId(context, "IGAWFeedDialogAnimation", "style");
		wmlp.windowAnimations = windowAnimationsId;

		this.getWindow().setAttributes(wmlp);
		// The drawables must exist before createContentView, which sets them on the fade strip and
		// the confirm button.
		initDrawables();
		setContentView(createContentView());
	}
}
