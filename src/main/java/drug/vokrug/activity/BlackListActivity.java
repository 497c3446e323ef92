/*
 * Shows the user's ignore list as a paged list, fetching each page with an IgnoredListCommand for
 * the requested offset and count and supplying localized title and empty-list texts; the base
 * class drives loading and drawing.
 */
package drug.vokrug.activity;

import android.content.Context;
import android.content.Intent;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.events.GodEvent;
import drug.vokrug.objects.system.BlackListItemInfo;
import drug.vokrug.system.command.IgnoredListCommand;
import drug.vokrug.system.command.ListCommand;

public class BlackListActivity extends ListActivityWithLocalStorage {
	/**
	 * Every GodEvent delivered to this subscriber redraws the list.
	 */
	@Subscribe
	public void handleGodEvent(GodEvent event) {
		drawUi();
	}


	public static void open(Context context) {
		Intent intent = new Intent(context, BlackListActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected CharSequence getTitleText() {
		return L10n.localize("user_profile_blacklist");
	}

	@Override
	protected String getEmptyText() {
		return L10n.localize("empty_list_blacklist");
	}

	@Override
	protected ListCommand createCommand(int offset, int count) {
		return new IgnoredListCommand(offset, count);
	}

	/**
	 * Drops the entry from the adapter and redraws at once, without asking the server.
	 */
	public void removeItem(BlackListItemInfo user) {
		getAdapter().removeItem(user);
		drawUi();
	}

}
