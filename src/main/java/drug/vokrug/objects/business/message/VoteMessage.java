/*
 * A vote message: the boolean picks both the message type and which localized text is built.
 */
package drug.vokrug.objects.business.message;

import android.content.Context;

import drug.vokrug.L10n;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.MessageBuilder$BuildType;

public class VoteMessage extends Message {

	private final Boolean vote;
	public VoteMessage(Long userId, long serverTime, Long id, boolean read, boolean income, Boolean vote) {
		// The vote is unboxed here and in getText, so it must not be null.
		super(userId, serverTime, id, read, income, vote ? MessageType.VOTE_FOR : MessageType.VOTE_AGAINST);
		this.vote = vote;
	}

	@Override
	public CharSequence getText(final Context context) {
		// The text is built again from the given context on every call.
		return MessageBuilder.build(context, L10n.localize(vote ? "vote_for_message_text" : "vote_against_message_text"), MessageBuilder$BuildType.SYS_SMILES);
	}

	@Override
	public CharSequence getSystemText(final Context context) {
		return getText(context);
	}

	public Boolean getVote() {
		return vote;
	}

}
