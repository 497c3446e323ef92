/*
 * A menu action item that logs an analytics event and then starts the present-sending flow for the
 * user in param.uid, tagged with "menu" and "orange_menu" sources.
 */
package drug.vokrug.objects.system.actionitem;

import android.view.View;

import drug.vokrug.R;
import drug.vokrug.app.Flurry;
import drug.vokrug.objects.system.ActionItemParam;
import drug.vokrug.objects.system.UserActions;

public class SendPresentActionItem extends BaseActionItem {
	public SendPresentActionItem(ActionItemParam param) {
		super("action_button_present", R.drawable.ic_om_gift, "present.", param);
	}

	@Override
	protected void performAction(View view) {
		Flurry.logEvent("ActionMenu: present");

		UserActions.sendPresent(param.context, param.uid, "menu", "orange_menu");
	}
}
