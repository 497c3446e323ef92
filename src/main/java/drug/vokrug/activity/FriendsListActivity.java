/*
 * Shows the user's friends as a single list page backed by a lazily created FriendsLIIStorage,
 * which is destroyed when the activity is destroyed.
 */
package drug.vokrug.activity;

import drug.vokrug.L10n;
import drug.vokrug.system.storage.FriendsLIIStorage;

public class FriendsListActivity extends ListActivity {

	private FriendsLIIStorage storage;
	
	@Override
	public int getUpdateCodes() {
		// Adds bits 4 and 0x10000 to the parent's mask, so updates carrying either code also reach
		// this screen.
		return super.getUpdateCodes() | 4 | 0x10000;
	}
	
	@Override
	public boolean isMainPagePart() {
		return true;
	}
	
	@Override
	public boolean useHandMadeAutoScrollForRevertedLists() {
		return false;
	}
	
	@Override
	protected ListParams[] getListsParams() {
		if (storage == null) {
			// The storage gets the activity itself, and is reused on later calls instead of being
			// recreated.
			storage = new FriendsLIIStorage(this);
		}
		return new ListParams[]{
				new ListParams(ListType.LIST, storage, L10n.localize("friends")),
		};
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			storage.destroy();
			storage = null;
		} catch (Throwable th) {
		}
	}
	
}
