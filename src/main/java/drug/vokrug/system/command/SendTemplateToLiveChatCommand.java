/*
 * Builds a live-chat template send command whose params are the phrase, then the template id and
 * price. A non-zero price makes it ignore no-money results.
 */
package drug.vokrug.system.command;

import drug.vokrug.broadcast.LiveTemplate;

public class SendTemplateToLiveChatCommand extends PaymentCommand {

	private final boolean withSms;
	
	public SendTemplateToLiveChatCommand(LiveTemplate template, String phrase, Long price) {
		super(CommandCodes.LIVE_TEMPLATE_SEND);
		addParam(phrase);
		addParam(new Long[]{template.getId(), price});
		withSms = !price.equals(0L);
	}

	@Override
	public boolean ignoreNoMoneyResult() {
		return withSms;
	}

	@Override
	public String getSuccessL10nKey() {
		return "toast_payment_success_wall";
	}
}
