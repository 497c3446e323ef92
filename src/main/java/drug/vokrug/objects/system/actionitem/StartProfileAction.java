/*
 * Profile menu action. When param.uid is the current user it opens the user's own profile screen;
 * otherwise it opens that user's profile through the profile navigator, passing the statistics
 * source.
 */
package drug.vokrug.objects.system.actionitem;

import android.view.View;

import drug.vokrug.R;
import drug.vokrug.activity.profile.MyProfileActivity;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.ActionItemParam;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.widget.BaseViewHolder;

public class StartProfileAction extends BaseActionItem {
	private final String source;

	public StartProfileAction(ActionItemParam param, @UnifyStatistics.Source String source) {
		this(param, null, source);
	}

	public StartProfileAction(ActionItemParam param, BaseViewHolder vh, @UnifyStatistics.Source String source) {
		// The trailing dot in "profile." makes the statistics name "profile." followed by
		// param.from.
		super("action_button_profile", R.drawable.ic_om_profile, "profile.", param, vh);
		this.source = source;
	}

	@Override
	public void performAction(View view) {
		if (Components.getUserStorageComponent().isCurrentUser(param.uid)) {
			MyProfileActivity.start(param.context);
		} else {
			Components.getProfileActivityNavigator().startProfile(param.context, param.uid, source);
		}
	}
}
