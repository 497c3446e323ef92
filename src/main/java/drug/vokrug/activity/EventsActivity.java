/*
 * Shows the main action and events feed; moderators also get a list of live complaints and a grid
 * of photo complaints. getListsParams decides the pages from the current user's moderator flag and
 * lazily creates one storage per page, reusing them across calls. For each page index,
 * tuneListContainer and tuneList adjust that page: page 0 gets a status input panel, and page 2,
 * the photo complaint grid, is shown reverted. For moderators, the options menu adds two items
 * that clear all photo or live complaints through ComplaintStorage.
 */
package drug.vokrug.activity;

import android.text.InputType;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.ComplaintStorage;
import drug.vokrug.system.InputFilters;
import drug.vokrug.system.storage.EventsLIIStorage;
import drug.vokrug.system.storage.LiveComplaintsLIIStorage;
import drug.vokrug.system.storage.PhotoComplaintsLIIStorage;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.OnSendText;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;
import drug.vokrug.views.GridViewWithUpdates;
import drug.vokrug.views.IListView;

/**
 * Экран ленты действий и событий.
 */
public class EventsActivity extends ListActivity {

	/**
	 * Menu ids for the two moderator items; they only need to differ from each other and from ids
	 * the parent handles, because onOptionsItemSelected routes on them and sends anything else to
	 * super.
	 */
	private static final int PHOTOS_OK_MENU_ID = 34534;
	private static final int LIVE_OK_MENU_ID = 34564;

	/**
	 * Created on first getListsParams call and reused afterwards; destroyed and cleared in
	 * onDestroy.
	 */
	EventsLIIStorage eventsStorage;
	/**
	 * Both complaint storages are only created when the current user is a moderator, so for other
	 * users they stay null.
	 */
	LiveComplaintsLIIStorage liveComplaintsStorage;
	PhotoComplaintsLIIStorage photoComplaintsStorage;
	
	@Override
	public boolean useHandMadeAutoScrollForRevertedLists() {
		return true;
	}
	
	@Override
	public boolean isMainPagePart() {
		return true;
	}
	
	@Override
	protected void tuneListContainer(ViewGroup listContainer, int pageIndex) {
		super.tuneListContainer(listContainer, pageIndex);
		// Page 0 is always the events list, for moderators and non-moderators alike, so the status
		// panel sits under the events feed.
		if (pageIndex == 0) {
			OnSendText onSendStatusText = new OnSendText() {
				@Override
				public void send(String text) {
					// Text typed in the panel becomes the user's status rather than a chat
					// message.
					Utils.updateStatus(text);
				}
			};
			View statusPanel = MessageBuilder.getMessagePanel("", L10n.localize("user_profile_status_hint"), onSendStatusText, new SpannableString(L10n.localize("send")), true, true, false, InputFilters.STATUS, false, this, InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);
			listContainer.addView(statusPanel);
		}
	}
	
	@Override
	protected void tuneList(IListView list, int pageIndex) {
		super.tuneList(list, pageIndex);
		// Index 2 only exists for moderators and is declared as a GRID in getListsParams, which is
		// what makes this cast hold.
		if (pageIndex == 2) {
			((GridViewWithUpdates) list).setReverted(true);
		}
	}
	
	@Override
	public int getUpdateCodes() {
		// Keeps the parent's update codes and adds bit 8, so updates with that code also reach
		// this screen.
		return super.getUpdateCodes() | 8;
	}
	
	@Override
	protected ListParams[] getListsParams() {
		CurrentUserInfo cui = UserInfoStorage.getCurrentUser();
		if (eventsStorage == null) {
			eventsStorage = new EventsLIIStorage();			
		}
		// The page count depends on this check: three pages for moderators, one otherwise, in the
		// order events, live complaints, photo complaints.
		if (cui.isModerator()) {			
			if (liveComplaintsStorage == null) {
				liveComplaintsStorage = new LiveComplaintsLIIStorage();
			}
			if (photoComplaintsStorage == null) {
				photoComplaintsStorage = new PhotoComplaintsLIIStorage();
			}
			return new ListParams[]{
					new ListParams(ListType.LIST, eventsStorage, L10n.localize("events")),
					new ListParams(ListType.LIST, liveComplaintsStorage, L10n.localize("complaints_to_live")),
					new ListParams(ListType.GRID, photoComplaintsStorage, L10n.localize("complaints_to_photo"), 0, "")					
					};
		} else {
			return new ListParams[]{
				new ListParams(ListType.LIST, eventsStorage, L10n.localize("events")),
			};
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Any Throwable raised while destroying the storages is swallowed, so onDestroy never
		// fails because of them.
		try {
			eventsStorage.destroy();
			liveComplaintsStorage.destroy();
			photoComplaintsStorage.destroy();
			eventsStorage = null;
			liveComplaintsStorage = null;
			photoComplaintsStorage = null;
		} catch (Throwable th) {
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		CurrentUserInfo cui = UserInfoStorage.getCurrentUser();
		// The menu items appear only for moderators, which matches the complaint pages that only
		// they get.
		if (cui.isModerator()) {			
			menu.add(0, PHOTOS_OK_MENU_ID, 6, L10n.localize("menu_mark_photo_as_considered")).setIcon(R.drawable.ic_menu_agenda);
			menu.add(0, LIVE_OK_MENU_ID, 6, L10n.localize("menu_mark_live_as_considered")).setIcon(R.drawable.ic_menu_agenda);
		}
		// Returning true makes the menu show even when the user is not a moderator and nothing
		// extra was added.
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean res = true;
		switch (item.getItemId()) {
			case PHOTOS_OK_MENU_ID:
				ComplaintStorage.getInstance().clearPhotoComplaints();
				break;
			case LIVE_OK_MENU_ID:
				ComplaintStorage.getInstance().clearLiveComplaints();
				break;
			default:
				res = super.onOptionsItemSelected(item);
		}
		return res;
	}
	
}
