/*
 * A list entry for one meeting with a device owner at a given server time; its main text is the
 * meeting date over the user's status.
 */
package drug.vokrug.objects.system;

import android.content.Context;

import drug.vokrug.dagger.Components;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;

public class DeviceMeetingListItemInfo extends ListItemInfo {
	private final long serverTimeOfMeeting;
	
	public DeviceMeetingListItemInfo(Long uid, long serverTimeOfMeeting) {
		super(uid);
		this.serverTimeOfMeeting = serverTimeOfMeeting;
	}

	@Override
	public CharSequence getMainText(Context context) {
		// The two parts are joined with a <br> tag and rendered with tags and smileys, so the
		// status shows on a new line.
		String text = StringUtils.getDate(serverTimeOfMeeting, true, true) + "<br>" + Components.getUserStorageComponent().getUser(userId).getStatus();
		return MessageBuilder.build(context, text, IRichTextInteractor.BuildType.TAGS_AND_SMILES);
	}

	@Override
	public CharSequence getAfterNickText(Context positionInList) {
		return StringUtils.getSexAgePair(Components.getUserStorageComponent().getUser(userId));
	}
	@Override
	public boolean equals(Object obj) {
		// Entries for the same user at different times are unequal, so repeated meetings stay
		// separate items.
		return super.equals(obj) && serverTimeOfMeeting == ((DeviceMeetingListItemInfo)obj).serverTimeOfMeeting;
	}

}
