/*
 * A ListView that wraps its scroll listener in the same way as the grid variant, keeping the
 * caller's listener in currentOnScrollListener and installing an EndlessScrollListener for this
 * view. setEndlessListListener reinstalls that wrapper after storing the new listener.
 * waitForLastItem must run on the UI thread and sets wait back to true. dispatchDraw logs an
 * IndexOutOfBoundsException raised while drawing children instead of letting it crash the app.
 */
package drug.vokrug.uikit.hacks;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import drug.vokrug.crash.CrashCollector;
import drug.vokrug.uikit.recycler.EndlessListListener;
import drug.vokrug.uikit.recycler.IEndlessView;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.views.IScrollProvider;

public class EndlessListView extends ListView implements IEndlessView, IScrollProvider {
	private static final String TAG = "EndlessListView";
	EndlessListListener endlessListListener;
	AbsListView.OnScrollListener currentOnScrollListener;
	boolean wait = true;

	@Override
	public void dispatchDraw(Canvas canvas) {
		try {
			super.dispatchDraw(canvas);
		} catch (IndexOutOfBoundsException e) {
			CrashCollector.logException(e);
		}
	}
	
	public EndlessListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setEndlessListListener(EndlessListListener listener) {
		this.endlessListListener = listener;
		// Passing the stored listener back rebuilds the wrapper; the stored listener is null if
		// none was set earlier.
		this.setOnScrollListener(currentOnScrollListener);
	}
	
	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
		this.currentOnScrollListener = onScrollListener;
		super.setOnScrollListener(new EndlessScrollListener(this, 1));
	}

	public void waitForLastItem() {
		Assert.assertUIThread();
		wait = true;
	}
}
