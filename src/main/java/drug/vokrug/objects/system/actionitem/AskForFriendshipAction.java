/*
 * A menu action item that, when performed, asks UserActions to add the user in param.uid as a
 * friend, passing the context, a true flag and an "orange_menu" source tag.
 */
package drug.vokrug.objects.system.actionitem;

import android.view.View;

import drug.vokrug.R;
import drug.vokrug.objects.system.ActionItemParam;
import drug.vokrug.objects.system.UserActions;

public class AskForFriendshipAction extends BaseActionItem {
	public AskForFriendshipAction(ActionItemParam param) {
		super("action_button_add", R.drawable.ic_om_add_friend, "friends request.", param);
	}

	@Override
	protected void performAction(View view) {
		UserActions.addFriend(param.uid, true, param.context, "orange_menu");
	}
}
