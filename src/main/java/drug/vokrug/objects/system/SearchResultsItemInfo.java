/*
 * Supplies the text and action menu for one user row in search results, built from that user's
 * record.
 */
package drug.vokrug.objects.system;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;

import java.util.List;

public class SearchResultsItemInfo extends ListItemInfo {
	private static final String FROM_SEARCH_USER_MENU = "search user menu";

	public SearchResultsItemInfo(Long uid) {
		super(uid);
	}

	@Override
	public CharSequence getMainText(Context context) {
		CharSequence res = getUser() == null ? "" : "";
		if (getUser() != null) {
			String tmp;
			final String status = getUser().getStatus();
			final String city = getUser().getCity();
			// With a city, it goes on its own line above the status; an empty or null city leaves
			// only the status, e.g. "Oslo" and "hi" give "Oslo\nhi".
			if (!TextUtils.isEmpty(city)) {
				tmp = city + "\n" + status;
			} else {
				tmp = status;
			}
			// Smiley markup in the combined text is rendered through MessageBuilder; with no user
			// the result stays empty.
			res = MessageBuilder.build(context, tmp, MessageBuilder.BuildType.SMILES);
		}
		return res;
	}

	@Override
	public CharSequence getAfterNickText(Context context) {
		return StringUtils.getSexAgePair(getUser());
	}

	@Override
	public List<Pair<Integer, ActionItem>> getActions(Activity context) {
		// The fixed origin label goes along with the user id and this item when the menu actions
		// are built.
		return ActionItemFactory.getInstance().getActions(userId, context, this, FROM_SEARCH_USER_MENU);
	}
}
