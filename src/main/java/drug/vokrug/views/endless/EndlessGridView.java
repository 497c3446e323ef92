/*
 * Grid with header support that tells an EndlessListListener when scrolling comes within eight
 * items of the end. It wraps any scroll listener set on it, forwards every event, and checks the
 * position on each onScroll. A wait flag stops repeat calls once it is cleared, and the flag is
 * kept through state save and restore.
 */
package drug.vokrug.views.endless;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.AbsListView;

import drug.vokrug.uikit.recycler.EndlessListListener;
import drug.vokrug.uikit.recycler.IEndlessView;
import drug.vokrug.views.HeaderGridView;

public class EndlessGridView extends HeaderGridView implements IEndlessView {
	
	private static final String TAG = "EndlessListView";
	public static final int ITEMS_COUNT_BEFORE_REQUEST = 8;
	
	/**
	 * True means the callback is armed; the flag is cleared when the callback fires.
	 */
	private boolean wait = true;
	private EndlessListListener endlessListListener;
	private OnScrollListener currentOnScrollListener;

	public EndlessGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setEndlessListListener(EndlessListListener onLastItemScrolledListener) {
		this.endlessListListener = onLastItemScrolledListener;
		// Setting the current listener again installs the wrapper, so the endless check runs even
		// if no scroll listener was ever set.
		setOnScrollListener(currentOnScrollListener);
	}

	@Override
	public void setOnScrollListener(final OnScrollListener onScrollListener) {
		this.currentOnScrollListener = onScrollListener;
		super.setOnScrollListener(new OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (currentOnScrollListener != null) {
					currentOnScrollListener.onScrollStateChanged(view, scrollState);
				}

			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (currentOnScrollListener != null) {
					currentOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
				}
				if (endlessListListener == null) {
					return;
				}
				if (wait) {
					// When the grid stacks from the bottom, the far end is at the top, so only the
					// first visible position counts: position 7 fires and position 8 does not.
					if (isStackFromBottom()) {
						if (firstVisibleItem < ITEMS_COUNT_BEFORE_REQUEST) {
                            wait = false;
							endlessListListener.lastItemIsGoingToShow();
						}
					} else {
						// Example: with 40 items, first visible 30 and 3 visible, 33 > 32, so the
						// listener fires.
						if (firstVisibleItem + visibleItemCount > totalItemCount - ITEMS_COUNT_BEFORE_REQUEST) {
                            wait = false;
							endlessListListener.lastItemIsGoingToShow();
						}
					}
				} 
			}
		});
	}
	
	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		SavedState savedState = new SavedState(superState);
		savedState.wait = wait;
		return savedState;
	}
	
	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// Any other state type goes to the superclass unchanged and leaves wait as it is.
		if(!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}

		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		wait = savedState.wait;
	}
	
	public static class SavedState extends BaseSavedState {
		private boolean wait;

		public SavedState(Parcel source) {
			super(source);
			wait = source.readInt() == 1;
		}
		
		public SavedState(Parcelable superState) {
			super(superState);
		}
		
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			// The flag is written as 1 or 0 after the parent's data, in the same order that the
			// Parcel constructor reads it back.
			dest.writeInt(wait ? 1 : 0);
		}
		
		public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {

			@Override
			public SavedState createFromParcel(Parcel source) {
				return new SavedState(source);
			}

			@Override
			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
	}
}
