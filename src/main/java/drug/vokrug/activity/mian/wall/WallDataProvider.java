/*
 * Supplies the paged message list for one region's wall, with ad rows mixed in by the base
 * provider. query serves messages already held in the shared WallMessagesStorage when nothing is
 * shown yet. Otherwise it asks the server for the page older than the oldest shown message, and
 * parse turns the reply into items and writes them back to the storage. addData merges each chunk
 * into a copy of the list, keeping it newest first, then re-adds ads and swaps the copy in.
 */
package drug.vokrug.activity.mian.wall;

import com.ralvilin.util.ICollection;

import drug.vokrug.activity.material.main.search.AdListDataProvider;
import drug.vokrug.activity.material.main.search.ListWithAdsItem;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.LiveChatItem;
import drug.vokrug.system.Config;
import drug.vokrug.system.WallMessagesStorage;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.command.LiveListCommand;
import drug.vokrug.system.component.ads.AdsComponent;
import drug.vokrug.utils.Lists;
import drug.vokrug.utils.image.AvatarStorage;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import mvp.list.Chunk;
import mvp.list.DuplicateFilter;
import mvp.list.FilteredChunk;
import mvp.list.ListState;

class WallDataProvider extends AdListDataProvider<LiveChatItem> {

	private final String regionId;
	private WallMessagesStorage wallMessagesStorage;

	WallDataProvider(ListState<ListWithAdsItem<LiveChatItem>> initialState, String regionId, AdsComponent adsComponent) {
		// The filter also rejects messages whose id is zero or below, so such messages never reach
		// addData.
		super(new DuplicatePositiveFilter(), initialState, adsComponent, "wall");
		this.regionId = regionId;
		wallMessagesStorage = Components.getWallMessagesStorage();
	}

	@Override
	protected Observable<Chunk<ListWithAdsItem<LiveChatItem>>> query(List<ListWithAdsItem<LiveChatItem>> items, int page) {
		ArrayList<LiveChatItem> itemsList = wallMessagesStorage.getItems(regionId);

		// This branch runs only when the shown list is empty and the storage already holds
		// messages for this region. The cached list is emitted with the same end flag that parse
		// reads from the reply, set to true, so no server call is made.
		if(items.isEmpty() && !itemsList.isEmpty()){
			return Observable.just(
					new Chunk<>(true, itemsList))
					.compose(this.wrapChunkTransformer());
		}

		// Finds the message with the smallest server time among rows that have data and a
		// non-negative id; ad rows have null data and are skipped. That message's id becomes the
		// paging cursor, and it stays null when no row qualifies.
		Long oldestMessageServerTime = Long.MAX_VALUE;
		Long oldestId = null;
		LiveChatItem oldestElement = null;

		for (ListWithAdsItem<LiveChatItem> item : items) {
			LiveChatItem data = item.data;
			if (data != null && !(data.getId() < 0)) {
				Long time = data.getServerTime();
				if (time < oldestMessageServerTime) {
					oldestMessageServerTime = time;
					oldestElement = data;
				}
			}
		}

		if(oldestElement != null){
			oldestId = oldestElement.getId();
		}

		// The request is subscribed on the io scheduler, and its reply passes through parse before
		// being wrapped into list rows.
		return RxUtils.observableFrom(new LiveListCommand(Command.LIMIT, regionId, oldestId))
				.map(this::parse)
				.compose(this.<LiveChatItem>wrapChunkTransformer())
				.subscribeOn(Schedulers.io());
	}

	private Chunk<LiveChatItem> parse(Object[] r) {
		// The reply holds one collection per message in r[1], and r[0] is a Boolean array whose
		// second entry is the end flag.
		ICollection[] itemsData = (ICollection[]) r[1];
		List<LiveChatItem> items = Lists.newArrayList();
		for (ICollection itemData : itemsData) {
			LiveChatItem item = new LiveChatItem(itemData, regionId);
			items.add(item);

			if (Config.DEVELOPER_WISH_PRELOAD_RESOURCES.getBoolean()) {
				AvatarStorage ast = AvatarStorage.getInstance();
				if (ast != null) {
					ast.preloadSmallAva(Components.getUserStorageComponent().getUser(item.getUserId()));
				}
			}
		}

		// Writing the page into the storage lets a later query with an empty list serve it from
		// the cache.
		WallMessagesStorage wallMessagesStorage = Components.getWallMessagesStorage();
		wallMessagesStorage.addLiveChatItems(regionId, items);

		Boolean[] bs = (Boolean[]) r[0];
		boolean isEnd = bs[1];

		return new Chunk<>(isEnd, items);
	}

	@Override
	protected void addData(FilteredChunk<ListWithAdsItem<LiveChatItem>> chunk) {
		List<ListWithAdsItem<LiveChatItem>> oldData = new ArrayList<>(this.data);

		for (ListWithAdsItem<LiveChatItem> item : chunk.chunk.ts) {
			insertItemWithOrder(item, oldData);
		}
		addAds(oldData);
		this.data = oldData;
	}

	/**
	 * Keeps allItems newest first, and a row already present is skipped. Rows with null data never
	 * set the index. For example, with server times [50, 40, 30], inserting 35 gives index 2 and
	 * [50, 40, 35, 30]. Inserting 40 also lands after the existing 40, and an item older than all
	 * goes to the end.
	 */
	private void insertItemWithOrder(ListWithAdsItem<LiveChatItem> itemToInsert, List<ListWithAdsItem<LiveChatItem>> allItems) {
		if (allItems.contains(itemToInsert)) {
			return;
		}

		Long timeToInsert = itemToInsert.data.getServerTime();
		int insertIndex = allItems.size();

		// stops at the first item older than the inserted one
		for (int i = 0; i < allItems.size() && insertIndex == allItems.size(); i++) {
			ListWithAdsItem<LiveChatItem> item = allItems.get(i);
			LiveChatItem data = item.data;
			if (data != null && data.getServerTime() < timeToInsert) {
				insertIndex = i;
			}
		}

		allItems.add(insertIndex, itemToInsert);
	}


	private static class DuplicatePositiveFilter extends DuplicateFilter<ListWithAdsItem<LiveChatItem>> {
		@Override
		protected boolean passFilter(List<ListWithAdsItem<LiveChatItem>> previousItems, ListWithAdsItem<LiveChatItem> newItem) {
			boolean pass = super.passFilter(previousItems, newItem);
			if(newItem.data != null) {
				pass &= newItem.data.getId() > 0;
			}
			return pass;
		}
	}

}
