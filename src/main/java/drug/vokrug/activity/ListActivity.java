/*
 * Base screen for a single list. onCreate lays out the list from getListsParams and links the list
 * view to its storage. It then inserts a top panel built from getHeaderText and getHeaderImage at
 * the top, and registers the screen on the event bus so subclasses' @Subscribe handlers get
 * events. Three views share the screen: the list, an empty stub and a loading stub.
 * performUpdateUi refreshes the list and shows one of them, according to whether the storage is
 * empty and complete. Back first closes an open item menu before normal handling. Subclasses add
 * views through tuneListContainer, which runs after the list is set up and before the stubs are
 * configured.
 */
package drug.vokrug.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.events.bus.EventBus;
import drug.vokrug.objects.system.TopPanelTuner;
import drug.vokrug.system.storage.ILIIStorage;
import drug.vokrug.views.IListView;

public abstract class ListActivity extends UpdateableActivity implements IScrollable {

    /**
     * The only list kind; ListParams carries it.
     */
    public enum ListType {
        LIST
    }

    /**
     * Each of these holds one view, set in prepareViews; methods that use them need onCreate to
     * have run first.
     */
    private IListView lists;
    private View emptyStubs;
    private View downloadingStubs;

    /**
     * An inner class, so each instance needs an enclosing ListActivity.
     */
    public class ListParams {
        final ILIIStorage storage;
        final String navigationCaption;
        final ListType type;
        final int emptyStubResource;
        final String emptyStubText;

        public ListParams(ListType type, ILIIStorage storage, String navigationCaption) {
            // -1 hides the stub image, because only positive resource ids are shown, and "" leaves
            // the stub text blank.
            this(type, storage, navigationCaption, -1, "");
        }

        public ListParams(ListType type, ILIIStorage storage, String navigationCaption, int emptyStubResource, String emptyStubText) {
            this.storage = storage;
            this.navigationCaption = navigationCaption;
            this.type = type;
            this.emptyStubResource = emptyStubResource;
            this.emptyStubText = emptyStubText;
        }
    }

    protected abstract ListParams getListsParams();

    private void setupViews() {
        ListParams params = getListsParams();
        // The layout must contain android.R.id.list, empty_list_stub and downloading_list_stub, as
        // prepareViews looks them up.
        setContentView(R.layout.single_list_layout);
        ViewGroup group = (ViewGroup) findViewById(R.id.single_list_layout);
        prepareViews(params, 0, group);
    }

    public void prepareViews(ListParams listParams, int liLayout, ViewGroup listContainer) {

        final IListView list = (IListView) listContainer.findViewById(android.R.id.list);
        // The storage is attached before tuneListContainer, so subclass hooks find a working list.
        list.setupList(listParams.storage, this);
        lists = list;

        tuneListContainer(listContainer, liLayout);

        final View emptyStub = listContainer.findViewById(R.id.empty_list_stub);
        ((TextView)emptyStub.findViewById(R.id.empty_list_text)).setText(listParams.emptyStubText);

        ImageView emptyListImage = (ImageView)emptyStub.findViewById(R.id.empty_list_image);
        // Only a positive resource id shows an image; 0 or -1 hides it.
        if (listParams.emptyStubResource > 0) {
            emptyListImage.setImageResource(listParams.emptyStubResource);
        } else {
            emptyListImage.setVisibility(View.GONE);
        }

        emptyStubs = emptyStub;

        final View downloadingStub = listContainer.findViewById(R.id.downloading_list_stub);
        // The loading stub must be an ImageView whose drawable is an AnimationDrawable, or the
        // casts throw; the animation is started once here and keeps running.
        AnimationDrawable rotateAnimation = (AnimationDrawable) ((ImageView) downloadingStub).getDrawable();
        rotateAnimation.start();
        downloadingStubs = downloadingStub;
    }

    protected void tuneListContainer(ViewGroup listContainer, int liLayout) {}

    public void scrollToBegin() {
        lists.scrollToBegin();
    }

    protected CharSequence getHeaderText() {
        return null;
    }

    protected Bitmap getHeaderImage() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();

        // Same root as in setupViews; adding at index 0 puts the top panel above the list.
        LinearLayout topPanelLayout = (LinearLayout) findViewById(R.id.single_list_layout);
        RelativeLayout topPanel = (RelativeLayout) LayoutInflater.from(this).inflate(
                R.layout.top_panel, topPanelLayout, false);
        // A null header text passes null rather than calling toString on it.
        TopPanelTuner.tuneListTopPanel(topPanel, getHeaderText() == null ? null : getHeaderText().toString(),
                getHeaderImage(), this);
        topPanelLayout.addView(topPanel, 0);
        // the screens' @Subscribe handlers refresh the list on the events they post
        EventBus.instance.register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no handler runs on a destroyed screen.
        EventBus.instance.unregister(this);
        super.onDestroy();
    }

    protected boolean isMenuOpened() {
        return lists.isMenuOpened();
    };

    protected void closeMenu(boolean animate) {
        lists.closeMenu(animate);
    }

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Returning true consumes the back press, so an open menu closes and the screen stays.
    	if (keyCode == KeyEvent.KEYCODE_BACK && isMenuOpened()) {
            closeMenu(true);
            return true;
    	}
    	return super.onKeyDown(keyCode, event);
	}

    public void performUpdateUi() {
        lists.performUpdateUI();

        View emptyList = emptyStubs;
        View downloadingList = downloadingStubs;

        // Empty and complete shows the empty stub; empty but incomplete shows the loading stub;
        // any items show the list.
        if (lists.getStorage().isEmpty()) {
            if (lists.getStorage().isComplete()) {
                // всё загружено, а список пустой
                lists.setVisibility(View.GONE);
                emptyList.setVisibility(View.VISIBLE);
                downloadingList.setVisibility(View.GONE);
            } else {
                // список пока пустой, но ещё что-то висит в замыслах
                lists.setVisibility(View.GONE);
                emptyList.setVisibility(View.GONE);
                downloadingList.setVisibility(View.VISIBLE);
            }
        } else {
            // список не пустой - отображаем обычный список
            lists.setVisibility(View.VISIBLE);
            emptyList.setVisibility(View.GONE);
            downloadingList.setVisibility(View.GONE);
        }

    }

}
