/*
 * A header grid view that keeps a boolean wait flag across instance state save and restore.
 * Scrolling is routed through an EndlessScrollListener built for this view. setOnScrollListener
 * stores the caller's listener in currentOnScrollListener and installs the wrapper in its place,
 * so the platform only ever holds the wrapper. The listener fields and the flag are
 * package-visible.
 */
package drug.vokrug.uikit.hacks;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import drug.vokrug.uikit.recycler.EndlessListListener;
import drug.vokrug.uikit.recycler.IEndlessView;
import drug.vokrug.views.HeaderGridView;

public class EndlessGridView extends HeaderGridView implements IEndlessView {
	private static final String TAG = "EndlessListView";
	EndlessListListener endlessListListener;
	AbsListView.OnScrollListener currentOnScrollListener;
	/**
	 * Starts true for a fresh view; a restored view takes the saved value instead.
	 */
	boolean wait = true;
	public static final int ITEMS_COUNT_BEFORE_REQUEST = 8;

	public EndlessGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// State saved by another class goes to the superclass unchanged and leaves wait as it is.
		if (!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		SavedState ss = (SavedState) state;
		// The super state must be restored first so the grid's own position and selection come
		// back before the flag.
		super.onRestoreInstanceState(ss.getSuperState());
		this.wait = ss.wait;
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		SavedState ss = new SavedState(superState);
		ss.wait = this.wait;
		return ss;
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
		this.currentOnScrollListener = onScrollListener;
		super.setOnScrollListener(new EndlessScrollListener(this, 0));
	}

	public static class SavedState extends View.BaseSavedState {
		private boolean wait;

		/**
		 * Reads the super state first, then the int written by writeToParcel, in the same order; 1
		 * means true.
		 */
		public SavedState(Parcel source) {
			super(source);
			this.wait = source.readInt() == 1;
		}

		@Override
		public void writeToParcel(Parcel destination, int flags) {
			super.writeToParcel(destination, flags);
			destination.writeInt(this.wait ? 1 : 0);
		}

		public SavedState(Parcelable superState) {
			super(superState);
		}

		/**
		 * Parcelable requires this static CREATOR field to rebuild SavedState from a parcel.
		 */
		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
	}
}
