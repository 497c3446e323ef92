/*
 * Payment command 56 for buying meetings; a no-money result is not ignored, and success uses its
 * own toast key.
 */
package drug.vokrug.system.command;

public class BuyMeetingsCommand extends PaymentCommand {

	public BuyMeetingsCommand() {
		super(56);
	}

	@Override
	public boolean ignoreNoMoneyResult() {
		return false;
	}

	@Override
	public String getSuccessL10nKey() {
		return "toast_payment_success_meetings";
	}

}
