/*
 * Drives one region's wall list and keeps it in step with the shared WallMessagesStorage while
 * started. Between onStart and onStop it is the storage's watcher for its region. Additions push
 * the whole current wall into the provider, and removals drop the matching row. updateItemView
 * lets push handlers refresh a single row after its vote counts change.
 */
package drug.vokrug.activity.mian.wall;

import android.util.Log;

import drug.vokrug.activity.material.main.search.ListWithAdsItem;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.LiveChatItem;
import drug.vokrug.system.WallMessagesStorage;

import java.util.Collections;
import java.util.List;

import mvp.list.IListView;
import mvp.list.ListPresenter;

public class WallPresenter extends ListPresenter<IListView<ListWithAdsItem<LiveChatItem>>, ListWithAdsItem<LiveChatItem>> implements WallMessagesStorage.Watcher {

	private final WallMessagesStorage wallMessagesStorage;
	private String regionId;

	public WallPresenter(WallDataProvider dataProvider, String regionId, int adPeriod) {
		super(dataProvider);
		this.regionId = regionId;
		this.wallMessagesStorage = Components.getWallMessagesStorage();

		dataProvider.setAdSizeToDataSize(1);
		dataProvider.setAdPeriod(adPeriod);
	}

	public String getRegionId() {
		return regionId;
	}

	@Override
	public void beforeChange() {	}

	@Override
	public void onStart() {
		super.onStart();
		wallMessagesStorage.setWatcher(regionId, this);
	}

	@Override
	public void onStop() {
		super.onStop();
		wallMessagesStorage.removeWatcher(regionId);
		dataProvider.reset();
	}

	@Override
	public void afterAdded(WallMessagesStorage.Wall current) {
		Log.e("Wall", "got something in " + regionId);
		// The whole current list of the wall is wrapped and passed, not only the newly added
		// messages.
		final List<ListWithAdsItem<LiveChatItem>> newItems = ((WallDataProvider) dataProvider).wrapDataList(current.getList());
		dataProvider.addNonqueryData(newItems);
	}

	@Override
	public void afterRemoved(WallMessagesStorage.Wall current, LiveChatItem item) {
		// The removed message is wrapped in a new row so it can be matched against the provider's
		// rows.
		dataProvider.dataRemoved(Collections.singletonList(new ListWithAdsItem<LiveChatItem>(item)));
	}

	void updateItemView(LiveChatItem item){
		if(view == null){
			return;
		}
		// Scans the full list including ad rows, so i matches the view's row position. Only the
		// first match is updated, and nothing happens without an attached view.
		List<ListWithAdsItem<LiveChatItem>> data = dataProvider.getData();
		for (int i = 0; i < data.size(); i++) {
			ListWithAdsItem<LiveChatItem> listWithAdsItem = data.get(i);
			LiveChatItem data1 = listWithAdsItem.data;
			if(data1 != null && data1.equals(item)){
				view.updateItem(i);
				return;
			}
		}
	}
}
