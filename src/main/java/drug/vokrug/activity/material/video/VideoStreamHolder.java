/*
 * Binds one stream entry to its row: the hoster's photo, nick and sex-age text, or blanks and a
 * grey stub while the hoster's user data is not in storage. A dot view pulses once a second while
 * the row is bound and attached. One Rx interval drives the pulse and is disposed when the row
 * detaches or stops being used. A tap passes the row's stream to the adapter's click action.
 */
package drug.vokrug.activity.material.video;

import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.activity.material.main.ViewHolder;
import drug.vokrug.activity.material.main.search.ISearchImageLoader;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.app.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.video.VideoStream;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

class VideoStreamHolder extends ViewHolder<VideoStream> {

    /**
     * Opaque grey shown in place of the photo when the hoster is unknown.
     */
    private static final ColorDrawable STUB = new ColorDrawable(0xff_aaaaaa);
    /**
     * The fade takes 800 ms of each 1 s tick, so the dot stays hidden for about 200 ms before the
     * next tick resets it.
     */
    public static final int HIDE_DURATION = 800;
    public static final float ALPHA_MAX = 1f;
    public static final float ALPHA_MIN = 0f;

    private final ImageView img;
    private final TextView nick;
    private final TextView sexAge;
    private final View streamCircle;

    private StreamListAdapter adapter;
    private final ISearchImageLoader imageLoader;
    private Disposable animationSubscription;

    public VideoStreamHolder(StreamListAdapter adapter, View itemView, ISearchImageLoader imageLoader) {
        super(itemView);
        this.adapter = adapter;
        img = (ImageView) itemView.findViewById(R.id.img);
        nick = (TextView) itemView.findViewById(R.id.nick);
        sexAge = (TextView) itemView.findViewById(R.id.sex_age);
        streamCircle = itemView.findViewById(R.id.stream_circle);
        this.imageLoader = imageLoader;
        itemView.setOnClickListener(View -> {
            int position = getAdapterPosition();
            // Ignores taps while the position is unset or past the end of the data, for example
            // after the list shrank but before layout caught up.
            if (position != RecyclerView.NO_POSITION && this.adapter.getData().size() > position) {
                VideoStream item = this.adapter.getData().get(getAdapterPosition());
                try {
                    // Failures in the click action are printed instead of being thrown to the UI.
                    this.adapter.clickAction.accept(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void bind(VideoStream item) {

        UserInfo userInfo = Components.getUserStorageComponent().getUser(item.getHosterId());
        if (userInfo == null) {
            imageLoader.clearImageView(img);
            img.setImageDrawable(STUB);
        } else {
            imageLoader.loadGrid(img, userInfo.getPhotoId(), userInfo.getNick());
        }
        if (userInfo == null) {
            nick.setText(new String());
            sexAge.setText(new String());
        } else {
            nick.setText(MessageBuilder.build(nick.getContext(), userInfo.getNick(), MessageBuilder.BuildType.SMILES));
            sexAge.setText(StringUtils.getSexAgePair(userInfo));
        }
        // Called on every bind; startAnimation returns early while an earlier interval is still
        // live.
        startAnimation();
    }

    @Override
    public void onStopUsing() {
        stopAnimation();
    }

    @Override
    public void onDetached() {
        stopAnimation();
    }

    @Override
    public void onAttached() {
        startAnimation();

    }

    private void stopAnimation() {
        if (animationSubscription != null && !animationSubscription.isDisposed()) {
            animationSubscription.dispose();
        }
        streamCircle.clearAnimation();
    }

    public void startAnimation() {
        // Keeps at most one live interval per holder, so repeated bind and attach calls do not
        // stack pulses.
        if (animationSubscription != null && !animationSubscription.isDisposed()) {
            return;
        }
        // The first tick fires at once; each tick snaps the dot to full opacity and then fades it
        // to 0.
        animationSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(i -> {
                    streamCircle.setAlpha(ALPHA_MAX);
                    streamCircle.animate().alpha(ALPHA_MIN).setDuration(HIDE_DURATION).start();
                })
                .subscribe(i -> {}, RxUtils.LOG_THROWABLE, () -> {
                    streamCircle.clearAnimation();
                    streamCircle.setAlpha(ALPHA_MAX);
                });
    }
}
