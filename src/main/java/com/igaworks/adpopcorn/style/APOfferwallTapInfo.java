package com.igaworks.adpopcorn.style;

import com.igaworks.adpopcorn.cores.common.CampaignLabels;

import java.io.Serializable;

/**
 * 오퍼월 탭 구성을 정의하기 위한 class
 */
public class APOfferwallTapInfo implements Serializable {
	private int tapCount;
	private String firstTapTitle;
	private int firstTapType;	
	private String secondTapTitle;
	private int secondTapType;
	private String thirdTapTitle;
	private int thirdTapType;
	private String fourthTapTitle;
	private int fourthTapType;
	
	/**
	 * List of Tap Type <br>
	 * <div align="left">
	 * <li>ALL_TYPE</li>
	 * <li>QUICK_COMPLETE_TYPE</li>
	 * <li>MISSION_TYPE</li>
	 * <li>INSTALL_TYPE</li>
	 * <li>EXECUTE_TYPE</li>
	 * <li>REGIST_TYPE</li>
	 * <li>SOCIAL_TYPE</li>
	 * <li>TCPA_TYPE</li>
	 * <li>THE_OTHERS_TYPE</li>
	 * </div>
	 */
	public class TapType {
		public static final int NONE = -1;
		public static final int ALL_TYPE = 0;
		public static final int QUICK_COMPLETE_TYPE = 1;
		public static final int MISSION_TYPE = 2;
		public static final int INSTALL_TYPE = 3;
		public static final int EXECUTE_TYPE = 4;
		public static final int REGIST_TYPE = 5;
		public static final int SOCIAL_TYPE = 6;
		public static final int TCPA_TYPE = 7;
		public static final int THE_OTHERS_TYPE = 8;
	}
	
	
	public APOfferwallTapInfo(){
		CampaignLabels cl = CampaignLabels.getInstance();

		this.tapCount = 3;
		
		this.firstTapTitle = cl.allTapTitle;
		this.firstTapType = TapType.ALL_TYPE;
		this.secondTapTitle = cl.quickCompleteTapTitle;
		this.secondTapType = TapType.QUICK_COMPLETE_TYPE;
		this.thirdTapTitle = cl.theOthersTapTitle;
		this.thirdTapType = TapType.THE_OTHERS_TYPE;
		
		// The fourth tab has no title and type NONE until it is set.
		this.fourthTapTitle = "";
		this.fourthTapType = TapType.NONE;
	}
	
	// Methods
	public int getTapCount() {
		return tapCount;
	}
	
	public String getTapTitle(int position) {
		// Position 0 is the first tab; positions from tapCount on, or outside 0 to 3, give an empty
		// title.
		if(position >= tapCount) return "";

		if ( position == 0) {
			return this.firstTapTitle;
		} else if (position == 1) {
			return this.secondTapTitle;
		} else if (position == 2) {
			return this.thirdTapTitle;
		} else if (position == 3) {
			return this.fourthTapTitle ;
		}else {
			return "";
		}
	}
	
	public int getTapType(int position) {
		// Uses the same position rules as getTapTitle, returning NONE where that returns an empty
		// title.
		if(position >= tapCount) return TapType.NONE;
		
		if ( position == 0) {
			return this.firstTapType;
		} else if (position == 1) {
			return this.secondTapType;
		} else if (position == 2) {
			return this.thirdTapType;
		} else if (position == 3) {
			return this.fourthTapType;
		} else{
			return TapType.NONE;
		}
		
	}
	
	/**
	 * 탭 개수 설정  ( 2 or 3 or 4 )
	 */
	public void setTapCount(int tapCount) {
		// Clamps to the range 2 to 4, so 7 becomes 4 and 0 becomes 2.
		this.tapCount = tapCount > 4 ? 4 : (tapCount < 2 ? 2 : tapCount);
	}
	
	/**
	 * 각 탭의 타이틀 설정
	 * @param thirdTitle (탭 개수가 2인 경우에는 null)
	 */
	public void setTapTitle(String firstTitle, String secondTitle, String thirdTitle, String fourthTitle) {
		// A null or empty title leaves that tab's current title unchanged, so callers pass null
		// for tabs they don't use.
		if(firstTitle!=null&&firstTitle.length()>0)
			this.firstTapTitle = firstTitle;
		if(secondTitle!=null&&secondTitle.length()>0)
			this.secondTapTitle = secondTitle;
		if(thirdTitle!=null&&thirdTitle.length()>0)
			this.thirdTapTitle = thirdTitle;
		if(fourthTitle!=null&&fourthTitle.length()>0)
			this.fourthTapTitle = fourthTitle;
	}
	
	/**
	 * 각 탭의 타입 지정 ( <li/>{@link TapType} 참조)<br>
	 * ALL_TYPE 과 THE_OTHERS_TYPE 이 모두 포함된 경우에만 적용되며, 첫 번째 탭의 타입은 바뀌지 않음
	 */
	public void setTapType(int firstTapType, int secondTapType, int thirdTapType, int fourthTapType) {
		// The call is ignored unless at least one argument is ALL_TYPE and at least one is
		// THE_OTHERS_TYPE.
		if(firstTapType!=TapType.ALL_TYPE&&secondTapType!=TapType.ALL_TYPE&&thirdTapType!=TapType.ALL_TYPE&&fourthTapType!=TapType.ALL_TYPE) {
			return;
		}
		if(firstTapType!=TapType.THE_OTHERS_TYPE&&secondTapType!=TapType.THE_OTHERS_TYPE&&thirdTapType!=TapType.THE_OTHERS_TYPE&&fourthTapType!=TapType.THE_OTHERS_TYPE) {
			return;
		}
		// firstTapType is never assigned here, so the first tab keeps its current type, ALL_TYPE
		// by default, even if it was passed something else.
		this.secondTapType=secondTapType;
		this.thirdTapType=thirdTapType;
		this.fourthTapType=fourthTapType;
	}
}
