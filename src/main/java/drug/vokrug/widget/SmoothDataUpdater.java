/*
 * Keeps a list anchored on the same item while its data changes. Before a change it saves the
 * first visible child's item id and top offset; after the adapter updates, it finds the item with
 * that id and repositions the list on it. Changes arrive through swapData or through wall-storage
 * watcher callbacks, where beforeChange must run before afterAdded or afterRemoved. create picks a
 * ListView or GridView variant by list type.
 */
package drug.vokrug.widget;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;

import drug.vokrug.objects.system.LiveChatItem;
import drug.vokrug.system.WallMessagesStorage;

import java.util.ArrayList;
import java.util.List;

public abstract class SmoothDataUpdater<T extends OrangeMenu.Identifiable> implements WallMessagesStorage.Watcher {
	protected final BaseAdapter<T> adapter;
	protected final AbsListView list;

	private SmoothDataUpdater(BaseAdapter<T> adapter, AbsListView list) {
		this.adapter = adapter;
		this.list = list;
	}

	public abstract void swapData(ArrayList<T> items);

	/**
	 * Any list that is not a ListView is cast to GridView in the constructor.
	 */
	public static <T extends OrangeMenu.Identifiable> SmoothDataUpdater<T> create(BaseAdapter<T> adapter, AbsListView list) {
		if (list instanceof ListView) {
			return new ListViewDataUpdaterImpl<T>(adapter, list);
		} else {
			return new GridViewDataUpdaterImpl<T>(adapter, list);
		}
	}

	private static abstract class AbstractDataUpdaterImpl<T extends OrangeMenu.Identifiable> extends SmoothDataUpdater<T> {

		/**
		 * Saved anchor: a null id means the list was at the top or the first child had no tag, and
		 * then restoreState does nothing.
		 */
		Long id;
		int top;
		View firstChild;
		int firstVisiblePosition;

		protected AbstractDataUpdaterImpl(BaseAdapter<T> adapter, AbsListView list) {
			super(adapter, list);
		}

		@Override
		public void beforeChange() {
			saveState();
		}

		@Override
		public void afterAdded(WallMessagesStorage.Wall wall) {
			adapter.notifyDataSetChanged();
			restoreState(adapter.getData());
		}

		@Override
		public void afterRemoved(WallMessagesStorage.Wall wall, LiveChatItem item) {
			afterAdded(wall);
		}

		@Override
		public void swapData(ArrayList<T> items) {
			saveState();
			adapter.setData(items);
			restoreState(items);
		}

		/**
		 * Searches linearly for the saved id. If it is absent from the new items, the list is left
		 * where the adapter put it.
		 */
		private void restoreState(List<T> items) {
			if (id != null) {
				int position = -1;
				for (int i = 0; i < items.size(); i++) {
					if (items.get(i).getId().equals(id)) {
						position = i;
						break;
					}
				}
				if (position != -1) {
					setPosition(top, position, firstVisiblePosition, firstChild);
				}
			}
		}

		/**
		 * Example: first visible position 0 with the child's top equal to a top padding of 8 means
		 * the list is at its start, so no id is saved and rows added above simply appear.
		 */
		private void saveState() {
			id = null;
			top = 0;

			firstChild = list.getChildAt(0);
			int padding = list.getPaddingTop();
			firstVisiblePosition = list.getFirstVisiblePosition();
			if (firstChild != null && firstChild.getTag() != null) {
				top = firstChild.getTop();
				// remember the anchor item only when the list is not scrolled to the very top
				if (!(firstVisiblePosition == 0 && top == padding)) {
					id = ((OrangeMenu.Identifiable)firstChild.getTag()).getId();
				}
			}
		}

		protected abstract void setPosition(int top, int position, int firstVisiblePosition, View firstChild);
	}

	private static class ListViewDataUpdaterImpl<T extends OrangeMenu.Identifiable> extends AbstractDataUpdaterImpl<T> {
		final ListView listView;

		private ListViewDataUpdaterImpl(BaseAdapter<T> adapter, AbsListView list) {
			super(adapter, list);
			listView = (ListView) list;
		}

		@Override
		protected void setPosition(int top, int position, int firstVisiblePosition, View firstChild) {
			listView.setSelectionFromTop(position, top);
		}
	}
	private static class GridViewDataUpdaterImpl<T extends OrangeMenu.Identifiable> extends AbstractDataUpdaterImpl<T> {

		final GridView gridView;
		private static final String TAG = "GridViewDataUpdaterImpl";

		public GridViewDataUpdaterImpl(BaseAdapter<T> adapter, AbsListView list) {
			super(adapter, list);
			gridView = (GridView) list;
		}

		@Override
		protected void setPosition(int top, int position, int firstVisiblePosition, View firstChild) {
			int deltaPosition = firstVisiblePosition - position;
			int height = firstChild.getHeight();
			if (deltaPosition < 0) {
				int deltaHeight = -1 * height * deltaPosition;
				if (Build.VERSION.SDK_INT <= 7) {
					list.setSelection(position);
				} else {
					list.smoothScrollBy(deltaHeight, 0);
				}
				Log.d(TAG, "scrolled " + deltaHeight);
			}
		}
	}
}
