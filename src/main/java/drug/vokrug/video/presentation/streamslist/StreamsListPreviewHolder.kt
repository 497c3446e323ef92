/*
 * Binds one stream entry into a row of the streams list. It loads the preview image through the
 * adapter's Picasso instance and fills the avatar, nick, sex-age text and text sizes. Three Rx
 * subscriptions then keep the row up to date: one reloads the preview on a timer, one toggles the
 * live marker when the stream ends, and one fills the viewer label and badges from stream info
 * combined with preview config. bind replaces each subscription for the new item, and onStopUsing
 * cancels the image load and disposes all three.
 */
package drug.vokrug.video.presentation.streamslist

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import io.reactivex.disposables.Disposable

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.StringUtils
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.config.Config
import drug.vokrug.crash.catchThrowable
import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.setVisibility
import drug.vokrug.uikit.l10n.LocalizedTextView
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.AvatarView
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.video.R
import drug.vokrug.videostreams.StreamCategory
import drug.vokrug.videostreams.StreamInfo

import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

import io.reactivex.internal.disposables.EmptyDisposable

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import io.reactivex.Flowable
import io.reactivex.Scheduler

class StreamsListPreviewHolder(
    view: View,
    private val adapter: Adapter,
    private val schedulerPreview: Scheduler,
    private val showSmallPreview: Boolean
) : ViewHolder<StreamListItemBase>(view) {

    private val img: ImageView = itemView.findViewById(R.id.img)
    private val avatar: AvatarView = itemView.findViewById(R.id.avatar)
    private val nick: TextView = itemView.findViewById(R.id.nick)
    private val dotImage: ImageView = itemView.findViewById(R.id.dot_image)
    private val sexAge: TextView = itemView.findViewById(R.id.sex_age)
    private val streamStateNotificator: View = itemView.findViewById(R.id.stream_state_notificator)
    private val streamLabel: LocalizedTextView = itemView.findViewById(R.id.stream_label)
    private val hotIcon: AppCompatImageView = itemView.findViewById(R.id.hot_icon)
    private val streamGoalBadge: AppCompatImageView = itemView.findViewById(R.id.stream_goal_badge)

    /**
     * Each starts as EmptyDisposable, so bind and onStopUsing can call dispose() before any
     * subscription exists without a null check.
     */
    private var streamStateDisposable: Disposable = EmptyDisposable.INSTANCE
    private var refreshPreviewInterval: Disposable = EmptyDisposable.INSTANCE
    private var streamViewersDisposable: Disposable = EmptyDisposable.INSTANCE


    /**
     * Builds a NORMAL-priority Picasso request for the URL but leaves the target to the caller, so
     * the periodic reload can attach a placeholder before calling into().
     */
    private fun createLoader(previewUrl: String): RequestCreator {
        return adapter.streamUseCases.getStreamPicasso().load(previewUrl)
            .also {
                it.priority(Picasso.Priority.NORMAL)
            }
    }

    private fun loadPreview(url: String) = catchThrowable { createLoader(url).into(img) }

    override fun onStopUsing() {
        super.onStopUsing()
        // Cancelling the pending load for img stops a late result for an earlier item from landing
        // in this view after the holder is reused.
        adapter.streamUseCases.getStreamPicasso().cancelRequest(img)
        streamStateDisposable.dispose()
        refreshPreviewInterval.dispose()
        streamViewersDisposable.dispose()
    }

    override fun bind(item: StreamListItemBase) {
        // bind expects a StreamListItem; any other StreamListItemBase subtype fails this cast.
        val streamItem = item as StreamListItem

        img.clipToOutline = true
        itemView.setOnDebouncedClickListener {
            adapter.onItemClick(item)
        }

        if (adapter.previewInterval > 0) {
            // периодически перезагружаем превью, пока адаптер запущен
            val weakImageView = WeakReference<ImageView>(img)
            // Disposing the previous timer first keeps at most one refresh loop per holder, so a
            // reused row stops reloading the earlier item's preview.
            refreshPreviewInterval.dispose()
            val interval = adapter.previewInterval.toLong()
            // The first tick comes one full interval after bind, e.g. with previewInterval 30 at
            // 30 s, then 60 s and so on; the initial image comes from loadPreview below.
            refreshPreviewInterval = Flowable.interval(interval, interval, TimeUnit.SECONDS, schedulerPreview)
                .subscribeOnIO()
                .observeOnUI()
                .subscribe(
                    { tick ->
                        if (adapter.isStarted) {
                            catchThrowable {
                                streamItem.let { item ->
                                    val loader = createLoader(item.previewUrl)
                                    // Using the current image as the placeholder keeps the last
                                    // frame on screen while the new one downloads, instead of
                                    // showing an empty view.
                                    weakImageView.get()?.let {
                                        it.drawable?.let { drawable ->
                                            loader.placeholder(drawable)
                                        }
                                    }
                                    weakImageView.get()?.let {
                                        loader.into(it)
                                    }
                                }
                            }
                        }
                    },
                    { throwable ->
                        handleThrowable(throwable)
                    }
                )
        }

        avatar.background = ShapeDrawable(ShapeProvider.CIRCLE, itemView.context.getAttrColor(R.attr.themeStaticSecondaryLight))
        if (showSmallPreview) {
            avatar.setVisibility(View.GONE)
        } else {
            avatar.setAvatar(streamItem.user)
        }

        loadPreview(streamItem.previewUrl)

        // Compact rows use 12 sp for the nick, sex-age and label; full rows use 14 sp for the nick
        // and sex-age and 13 sp for the label.
        val (nickSize, labelSize) = when {
            showSmallPreview -> {
                12f to 12f
            }
            else -> {
                14f to 13f
            }
        }

        nick.setTextSize(TypedValue.COMPLEX_UNIT_SP, nickSize)
        sexAge.setTextSize(TypedValue.COMPLEX_UNIT_SP, nickSize)
        streamLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelSize)
        nick.text = adapter.richTextInteractor.build(streamItem.user.nick, IRichTextInteractor.BuildType.SMILES)

        sexAge.text = StringUtils.getSexAgePair(streamItem.user)
        // The item's active flag only sets the initial state; the finished flow below overrides it
        // and shows the marker while the stream is not finished.
        streamStateNotificator.setVisibility(streamItem.active)

        streamStateDisposable.dispose()
        streamStateDisposable = adapter.streamUseCases.isStreamFinishedFlow(streamItem.streamId)
            .subscribeOnIO()
            .observeOnUI()
            .subscribe(
                {
                    streamStateNotificator.setVisibility(!it)
                },
                { th -> handleThrowable(th) })

        streamViewersDisposable.dispose()
        // combineLatest emits nothing until both the stream info and the preview config have
        // emitted, then emits again whenever either changes.
        streamViewersDisposable = Flowable.combineLatest(
            adapter.streamUseCases.getStreamInfoFlow(streamItem.streamId),
            adapter.configUseCases.getJsonFlow(Config.STREAM_PREVIEW, StreamPreviewConfig::class.java)
        ) { streamInfo: StreamInfo, previewConfig: StreamPreviewConfig ->
            streamInfo to previewConfig
        }
            .subscribeOnIO()
            .observeOnUI()
            .subscribe(
                {
                    val (streamInfo, previewConfig) = it
                    // With displayAmount set, the label shows the viewer count, e.g. 42 viewers
                    // gives "42"; otherwise it shows the localized streaming_live text.
                    streamLabel.text = if (previewConfig.displayAmount) {
                        streamInfo.viewersCount.toString()
                    } else {
                        L10n.localize("streaming_live")
                    }
                    sexAge.setVisibility(if (previewConfig.displaySexAge) View.VISIBLE else View.GONE)
                    dotImage.setVisibility(if (previewConfig.displaySexAge) View.VISIBLE else View.GONE)
                    // The goal badge needs both the item's goal flag and the config's
                    // displayStreamFeature.
                    streamGoalBadge.setVisibility(
                        if (streamItem.hasStreamGoal
                            && previewConfig.displayStreamFeature
                        ) View.VISIBLE else View.GONE
                    )
                },
                { th -> handleThrowable(th) }
            )


        // The hot icon appears only for HOT category items that also have needShowPromo set.
        hotIcon.setVisibility(streamItem.streamCategory == StreamCategory.HOT && streamItem.needShowPromo)
    }
}
