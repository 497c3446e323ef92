/*
 * A friend row that shows the friend's status with smiles rendered and the sex/age pair after the
 * nick, both read through getUser.
 */
package drug.vokrug.objects.system;

import android.content.Context;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;

public class FriendItemInfo extends ListItemInfo {

	public FriendItemInfo(Long friendID) {
		super(friendID);
	}


	@Override
	public CharSequence getMainText(Context context) {
		return MessageBuilder.build(context, getUser().getStatus(), IRichTextInteractor.BuildType.SMILES);
	}

	@Override
	public String getAfterNickText(Context context) {
		return StringUtils.getSexAgePair(getUser());
	}
}
