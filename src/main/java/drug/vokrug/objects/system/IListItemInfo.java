/*
 * Deprecated contract for list items that build their own row views, refresh them on user events
 * and manage an attached menu.
 */
package drug.vokrug.objects.system;

import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.activity.LIIAdapter;
import drug.vokrug.events.UserInfoEvent;
import drug.vokrug.objects.business.UserInfo;

@Deprecated
public interface IListItemInfo {
	public View getView(LIIAdapter adapter, FragmentActivity context, int position, View convertView, ViewGroup parent);
	public void closeMenu(boolean animate);
	public boolean reuseExistingView(View convertView);
	public void update(UserInfoEvent event, View setView);
	public UserInfo getUser();
	public int getMenuScrollPosition();
}
