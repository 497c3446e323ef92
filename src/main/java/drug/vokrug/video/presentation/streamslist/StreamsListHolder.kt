/*
 * Binds one stream row: avatar, nick with smiles, sex/age text, live indicator and goal badge, and
 * sends clicks to the adapter. The animated red circle runs only while the row is attached. Each
 * bind subscribes to the stream's finished state to hide the indicator. That subscription is
 * disposed in onStopUsing.
 */
package drug.vokrug.video.presentation.streamslist

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.IRichTextInteractor
import drug.vokrug.StringUtils
import drug.vokrug.UIScheduler
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.setVisibility
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.video.R
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class StreamsListHolder(
	private val adapter: Adapter,
	itemView: View
): ViewHolder<StreamListItemBase>(itemView) {

	private val img: ImageView = itemView.findViewById(R.id.img)
	private val nick: TextView = itemView.findViewById(R.id.nick)
	private val sexAge: TextView = itemView.findViewById(R.id.sex_age)
	private val streamCircle: View = itemView.findViewById(R.id.stream_circle)
	private val streamStateNotificator: View = itemView.findViewById(R.id.stream_state_notificator)
	private val streamGoalBadge: AppCompatImageView = itemView.findViewById(R.id.stream_goal_badge)
	/**
	 * It starts out already disposed, so onStopUsing before any bind calls dispose on an inert
	 * object.
	 */
	var streamStateDisposable: Disposable = Disposables.disposed()
	private val redCircleAnimation: AnimationDrawable

	init {
		streamCircle.setBackgroundResource(R.drawable.record_animated)
		// The cast needs record_animated to be an animation drawable; any other drawable type
		// throws here.
		redCircleAnimation = streamCircle.background as AnimationDrawable
	}

	override fun onAttached() {
		super.onAttached()
		redCircleAnimation.start()
	}

	override fun onDetached() {
		super.onDetached()
		redCircleAnimation.stop()
	}

	override fun onStopUsing() {
		super.onStopUsing()
		streamStateDisposable.dispose()
	}

	override fun bind(item: StreamListItemBase) {
		// Only StreamListItem rows reach this holder; any other StreamListItemBase subtype throws
		// ClassCastException.
		item as StreamListItem
		itemView.setOnDebouncedClickListener { adapter.onItemClick(item) }
		img.showUserAvatar(item.user, ShapeProvider.ORIGINAL, AvatarSize.Middle)
		nick.text = adapter.richTextInteractor.build(item.user.nick, IRichTextInteractor.BuildType.SMILES)
		sexAge.text = StringUtils.getSexAgePair(item.user)
		// Visibility comes first from item.active and is then overridden by the finished-state
		// flow.
		streamStateNotificator.setVisibility(item.active)
		streamStateDisposable = adapter
				.streamUseCases
				.isStreamFinishedFlow(item.streamId)
				.subscribeOnIO()
				.observeOn(UIScheduler.uiThread())
				.subscribeDefault { streamStateNotificator.setVisibility(!it) }
		streamGoalBadge.visibility = if (item.hasStreamGoal) View.VISIBLE else View.GONE
	}
}
