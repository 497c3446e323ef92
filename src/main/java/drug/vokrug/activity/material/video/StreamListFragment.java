/*
 * Shows a grid of video streams for one list type and opens the viewer when a stream is tapped.
 * create stores the type in the arguments, factory hands it to the presenter factory, and
 * onViewCreatedImpl uses it to choose between the subscription layout (avatar hidden, its own
 * empty text) and showing the user's avatar. The layout manager and the margin decoration take the
 * same column count, which depends on orientation and item style. The presenter calls isScrolled
 * before each auto-refresh.
 */
package drug.vokrug.activity.material.video;

import android.content.res.Configuration;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.material.main.RecyclerViewAdapter;
import drug.vokrug.activity.material.view.LeftTopMarginBorderDecoration;
import drug.vokrug.activity.material.view.ListMVPFragment;
import drug.vokrug.app.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.video.VideoStream;
import drug.vokrug.system.video.commands.StreamListCommand;
import drug.vokrug.views.shape.AvatarView;

import io.reactivex.functions.Consumer;

import mvp.PresenterFactory;

public class StreamListFragment extends
        ListMVPFragment<StreamListView, StreamListPresenter, VideoStream> implements StreamListView {

    public static final String TYPE = "type";

    /**
     * Passes the presenter id to the viewer. getPresenter is called when a stream is tapped, not
     * when this field is created.
     */
    private Consumer<VideoStream> clickAction = videoStream -> StreamViewerActivity
            .start(getContext(), videoStream, getPresenter().getPresenterId());

    /**
     * The type is kept in the arguments bundle so that it outlives fragment re-creation and can be
     * read later by factory and onViewCreatedImpl.
     */
    public static Fragment create(@StreamListCommand.StreamListType long type) {
        StreamListFragment fragment = new StreamListFragment();
        Bundle args = new Bundle();
        args.putLong(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        RecyclerView.ItemAnimator itemAnimator = recycler.getItemAnimator();
        // Change animations are turned off, so items updated in place are redrawn without the
        // change cross-fade.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        AvatarView avatarView = (AvatarView) view.findViewById(R.id.btn_avatar);
        // subscriptions list: no own avatar, subscription-specific empty text
        if (getArguments().getLong(TYPE) == 2L) {
            avatarView.setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.stub_text)).setText(L10n.localize("streaming_empty_subscriptions"));
        } else {
            CurrentUserInfo currentUser = Components.getCurrentUser();
            if (currentUser != null) {
                avatarView.showUser(currentUser);
            }
        }
        // The decoration gets the same column count as the grid layout manager.
        int tapeMargin = (int) getResources().getDimension(R.dimen.dip8);
        recycler.addItemDecoration(new LeftTopMarginBorderDecoration(tapeMargin, getColumnCount()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.stream_list_fragment, container, false);
    }

    @Override
    protected RecyclerViewAdapter createAdapter() {
        return new StreamListAdapter(getContext(), clickAction, isBigItemStyle());
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), getColumnCount());
    }

    /**
     * Portrait gives 2 small or 1 big column, and landscape gives 3 small or 2 big. Because
     * isBigItemStyle returns false, the result is 2 in portrait and 3 in landscape.
     */
    private int getColumnCount() {
        boolean big = isBigItemStyle();
        boolean vertical = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (vertical) {
            return !big ? 2 : 1;
        } else {
            return !big ? 3 : 2;
        }
    }

    @Override
    protected PresenterFactory<StreamListPresenter, StreamListView> factory() {
        long type = getArguments().getLong(TYPE);
        return new StreamListPresenterFactory(type);
    }

    /**
     * The list counts as scrolled once its vertical scroll offset reaches one grid item height; the presenter skips
     * auto-refresh while this is true.
     */
    @Override
    public boolean isScrolled() {
        // Until the recycler exists the list counts as not scrolled, so auto-refresh is not held
        // back.
        if (recycler == null) {
            return false;
        }
        int viewHeight = (int) getResources().getDimension(R.dimen.search_grid_item);
        return recycler.computeVerticalScrollOffset() >= viewHeight;
    }

    private boolean isBigItemStyle() {
        return false;
    }

    @Override
    protected StreamListView getPresentedView() {
        return this;
    }
}
