/*
 * Binds one entry of a stream list: the hoster's avatar, nick and sex/age, plus a pulsing live
 * marker. bind reads the hoster from the user store and shows a stub when the hoster is unknown.
 * For a live stream it starts a once-per-second Rx timer that fades streamCircle out, and the
 * attach, detach and stop-using callbacks start or stop that timer. A tap passes the item at the
 * current adapter position to the adapter's clickAction.
 */
package drug.vokrug.video;

import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.RxUtilsKt;
import drug.vokrug.common.domain.UserUseCasesKt;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.uikit.recycler.ViewHolder;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.videostreams.StreamType;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

class VideoStreamHolder extends ViewHolder<VideoStream> {

	public static final int HIDE_DURATION = 800;
	public static final float ALPHA_MIN = 0f;
	public static final float ALPHA_MAX = 1f;
	/**
	 * Grey placeholder image used when the hoster is not found in the user store.
	 */
	private static final ColorDrawable STUB = new ColorDrawable(0xffaaaaaa);
	private final UsersRepository userStorage = Components.getUserStorageComponent();
	private final TextView nick;
	private final TextView sexAge;
	private final ImageView img;
	private final View streamCircle;
	private final View streamStateNotificator;
	private Disposable animationSubscription;
	private StreamListAdapter adapter;

	public VideoStreamHolder(StreamListAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		img = (ImageView) itemView.findViewById(R.id.img);
		nick = (TextView) itemView.findViewById(R.id.nick);
		sexAge = (TextView) itemView.findViewById(R.id.sex_age);
		streamCircle = itemView.findViewById(drug.vokrug.R.id.stream_circle);
		streamStateNotificator = itemView.findViewById(drug.vokrug.R.id.stream_state_notificator);

		itemView.setOnClickListener(v -> {
			int adapterPosition = getAdapterPosition();
			// Skips taps when the holder has no position, and when that position is beyond the
			// adapter's current data.
			if (adapterPosition != RecyclerView.NO_POSITION && this.adapter.getData().size() > adapterPosition) {
				VideoStream data = this.adapter.getData().get(getAdapterPosition());
				try {
					// Exceptions from the click action are caught and printed, not rethrown.
					this.adapter.clickAction.accept(data);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void bind(VideoStream data) {
		// A missing user store is treated the same as an unknown hoster.
		UserInfo user = userStorage != null ? userStorage.getUser(data.getHosterId()) : null;

		if (user == null) {
			ImageHelperKt.clear(img);
			img.setImageDrawable(STUB);
		} else {
			ImageHelperKt.showMiddleUserAva(img, UserUseCasesKt.toSharedUser(user), ShapeProvider.ORIGINAL, false);
		}

		if (user == null) {
			// Blank texts ensure a recycled row does not keep the previous hoster's details.
			nick.setText("");
			sexAge.setText("");
		} else {
			nick.setText(MessageBuilder.build(nick.getContext(), user.getNick(), IRichTextInteractor.BuildType.SMILES));
			sexAge.setText(StringUtils.getSexAgePair(user));
		}

		if (data.getVideoState() == StreamType.LIVE) {
			streamStateNotificator.setVisibility(View.VISIBLE);
			startAnimation();
		} else {
			streamStateNotificator.setVisibility(View.GONE);
			stopAnimation();
		}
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
		// The check skips disposing when there is no timer or it is already disposed, so this can
		// run repeatedly.
		if (animationSubscription != null && !animationSubscription.isDisposed()) {
			animationSubscription.dispose();
		}
		streamCircle.clearAnimation();
	}

	public void startAnimation() {
		// Returns early while a timer is running, so repeated binds or attaches do not stack
		// timers.
		if (animationSubscription != null && !animationSubscription.isDisposed()) return;
		// Ticks fire immediately and then every second. Each tick resets alpha to 1 and fades it
		// to 0 over 800 ms, so the circle stays fully faded for about 200 ms before the next tick.
		animationSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
				.subscribeOn(Schedulers.computation())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext((e) -> {
					streamCircle.setAlpha(ALPHA_MAX);
					streamCircle.animate().alpha(ALPHA_MIN).setDuration(HIDE_DURATION).start();
				})
				.subscribe((e) -> {
				}, RxUtilsKt.LOG_THROWABLE, () -> {
					streamCircle.clearAnimation();
					streamCircle.setAlpha(ALPHA_MAX);
				});
	}
}
