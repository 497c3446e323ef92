/*
 * Shows the stream's latest paid events, gifts or likes, as a short list anchored to the bottom
 * that the user cannot scroll. While the fragment is started, each incoming paid with action 0 is
 * added on the main thread and removed again after paidTTL seconds, a value from the streaming
 * config. The adapter keeps at most three entries and drops the oldest to make room. A custom item
 * animator grows new rows in, slides removed rows off to the left and glides the rest into place.
 * Tapping a row's text opens the commentator menu for the paying user.
 */
package drug.vokrug.activity.material.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.activity.material.video.bottomsheets.StreamBottomSheetsFactory;
import drug.vokrug.app.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.StreamingConfig;
import drug.vokrug.system.video.VideoStream;
import drug.vokrug.system.video.VideoStreamPaid;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.image.PresentsProvider;
import drug.vokrug.widget.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoStreamPaidFragment extends BaseFragment {

    /**
     * Cap on the number of rows; enforced in PaidAdapter.addItem.
     */
    private static final int MESSAGES_COUNT = 3;

    private RecyclerView recycler;
    private LinearLayoutManager layoutManager;
    private PaidAdapter adapter;
    private Disposable subscription;
    /**
     * Seconds each paid stays listed; read in onCreateView, before onStart uses it.
     */
    private long paidTTL;

    public static VideoStreamPaidFragment create() {
        Bundle args = new Bundle();
        VideoStreamPaidFragment fragment = new VideoStreamPaidFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_stream_list_fragment, container, false);
        recycler = (RecyclerView) view.findViewById(mvp.R.id.recycler);
        // User scrolling is switched off; the list only moves when paids are added or removed.
        layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Stacks rows from the bottom, so a short list sits at the lower edge.
        layoutManager.setStackFromEnd(true);
        recycler.setLayoutManager(layoutManager);
        adapter = new PaidAdapter();
        recycler.setAdapter(adapter);
        recycler.setItemAnimator(new ItemAnimator());
        StreamingConfig config = Config.VIDEO_STREAM.objectFromJson(StreamingConfig.class);
        this.paidTTL = config.paidTTL;
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Lives from onStart to onStop. Each paid splits into an add right away and a delete after
        // paidTTL seconds. Example: with paidTTL 10, a paid is removed 10 s after it arrived,
        // unless the cap already evicted it, in which case deletePaid finds nothing.
        subscription = getStream().getPaids()
                .filter(e -> e.action == 0)
                .map(e -> e.paid)
                .observeOn(Schedulers.computation())
                .flatMap(paid -> Observable.merge(Observable
                                .just(paid)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(this::addPaidToAdapter),
                        Observable
                                .just(paid)
                                .delay(paidTTL, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(p -> adapter.deletePaid(p))))
                .subscribe(p -> {
                }, RxUtils.LOG_THROWABLE);
    }

    protected VideoStream getStream() {
        return ((BaseStreamActivity) getActivity()).getStream();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (subscription != null) {
            subscription.dispose();
        }
    }

    protected void addPaidToAdapter(VideoStreamPaid paid) {
        // Checked before the insert: the list follows the newest row only if the previous last row
        // was fully visible. Example: an empty list gives -1 here and -1 for the count minus one,
        // so wasLast is true and the first paid is scrolled to.
        int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
        boolean wasLast = lastVisiblePosition == adapter.getItemCount() - 1;
        adapter.addItem(paid);
        if (wasLast) {
            layoutManager.scrollToPosition(adapter.getItemCount() - 1);
        }
        recycler.setVerticalFadingEdgeEnabled(adapter.getItemCount() != 0);
    }

    /**
     * Row for one paid; keeps the bound paid so a click can look up who sent it.
     */
    private class PaidHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView image;
        private final TextView text;
        private VideoStreamPaid shownPaid;

        PaidHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(mvp.R.id.image);
            text = (TextView) itemView.findViewById(mvp.R.id.text);
            text.setOnClickListener(this);
        }

        void bind(VideoStreamPaid item) {
            this.shownPaid = item;
            text.setText(MessageBuilder.build(getContext(), item.nick, MessageBuilder.BuildType.SMILES));
            final Long giftId = item.giftId;
            // A gift id marks a gift and loads its small image; without one the row uses the like
            // background and icon.
            if (giftId != null) {
                text.setBackgroundResource(R.drawable.bg_stream_paid);
                PresentsProvider.getInstance().loadSmallPresent(giftId, image);
            } else {
                text.setBackgroundResource(R.drawable.bg_stream_paid_like);
                image.setImageResource(R.drawable.stream_paid_like);
            }
        }

        @Override
        public void onClick(View v) {
            // shownPaid is set in bind, which runs before the row can be shown and tapped.
            UserInfo userInfo = Components.getUserStorageComponent().getUser(shownPaid.userId);
            StreamBottomSheetsFactory.showCommentatorMenuBottomSheet(getActivity(), userInfo, getStream());
        }
    }

    /**
     * Holds paids oldest first; new ones go at the end, which stackFromEnd places at the bottom.
     */
    private class PaidAdapter extends RecyclerView.Adapter<PaidHolder> {

        private List<VideoStreamPaid> paids = new ArrayList<>();

        @Override
        public PaidHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.video_stream_paid_fragment_item, parent, false);
            return new PaidHolder(view);
        }

        @Override
        public void onBindViewHolder(PaidHolder holder, int position) {
            holder.bind(paids.get(position));
        }

        @Override
        public int getItemCount() {
            return paids.size();
        }

        void addItem(VideoStreamPaid paid) {
            // Example: with three rows, adding a fourth first removes index 0 and then inserts at
            // index 2, so the count stays at three.
            if (paids.size() >= MESSAGES_COUNT) {
                removeItem(0);
            }
            paids.add(paid);
            notifyItemInserted(paids.size() - 1);
        }

        void deletePaid(VideoStreamPaid paid) {
            // Matching relies on VideoStreamPaid equality; a paid already evicted by the cap gives
            // -1 and is skipped.
            int index = paids.indexOf(paid);
            if (index != -1) {
                removeItem(index);
            }
        }

        private void removeItem(int index) {
            paids.remove(index);
            // Each change is reported by position, so the item animator runs the matching slide or
            // grow animation.
            notifyItemRemoved(index);
        }
    }

    /**
     * Starts every animation at once with the view's property animator instead of batching them in
     * runPendingAnimations. The three lists track holders that are still animating, so isRunning
     * and endAnimations can see them.
     */
    private static class ItemAnimator extends SimpleItemAnimator {

        private List<PaidHolder> addingAnimations = new ArrayList<>();
        private List<PaidHolder> removingAnimations = new ArrayList<>();
        private List<PaidHolder> movingAnimations = new ArrayList<>();

        @Override
        public boolean animateRemove(final RecyclerView.ViewHolder holder) {
            // Slides the row left by its own width, speeding up as it goes; a cancel snaps it
            // fully off-screen, and the end callback reports the finish and drops the holder from
            // the list.
            removingAnimations.add((PaidHolder) holder);
            holder.itemView.setAlpha(1f);
            holder.itemView.setScaleX(1f);
            holder.itemView.setScaleY(1f);
            holder.itemView.setTranslationX(0);
            holder.itemView
                    .animate()
                    .translationX(-holder.itemView.getWidth())
                    .setInterpolator(new AccelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            holder.itemView.setTranslationX(-holder.itemView.getWidth());
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animation.removeListener(this);
                            dispatchRemoveFinished(holder);
                            removingAnimations.remove(holder);
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            dispatchRemoveStarting(holder);
                        }
                    });
            // False tells RecyclerView that no runPendingAnimations call is needed, because the
            // animation has already started.
            return false;
        }

        @Override
        public boolean animateAdd(final RecyclerView.ViewHolder holder) {
            // Grows from zero size and full transparency to normal; a cancel snaps straight to the
            // final look.
            addingAnimations.add((PaidHolder) holder);
            holder.itemView.setAlpha(0f);
            holder.itemView.setScaleX(0f);
            holder.itemView.setScaleY(0f);
            holder.itemView.setTranslationX(0);
            holder.itemView.animate().
                    alpha(1f).
                    scaleX(1f).
                    scaleY(1f).
                    setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            holder.itemView.setAlpha(1f);
                            holder.itemView.setScaleX(1f);
                            holder.itemView.setScaleY(1f);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animation.removeListener(this);
                            dispatchAddFinished(holder);
                            addingAnimations.remove(holder);
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            dispatchAddStarting(holder);
                        }
                    });
            return false;
        }

        @Override
        public boolean animateMove(final RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            // Starts the row at its old spot by offsetting it from the new one. Example: fromY 200
            // and toY 100 give translationY 100, which animates up to 0.
            holder.itemView.setTranslationX(fromX - toX);
            holder.itemView.setTranslationY(fromY - toY);
            movingAnimations.add((PaidHolder) holder);
            holder.itemView.animate()
                    .translationX(0)
                    .translationY(0)
                    .setListener(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            holder.itemView.setTranslationX(0);
                            holder.itemView.setTranslationY(0);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animation.removeListener(this);
                            dispatchMoveFinished(holder);
                            movingAnimations.remove(holder);
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            dispatchMoveStarting(holder);
                        }
                    });
            return false;
        }

        @Override
        public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
            return false;
        }

        @Override
        public void runPendingAnimations() {
            //ignore
        }

        @Override
        public void endAnimation(RecyclerView.ViewHolder item) {
            // Cancelling the property animator runs the listener's cancel and end callbacks, which
            // set the final state, dispatch the finish and remove the holder from its list.
            item.itemView.animate().cancel();
            PaidHolder paidHolder = (PaidHolder) item;
            paidHolder.text.clearAnimation();
            paidHolder.image.clearAnimation();
        }

        @Override
        public void endAnimations() {
            // endAnimation removes holders from these lists, so copies are iterated.
            for (PaidHolder holder : new ArrayList<>(addingAnimations)) {
                endAnimation(holder);
            }
            for (PaidHolder holder : new ArrayList<>(removingAnimations)) {
                endAnimation(holder);
            }
            for (PaidHolder holder : new ArrayList<>(movingAnimations)) {
                endAnimation(holder);
            }
        }

        @Override
        public boolean isRunning() {
            // Each list loses its holder in onAnimationEnd, so this becomes false once the last
            // animation ends or is cancelled.
            return !addingAnimations.isEmpty()
                    || !removingAnimations.isEmpty()
                    || !movingAnimations.isEmpty();
        }

        @Override
        public boolean getSupportsChangeAnimations() {
            return false;
        }
    }
}
