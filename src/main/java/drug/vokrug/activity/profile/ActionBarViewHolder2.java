/*
 * Holds the action bar's avatar, pair label and title views, which its view injector fills in.
 */
package drug.vokrug.activity.profile;

import android.widget.TextView;

import drug.vokrug.activity.profile.view.ActionBarAvaView;
import drug.vokrug.activity.profile.view.PairLabelView;

public class ActionBarViewHolder2 {
	ActionBarAvaView avatar;
	PairLabelView pairLabel;
	TextView title;
}
