/*
 * A PaymentCommand that sends a code, a cid and an optional sms value. It asks the base class to
 * ignore a no-money result only when sms is given.
 */
package drug.vokrug.system.command;

public class SendSmsCommand extends PaymentCommand {
	private final boolean	withSms;

	public SendSmsCommand(String code, Long cid) {
		// The two-argument form sends null for sms, so a no-money result is not ignored.
		this(code, cid, null);
	}

	public SendSmsCommand(String code, Long cid, Long sms) {
		super(58);
		addParam(cid);
		addParam(code);
		addParam(sms);
		withSms = sms != null;
	}

	@Override
	protected Integer getUpdatesCode() {
		return 6;
	}

	@Override
	protected boolean ignoreNoMoneyResult() {
		return withSms;
	}

}
