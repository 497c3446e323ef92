/*
 * A row for an acquaintance. It shows the user's status with smiles rendered and the sex/age pair
 * after the nick.
 */
package drug.vokrug.objects.system;

import android.content.Context;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;

public class FamiliarListItemInfo extends ListItemInfo {

	String firstName;
	String secondName;
	private boolean fresh;

	public FamiliarListItemInfo(Long userId, boolean fresh) {
		// Both public constructors delegate to the private one. This one leaves both names null,
		// and the name-taking one below sets fresh to false.
		this(userId, null, null, fresh);
	}

	public FamiliarListItemInfo(Long userId, String firstName, String secondName) {
		this(userId, firstName, secondName, false);
	}

	private FamiliarListItemInfo(Long userId, String firstName, String secondName, boolean fresh) {
		super(userId);
		this.firstName = firstName;
		this.secondName = secondName;
		this.fresh = fresh;
	}


	@Override
	public CharSequence getMainText(Context context) {
		// The status comes from getUser, so the user must be available when the text is built.
		return MessageBuilder.build(context, getUser().getStatus(), IRichTextInteractor.BuildType.SMILES);
	}

	@Override
	public CharSequence getAfterNickText(Context context) {
		return StringUtils.getSexAgePair(getUser());
	}
}
