/*
 * Robolectric tests of the offer detail dialog. Each test shows the dialog for a campaign whose
 * thumbnail ImageServer serves, idles the main looper, and finds views by their exact text.
 * Whether the user agreement dialog appears first depends on a flag in the "adpopcorn_parameter"
 * preferences. Most tests therefore store that flag through agree() before showing the detail.
 */
package com.igaworks.adpopcorn.activity.dialog.offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.igaworks.adpopcorn.ImageServer;
import com.igaworks.adpopcorn.activity.dialog.DialogHelper;
import com.igaworks.adpopcorn.activity.layout.ApOfferWallLayout;
import com.igaworks.adpopcorn.cores.ParticipationStore;
import com.igaworks.adpopcorn.cores.common.CampaignLabels;
import com.igaworks.adpopcorn.cores.model.Campaign;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class OfferDetailDialogTest {
	private Activity activity;
	private ImageServer server;
	private CampaignLabels labels = CampaignLabels.getInstance();
	private ParticipationStore store = ParticipationStore.getInstance();
	private boolean confirmed;

	@Before
	public void setUp() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		server = new ImageServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private void agree() {
		store.putBoolean(activity, "adpopcorn_parameter", "check_user_agreement", true);
	}

	/**
	 * The confirm listener only records the click; a non-null layout selects the constructor that
	 * takes the offer wall layout.
	 */
	private OfferDetailDialog shown(int type, int amount, ApOfferWallLayout layout) {
		Campaign campaign = new Campaign("k", "Title", server.url, type, 0, false, "Description", "unit", amount);
		View.OnClickListener confirm = v -> confirmed = true;
		OfferDetailDialog dialog = layout == null
				? new OfferDetailDialog(activity, DialogHelper.getDialogTheme(activity), campaign, labels, confirm, null)
				: new OfferDetailDialog(activity, DialogHelper.getDialogTheme(activity), campaign, labels, confirm, null, layout);
		dialog.show();
		idle();
		return dialog;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * findViewsWithText matches any view containing the text, ignoring case, so the loop returns
	 * only an exact match. Calling this alone acts as an assertion, since finding no match throws.
	 */
	private static TextView withText(Dialog dialog, String text) {
		ArrayList<View> found = new ArrayList<View>();
		dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		for (View view : found) {
			if (((TextView) view).getText().toString().equals(text)) {
				return (TextView) view;
			}
		}
		throw new AssertionError("no view shows " + text);
	}

	/**
	 * The top bar is the first child of the content's root view; its child 0 is the back button
	 * and child 1 the area around it.
	 */
	private static ViewGroup topBar(Dialog dialog) {
		ViewGroup content = dialog.findViewById(android.R.id.content);
		return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	private static ImageView thumbnail(Dialog dialog) {
		return (ImageView) ((ViewGroup) dialog.findViewById(1).getParent().getParent()).getChildAt(0);
	}

	@Test
	public void detailShowsTheCampaignAndConfirmRunsTheListener() throws Exception {
		agree();
		OfferDetailDialog dialog = shown(7, 12345, null);

		assertSame(dialog, ShadowDialog.getLatestDialog());
		withText(dialog, labels.detailTitle);
		withText(dialog, "Title");
		// The reward text is the grouped amount, a space and the unit. The confirm label puts the
		// type's button label before that text and "받기" after it.
		withText(dialog, "12,345 unit");
		withText(dialog, "Description");
		withText(dialog, labels.howToParticipateText);
		withText(dialog, labels.participateButtonLabel + " 12,345 unit받기").performClick();
		assertTrue(confirmed);
		// The thumbnail keeps the served image's 48 px width.
		assertEquals(48, ImageServer.awaitBitmap(thumbnail(dialog)).getWidth());

		WindowManager.LayoutParams window = dialog.getWindow().getAttributes();
		// The window animation must be a style resource that exists in the app, hence the extra
		// check that it is not 0.
		assertEquals(activity.getResources().getIdentifier("IGAWFeedDialogAnimation", "style",
				activity.getPackageName()), window.windowAnimations);
		assertNotEquals(0, window.windowAnimations);
		assertEquals(0.6f, window.dimAmount, 0.001f);
		// Without the stored show-when-locked flag, the window leaves FLAG_SHOW_WHEN_LOCKED off.
		assertEquals(0, window.flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
	}

	@Test
	public void rewardAndConfirmLabelFollowTheCampaign() {
		agree();
		OfferDetailDialog dialog = shown(6, 0, null);
		// An amount of 0 gives an empty reward, which leaves a leading space before the unit and
		// two spaces in the confirm label.
		withText(dialog, " unit");
		withText(dialog, labels.executeButtonLabel + "  unit받기");

		withText(shown(23, 5, null), labels.participateButtonLabel + " 5 unit받기");
		withText(shown(1, 5, null), labels.installButtonLabel + " 5 unit받기");
	}

	@Test
	public void backAndItsAreaDismissAndStopReleasesDrawables() throws Exception {
		agree();
		OfferDetailDialog dialog = shown(1, 5, null);
		ImageView thumbnail = thumbnail(dialog);
		ImageServer.awaitBitmap(thumbnail);

		topBar(dialog).getChildAt(0).performClick();
		idle();
		assertFalse(dialog.isShowing());
		// Dismissing also releases the drawables, so the thumbnail downloaded earlier is gone.
		assertNull(thumbnail.getDrawable());

		dialog = shown(1, 5, null);
		topBar(dialog).getChildAt(1).performClick();
		idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void showWhenLockedFollowsTheStoredFlag() {
		agree();
		// This flag is kept in its own preferences, "adpopcorn_sdk_flag", apart from the agreement
		// flag.
		store.putBoolean(activity, "adpopcorn_sdk_flag", "use_flag_show_When_locked_sp", true);

		int flags = shown(1, 5, null).getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
	}

	@Test
	public void helpOpensInBothFormsAndFullScreenWithTheActivity() {
		agree();
		withText(shown(1, 5, null), labels.helpLabel).performClick();
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help instanceof HelpDialog);
		withText(help, labels.helpText);
		// The activity is not full screen here, so the help dialog is not full screen either; its
		// close button dismisses it.
		assertEquals(0, help.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		withText(help, labels.closeLabel).performClick();
		assertFalse(help.isShowing());

		// Making the activity full screen before showing the detail through the layout constructor
		// makes the help dialog full screen too.
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		withText(shown(1, 5, new ApOfferWallLayout(activity)), labels.helpLabel).performClick();
		help = ShadowDialog.getLatestDialog();
		assertTrue(help instanceof HelpDialog);
		assertTrue((help.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
	}

	@Test
	public void agreementShowsUntilAgreedAndIsStored() {
		OfferDetailDialog dialog = shown(1, 5, null);
		Dialog agreement = ShadowDialog.getLatestDialog();
		assertTrue(agreement instanceof DialogHelper.AgreementDialog);
		// With no stored agreement, showing the detail also shows a non-cancelable agreement
		// dialog on top of it.
		assertFalse(shadowOf(agreement).isCancelable());

		withText(agreement, labels.agreeLabel).performClick();
		idle();
		assertFalse(agreement.isShowing());
		assertTrue(dialog.isShowing());
		assertTrue(store.getBoolean(activity, "adpopcorn_parameter", "check_user_agreement", false));

		// Once the user has agreed, a new detail dialog is the latest dialog, so no agreement
		// dialog follows it.
		assertSame(shown(1, 5, null), ShadowDialog.getLatestDialog());
	}

	@Test
	public void decliningTheAgreementClosesBothDialogs() {
		OfferDetailDialog dialog = shown(1, 5, null);
		Dialog agreement = ShadowDialog.getLatestDialog();

		// Declining closes the agreement and the detail behind it, and stores no agreement.
		withText(agreement, labels.declineLabel).performClick();
		idle();
		assertFalse(agreement.isShowing());
		assertFalse(dialog.isShowing());
		assertFalse(store.getBoolean(activity, "adpopcorn_parameter", "check_user_agreement", false));
	}
}
