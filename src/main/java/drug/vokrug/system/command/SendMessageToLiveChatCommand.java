package drug.vokrug.system.command;

import drug.vokrug.utils.DialogBuilder;

/**
 * Posts a text to a region's live chat as a paid command with an optional sms id; a moderation
 * result shows its own toast.
 */
public class SendMessageToLiveChatCommand extends PaymentCommand {
	
	public final static Long MODERATION_IN_PROGRESS = new Long(5);
	private boolean withSms;

	public SendMessageToLiveChatCommand(String text, String regionId, Long smsId) {
		super(55);
        addParam(new String[]{regionId, text});
        addParam(smsId);
        // The no-money result is ignored only when an sms id is given.
        withSms = smsId != null;
	}

	@Override
	public boolean ignoreNoMoneyResult() {
		return withSms;
	}
	
	@Override
	public void showResultToast(long result) {
		// The long result is boxed, so result 5 matches and shows the moderation toast instead of
		// the payment one.
		if (MODERATION_IN_PROGRESS.equals(result)) {
			DialogBuilder.showToastLong("live_chat_moderation_in_process");
		} else {
			super.showResultToast(result);
		}
	}

	@Override
	public String getSuccessL10nKey() {
	    return "toast_payment_success_wall";
	}

}
