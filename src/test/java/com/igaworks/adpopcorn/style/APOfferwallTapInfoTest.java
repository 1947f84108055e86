/*
 * Exercises APOfferwallTapInfo through its public setters and getters: three default tabs titled
 * from the CampaignLabels singleton, clamping of the tab count, title updates that skip null or
 * empty values, and type updates accepted only when certain types appear. Each test builds a fresh
 * instance, so no state carries between tests.
 */
package com.igaworks.adpopcorn.style;

import static org.junit.Assert.assertEquals;

import com.igaworks.adpopcorn.cores.common.CampaignLabels;
import com.igaworks.adpopcorn.style.APOfferwallTapInfo.TapType;

import org.junit.Test;

public class APOfferwallTapInfoTest {

	@Test
	public void newInstanceHasThreeLabelledTabsAndNothingPastThem() {
		APOfferwallTapInfo info = new APOfferwallTapInfo();
		CampaignLabels cl = CampaignLabels.getInstance();

		assertEquals(3, info.getTapCount());
		assertEquals(cl.allTapTitle, info.getTapTitle(0));
		assertEquals(cl.quickCompleteTapTitle, info.getTapTitle(1));
		assertEquals(cl.theOthersTapTitle, info.getTapTitle(2));
		assertEquals(TapType.ALL_TYPE, info.getTapType(0));
		assertEquals(TapType.QUICK_COMPLETE_TYPE, info.getTapType(1));
		assertEquals(TapType.THE_OTHERS_TYPE, info.getTapType(2));

		// A fourth title does not add a tab, so position 3, like -1, still reads as an empty title
		// and NONE.
		info.setTapTitle(null, null, null, "fourth");
		assertEquals("", info.getTapTitle(3));
		assertEquals(TapType.NONE, info.getTapType(3));
		assertEquals(TapType.NONE, info.getTapType(-1));
	}

	@Test
	public void tapCountIsClampedAndPositionsStopAtIt() {
		APOfferwallTapInfo info = new APOfferwallTapInfo();
		// Asking for 7 gives 4 and asking for 0 gives 2.
		info.setTapCount(7);
		assertEquals(4, info.getTapCount());
		info.setTapCount(0);
		assertEquals(2, info.getTapCount());

		// With the count at 2, position 2 is out of range even though the defaults filled it.
		assertEquals("", info.getTapTitle(2));
		assertEquals(TapType.NONE, info.getTapType(2));
	}

	@Test
	public void setTapTitleKeepsTitlesForNullOrEmpty() {
		APOfferwallTapInfo info = new APOfferwallTapInfo();
		info.setTapCount(4);
		// The empty string and null leave positions 1 and 2 at their default titles.
		info.setTapTitle("A", "", null, "D");

		assertEquals("A", info.getTapTitle(0));
		assertEquals(CampaignLabels.getInstance().quickCompleteTapTitle, info.getTapTitle(1));
		assertEquals(CampaignLabels.getInstance().theOthersTapTitle, info.getTapTitle(2));
		assertEquals("D", info.getTapTitle(3));
	}

	@Test
	public void setTapTypeNeedsAllAndTheOthersAndKeepsTheFirstTab() {
		APOfferwallTapInfo info = new APOfferwallTapInfo();
		info.setTapCount(4);

		// This call lacks THE_OTHERS_TYPE and the next lacks ALL_TYPE, so both are ignored.
		info.setTapType(TapType.ALL_TYPE, TapType.MISSION_TYPE, TapType.INSTALL_TYPE, TapType.SOCIAL_TYPE);
		assertEquals(TapType.QUICK_COMPLETE_TYPE, info.getTapType(1));
		info.setTapType(TapType.MISSION_TYPE, TapType.INSTALL_TYPE, TapType.SOCIAL_TYPE, TapType.THE_OTHERS_TYPE);
		assertEquals(TapType.QUICK_COMPLETE_TYPE, info.getTapType(1));

		// Both required types are present, so this call is applied, but position 0 still reads
		// ALL_TYPE rather than TCPA_TYPE.
		info.setTapType(TapType.TCPA_TYPE, TapType.ALL_TYPE, TapType.REGIST_TYPE, TapType.THE_OTHERS_TYPE);
		assertEquals(TapType.ALL_TYPE, info.getTapType(0));
		assertEquals(TapType.ALL_TYPE, info.getTapType(1));
		assertEquals(TapType.REGIST_TYPE, info.getTapType(2));
		assertEquals(TapType.THE_OTHERS_TYPE, info.getTapType(3));
	}
}
