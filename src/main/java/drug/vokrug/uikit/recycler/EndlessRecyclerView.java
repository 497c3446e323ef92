/*
 * A RecyclerView that routes its scroll events through a ScrollListenerWrapper built with this
 * view. It keeps the state that wrapper can read: the listener to notify, a look-ahead item count
 * and a wait flag. Listeners given to setOnScrollListener are stored in the wrapper instead of
 * being registered directly. Position lookups work only with a LinearLayoutManager.
 */
package drug.vokrug.uikit.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class EndlessRecyclerView extends RecyclerView implements IEndlessView {


    EndlessListListener endlessListener;
    /**
     * Starts at 5, taken from IEndlessView, and is changed by setItemsCountBeforeRequest.
     */
    int itemsCountBeforeRequest = ITEMS_COUNT_BEFORE_REQUEST;
    /**
     * Starts false; waitForLastItem sets it and doNotWaitForLastItem clears it.
     */
    boolean wait = false;

    public EndlessRecyclerView(Context context) {
        this(context, null);
    }

    public EndlessRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EndlessRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // setOnScrollListener is overridden to feed the wrapper, so the wrapper itself is registered through super
        super.setOnScrollListener(wrapper);
    }

    /**
     * Reports whether a LinearLayoutManager fills from the end. Any other layout manager, or none
     * at all, yields false.
     */
    final boolean stackFromBottom() {
        LayoutManager layoutManager = getLayoutManager();
        if(layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).getStackFromEnd();
        }
        return false;
    }

	public void doNotWaitForLastItem() {
		wait = false;
	}

    public int findFirstVisibleView() {
        LayoutManager layoutManager = getLayoutManager();
        if(layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else {
            // Layout managers other than LinearLayoutManager are rejected with
            // UnsupportedOperationException.
            throw new UnsupportedOperationException(layoutManager.getClass().getSimpleName() + " => this layout manager is not supported for endless recycler!");
        }
    }

    public int findLastVisibleView() {
        LayoutManager layoutManager = getLayoutManager();
        if(layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else {
            throw new UnsupportedOperationException(layoutManager.getClass().getSimpleName() + " => this layout manager is not supported for endless recycler!");
        }
    }

    public void setEndlessListListener(EndlessListListener endlessListener) {
        this.endlessListener = endlessListener;
    }

	public void setItemsCountBeforeRequest(int itemsCountBeforeRequest) {
		this.itemsCountBeforeRequest = itemsCountBeforeRequest;
	}

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Replaces the wrapper's delegate, so a second call drops the first listener and only one
        // client listener is kept.
        wrapper.listener = l;
    }

	public void waitForLastItem() {
		wait = true;
	}

    /**
     * Field initializers run before the constructor body, so the wrapper already exists when the
     * constructor registers it.
     */
    private final ScrollListenerWrapper wrapper = new ScrollListenerWrapper(this);

}
