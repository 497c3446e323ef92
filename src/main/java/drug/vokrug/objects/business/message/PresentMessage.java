/*
 * A present message whose shown text is the present name, run once through the smiley builder at
 * construction.
 */
package drug.vokrug.objects.business.message;

import android.content.Context;

import drug.vokrug.L10n;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.MessageBuilder$BuildType;
import drug.vokrug.utils.emptyness.OptionalCallback;

public class PresentMessage extends Message {
	
	private final CharSequence text;
	private final Long presentId;
	private final String presentName;
	/**
	 * Not set by the constructor; it stays null until setCallback is called.
	 */
	private OptionalCallback callback;

	public PresentMessage(Long userId, long serverTime, Long id, boolean read, boolean income, Long presentId, String presentName) {
		super(userId, serverTime, id, read, income, MessageType.PRESENT);
		this.presentId = presentId;
		this.presentName = presentName;
		text = buildSmileText(presentName);
	}

	@Override
	public CharSequence getText(final Context context) {
		return text;
	}

	@Override
	public CharSequence getSystemText(final Context context) {
		// Built again on each call from a localized string, unlike getText.
		return MessageBuilder.build(context, L10n.localize("present_message_text"), MessageBuilder$BuildType.SYS_SMILES);
	}

	public Long getPresentId() {
		return presentId;
	}

	public String getPresentName() {
		return presentName;
	}

	public void setCallback (OptionalCallback callback){
		this.callback = callback;
	}
	
	public OptionalCallback getCallback(){
		return callback;
	}
	
}
