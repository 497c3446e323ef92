/*
 * Base for single-page grid screens whose items are fetched in chunks by a command and kept in a
 * local list. The anonymous storage copies the list out for display. When a refill is needed, it
 * asks getRequestCommand for the next chunk, offset by what has already arrived. Each received
 * chunk is passed through removeDuplicates, appended to the list and followed by a full UI update.
 * Subclasses supply the request command and the empty-state picture and text, and may override
 * removeDuplicates.
 */
package drug.vokrug.activity;

import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.objects.system.Updates;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.command.ListCommand;
import drug.vokrug.system.storage.LIIStorage;
import drug.vokrug.stats.Statistics;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public abstract class GridActivityWithLocalStorage extends ListActivity {

	protected LIIStorage<?> storage = new LIIStorage<IListItemInfo>() {
		@Override
		public List<IListItemInfo> getList(ListActivity activity) {
			// Returns a copy, so the caller can use or change its result without touching the
			// stored list.
			List<IListItemInfo> res = new ArrayList<IListItemInfo>();
			res.addAll(list);
			return res;
		}		
		
		@Override
		public boolean isNotificationWarning() {
			return false;
		}
		
		@Override
		protected Comparator<IListItemInfo> getComparator() {
			return null;
		}
		
		@Override
		protected boolean needToSortAlways() {
			return false;
		}
		
		@Override
		protected ListCommand requestCommand(int limit, int offset) {
			return getRequestCommand(limit, offset);
		}
		
		@Override
		public void requestToRefillList(ListActivity activity) {
			// The askingForResults flag stops a second request from starting while one chunk is
			// still outstanding.
			if (needToRefillList() && !askingForResults) {
				// The offset counts removed duplicates as well as kept items, so the server
				// position moves past everything it already sent: 20 kept plus 3 dropped gives
				// offset 23.
				ListCommand lc = getRequestCommand((int) Command.LIMIT, list.size() + duplicateCount);
				if (lc != null) {
					final long cid = lc.getCode();
					// Set before sending, so that a refill call made while this request is in
					// flight does not issue another one; a timeout clears it again.
					askingForResults = true;
					lc.sendForLIIs(new ListCommand.IListCommandReceived() {
						@Override
						public void received(List<IListItemInfo> newList, Object[] params) {
							Statistics.trackServerActionFinish("history." + cid, String.valueOf(cid));
							// Duplicates are taken out of newList in place before it is appended,
							// and their count is added to the running total used for later
							// offsets.
							duplicateCount += removeDuplicates(list, newList);
							list.addAll(newList);
							chunkReceived(params);
							// The list is changed in the callback, but the screen refresh is
							// posted to the UI thread.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									update(Updates.getUpdateAll());
								}
							});
						}
						@Override
						public void timeout() {
							registerFail();
						}
						private void registerFail(){
							askingForResults = false;
							Statistics.trackServerActionFail("history." + cid, String.valueOf(cid));
						}
					});
					Statistics.trackServerActionStart("history." + cid, String.valueOf(cid));
				}
			}
		}

		@Override
		protected long getStorageSize() {
			return list.size();
		}

		@Override
		public boolean isComplete() {
			return receivedAll;
		}

		@Override
		public boolean isEmpty() {
			return list.size() == 0;
		}
	};
	/**
	 * Running total of items the server returned but removeDuplicates dropped, used only to
	 * compute request offsets.
	 */
	private int duplicateCount = 0;
	
	protected LIIStorage<?> getStorage() {
		return storage;
	}
	
	/**
	 * Default keeps every received item and reports zero removed, so offsets then equal the list
	 * size.
	 */
	protected int removeDuplicates(List<IListItemInfo> alreadyGot, List<IListItemInfo> newList) {
		return 0;
	};
	
	@Override
	protected ListParams[] getListsParams() {
		return new ListParams[]{
			new ListParams(ListType.GRID, storage, "", getEmptyListDrawableResource(), getEmptyListText())
		};
	}
	
	@Override
	public boolean useHandMadeAutoScrollForRevertedLists() {
		return false;
	}
	
	@Override
	public boolean isMainPagePart() {
		return false;
	}
	
	protected abstract int getEmptyListDrawableResource();
	
	protected abstract String getEmptyListText();
	
	protected abstract ListCommand getRequestCommand(int limit, int offset);
	
}
