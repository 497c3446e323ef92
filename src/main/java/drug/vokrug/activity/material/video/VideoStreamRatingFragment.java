/*
 * Shows two avatar slots on a stream screen, one for the user whose id the stream holds as its
 * last present and one for its last vote. The stream comes from the host activity, which must be a
 * BaseStreamActivity. onStart puts a shared "?" placeholder into empty slots and subscribes to the
 * stream's paid events, refreshing both avatars from the ids stored on the stream. It then sends
 * two server requests that each write one of those ids back onto the stream. onStop drops the
 * subscription and onDestroy disposes it. Clicks depend on whether the current user is the
 * stream's hoster.
 */
package drug.vokrug.activity.material.video;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.activity.material.video.bottomsheets.StreamBottomSheetsFactory;
import drug.vokrug.activity.material.video.bottomsheets.StreamerPaidInfoBottomSheet;
import drug.vokrug.app.Components;
import drug.vokrug.imageloader.ColoredTextShapeDrawable;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.video.VideoStream;
import drug.vokrug.views.shape.AvatarView;
import drug.vokrug.widget.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class VideoStreamRatingFragment extends BaseFragment implements View.OnClickListener {

    private AvatarView presentAva;
    private AvatarView  voteAva;

    /**
     * Cleared in onStop, so the next onStart can add to it again; disposed only in onDestroy,
     * after which it accepts nothing.
     */
    private CompositeDisposable subscription = new CompositeDisposable();

    /**
     * The arguments bundle stays empty; the fragment reads all its data from the host activity's
     * stream.
     */
    public static VideoStreamRatingFragment create() {
        Bundle args = new Bundle();
        VideoStreamRatingFragment fragment = new VideoStreamRatingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.video_stream_rating_fragment, container, false);

        presentAva = (AvatarView) v.findViewById(R.id.present_ava);
        voteAva = (AvatarView) v.findViewById(R.id.vote_ava);
        ((TextView)v.findViewById(R.id.caption)).setText(L10n.localize("streaming_rating_caption"));

        presentAva.setOnClickListener(this);
        voteAva.setOnClickListener(this);

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

        // One drawable instance goes to both slots, so the alpha set below applies to each slot
        // that took it, whichever order the calls ran in.
        ColoredTextShapeDrawable cb = new ColoredTextShapeDrawable("?");
        cb.setBgColor(Color.BLACK);
        // A slot that already shows a user keeps it when the fragment restarts after onStop; only
        // empty slots get the placeholder.
        if (!presentAva.isUserShown()) {
            presentAva.setCustomDrawable(cb);
        }
        if (!voteAva.isUserShown()) {
            voteAva.setCustomDrawable(cb);
        }
        cb.setAlpha(100);

        // Within this fragment showUser is called only from this subscriber, so the ids that the
        // two requests store appear on the next paid event. It observes on the main thread because
        // it touches views.
        subscription.add(getStream().getPaids()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    long presentUserId = getStream().getLastPresentUserId();
                    // An id of 0 or below counts as none yet, and the slot keeps its current
                    // content.
                    if (presentUserId > 0) {
                        presentAva.showUser(presentUserId);
                    }
                    long voteUserId = getStream().getLastVoteUserId();
                    if (voteUserId > 0) {
                        voteAva.showUser(voteUserId);
                    }
                }, RxUtils.LOG_THROWABLE));

        requestPresents();
        requestVotes();
    }

    /**
     * Sends the command with the stream id and the values 1 and 0. It reads response[1] as an
     * array of string collections and takes the first string of the first collection. That string
     * goes to UserInfoFactory to become a user, whose id is stored on the stream as its last
     * present user. An empty array leaves the stored id untouched.
     */
    protected void requestPresents() {
        Command command = new Command(231);
        command.addParam(new long[]{getStream().getId(), 1, 0});
        RxUtils.observableFrom(command)
        .subscribe(response -> {
            ICollection<String>[] cols = (ICollection<String>[]) response[1];
            if (cols.length > 0) {
                ICollection<String> votes = cols[0];
                Iterator<String> it = votes.iterator();

                // HACK ВНИМАНИЕ НЕБЕЗОПАСНЫЙ КОД
                // Мы запросили первую страницу (limit == 1) и приняли что в списке только что обновлённый человек
                // Будет нарушено, если сервер добавил кого-то ещё и список вырос
                UserInfo info = UserInfoFactory.getInstance().getUser(it.next());
                getStream().setLastPresentUserId(info.getId());
            }
        }, RxUtils.LOG_THROWABLE);
    }

    /**
     * Same flow as requestPresents, with a different command number; the result is stored as the
     * stream's last vote user.
     */
    protected void requestVotes() {
        Command command = new Command(230);
        command.addParam(new long[]{getStream().getId(), 1, 0});
        RxUtils.observableFrom(command)
        .subscribe(response -> {
            ICollection<String>[] cols = (ICollection<String>[]) response[1];
            if (cols.length > 0) {
                ICollection<String> votes = cols[0];
                Iterator<String> it = votes.iterator();

                // HACK ВНИМАНИЕ НЕБЕЗОПАСНЫЙ КОД
                // Мы запросили первую страницу (limit == 1) и приняли что в списке только что обновлённый человек
                // Будет нарушено, если сервер добавил кого-то ещё и список вырос
                UserInfo info = UserInfoFactory.getInstance().getUser(it.next());
                getStream().setLastVoteUserId(info.getId());
            }
        }, RxUtils.LOG_THROWABLE);
    }

    @Override
    public void onStop() {
        subscription.clear();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.dispose();
        }
    }

    /**
     * Throws ClassCastException if the host is not a BaseStreamActivity. When detached,
     * getActivity() is null, so the getStream() call throws NullPointerException.
     */
    protected VideoStream getStream() {
        return ((BaseStreamActivity)getActivity()).getStream();
    }

    /**
     * A spectator is any current user who is not the stream's hoster.
     */
    protected boolean isSpectatorMode() {
        return !Components.getUserStorageComponent().isCurrentUser(getStream().getHosterId());
    }

    /**
     * A spectator sends a like from the vote slot and opens gift choice from the present slot. The
     * hoster opens the commentator menu for the stored user, or an info sheet when that id is 0 or
     * below.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vote_ava:
                if (isSpectatorMode()) {
                    StreamViewerActivity.sendLike(getActivity(), getStream());
                } else {
                    long userId = getStream().getLastVoteUserId();
                    if (userId > 0) {
                        UserInfo info = Components.getUserStorageComponent().getUser(userId);
                        StreamBottomSheetsFactory.showCommentatorMenuBottomSheet(getActivity(), info, getStream());
                    } else {
                        new StreamerPaidInfoBottomSheet(getContext(),
                                27,
                                "streaming_vote_info1",
                                "streaming_vote_info2").show();
                    }
                }
                break;
            case R.id.present_ava:
                if (isSpectatorMode()) {
                    StreamBottomSheetsFactory.showGiftChoiceBottomSheet(getActivity(), getStream());
                } else {
                    long userId = getStream().getLastPresentUserId();
                    if (userId > 0) {
                        UserInfo info = Components.getUserStorageComponent().getUser(userId);
                        StreamBottomSheetsFactory.showCommentatorMenuBottomSheet(getActivity(), info, getStream());
                    } else {
                        new StreamerPaidInfoBottomSheet(getContext(),
                                293,
                                "streaming_present_info1",
                                "streaming_present_info2").show();
                    }
                }
                break;
        }
    }
}
