package com.igaworks.adpopcorn.cores.common;

/**
 * 오퍼월 화면에 표시되는 문구
 */
public class CampaignLabels {
	private static CampaignLabels instance;

	// tab titles
	public String allTapTitle = "전체";
	public String quickCompleteTapTitle = "간편 적립";
	public String theOthersTapTitle = "기타";

	// the list row's reward box once the stored participation flag is set
	public String participatedLabel = "참여완료";
	public String joinedLabel = "가입완료";

	// the list row's badge by campaign type
	public String installBadgeLabel = "설치형";
	public String executeBadgeLabel = "실행형";
	public String participationBadgeLabel = "참여형";
	public String joinBadgeLabel = "가입형";
	public String videoBadgeLabel = "동영상";

	// the detail dialog: top bar title, help button, confirm labels by type, how-to text
	public String detailTitle = "상세 정보";
	public String helpLabel = "도움말";
	public String participateButtonLabel = "참여하고";
	public String executeButtonLabel = "실행하고";
	public String installButtonLabel = "설치하고";
	public String howToParticipateText = "참여 방법\n1. 아래 버튼을 눌러 참여를 시작하세요.\n2. 안내에 따라 참여를 완료하세요.\n3. 완료가 확인되면 보상이 지급됩니다.";

	// the help dialog
	public String helpText = "보상이 지급되지 않았다면 참여를 완료한 뒤 잠시 기다려 주세요. 이미 참여한 적이 있는 광고는 보상이 지급되지 않습니다.";
	public String closeLabel = "닫기";

	// the user agreement dialog
	public String agreementText = "적립 서비스를 이용하려면 광고 참여 확인을 위한 정보 수집에 동의해 주세요.";
	public String agreeLabel = "동의";
	public String declineLabel = "거부";

	public static synchronized CampaignLabels getInstance() {
		if (instance == null) {
			instance = new CampaignLabels();
		}
		return instance;
	}
}
