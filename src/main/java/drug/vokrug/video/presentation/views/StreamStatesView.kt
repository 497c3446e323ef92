/*
 * A RelativeLayout overlay that covers a video stream with a background image, a loader, a status
 * text, a permission prompt or a picture-in-picture error, and fades itself away once the stream
 * connects. Callers push a StreamStates value through setState or the stream_state binding
 * adapter, and initViewsForState turns each value into one prepareViews call plus optional
 * visibility animations. Background bitmaps arrive through loadPreview or setUserInfo, and both
 * end in handleBitmap, which shows the sharp image and then cross-fades to a blurred copy.
 * setImageProviders must run before any bitmap arrives, and clear cancels pending blur and avatar
 * work.
 */
package drug.vokrug.video.presentation.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.BindingAdapter
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.color
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.setVisibility
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.AnimationUtils
import drug.vokrug.uikit.widget.image.CrossFadeDrawable
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.video.databinding.StreamStatesLayoutBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

class StreamStatesView : RelativeLayout {

    /**
     * Inflated in a property initializer with attachToRoot true, so the children exist before any
     * constructor body calls setUpViews.
     */
    private val binding: StreamStatesLayoutBinding =
        StreamStatesLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private var streamState: StreamStates = StreamStates.DEFAULT
    /**
     * Read only inside prepareViews, so changing it takes effect on the next setState call; while
     * true, the status text stays hidden in every state.
     */
    var inPipMode = false

    @Suppress("CanBeParameter")
    private var spectatorMode = true

    /**
     * Emits on each permission button click; being a PublishProcessor, it drops clicks made before
     * anyone subscribes.
     */
    val onPermissionClickFlow: PublishProcessor<Unit> = PublishProcessor.create()

    private val compositeDisposables = CompositeDisposable()

    private lateinit var imageUseCases: IImageUseCases

    private lateinit var picasso: Picasso

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setUpViews()
    }

    constructor(context: Context) : super(context) {
        setUpViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setUpViews()
    }

    /**
     * Needs imageUseCases from setImageProviders, or the lateinit access throws. The blur runs on
     * the computation scheduler and is delivered on the UI thread; if the Maybe completes empty,
     * the sharp bitmap stays in place.
     */
    fun handleBitmap(bitmap: Bitmap) {
        val fadeDrawable = CrossFadeDrawable(BitmapDrawable(resources, bitmap), null, FADE_TTL)
        binding.imageBg.setImageDrawable(fadeDrawable)
        // fades from the sharp bitmap into its blurred version
        compositeDisposables.add(imageUseCases.blurImageMaybe(bitmap)
            .subscribeOn(Schedulers.computation())
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError { fadeDrawable.fadeIn(BitmapDrawable(resources, it)) })
    }

    private fun initViewsForState() {
        when (streamState) {
            // DEFAULT runs no visibility animation, so a view already faded out by
            // CONNECTED_TO_STREAM stays hidden.
            StreamStates.DEFAULT -> prepareViews(true, false, false, null, 0.3f, false)
            StreamStates.STARTING_STREAM -> {
                prepareViews(false, true, true, L10n.localize("streaming_starting_stream"), 0f, false)
                if (visibility == View.GONE) AnimationUtils.animateViewVisibility(
                    this,
                    View.VISIBLE
                )
            }
            StreamStates.CONNECTING_TO_STREAM -> {
                prepareViews(true, true, true, L10n.localize("streaming_loading_stream"), 0.3f, false)
                if (visibility == View.GONE) AnimationUtils.animateViewVisibility(
                    this,
                    View.VISIBLE
                )
            }
            StreamStates.RECONNECTING_TO_STREAM -> {
                prepareViews(false, true, true, L10n.localize("streaming_try_reconnect"), 0.5f, false)
                if (visibility == View.GONE) AnimationUtils.animateViewVisibility(
                    this,
                    View.VISIBLE
                )
            }
            StreamStates.WAIT_PERMISSIONS -> {
                prepareViews(true, false, false, null, 0.3f, false)
                // Only the permission block is animated here, over 500 ms and only when it is
                // GONE; the outer view's own visibility is left as it is.
                if (binding.permissions.visibility == View.GONE) AnimationUtils.animateViewVisibility(
                    binding.permissions,
                    View.VISIBLE,
                    duration = 500L
                )
            }
            // No prepareViews call here, so the children keep whatever the previous state set; the
            // whole view fades to GONE over 1000 ms only if it is currently VISIBLE.
            StreamStates.CONNECTED_TO_STREAM -> if (visibility == View.VISIBLE) AnimationUtils.animateViewVisibility(
                this,
                View.GONE,
                duration = 1000L
            )
            StreamStates.ERROR_CONNECT_STREAM -> {
                prepareViews(true, false, true, L10n.localize("streaming_error_load_stream"), 0.5f, false)
            }
            StreamStates.ERROR_IN_PIP -> {
                // prepareViews always hides errorInPip, so the label must be shown after that
                // call.
                this.prepareViews(true, false, false, null, 0.5f, false)
                binding.errorInPip.setVisibility(true)
            }
            StreamStates.PAUSE, StreamStates.STREAMER_OFFLINE -> {
                prepareViews(
                    false,
                    true,
                    true,
                    if (streamState == StreamStates.PAUSE) {
                        L10n.localize("streaming_pause")
                    } else {
                        L10n.localize("streaming_offline")
                    },
                    0.5f,
                    false
                )
                if (visibility == View.GONE) AnimationUtils.animateViewVisibility(
                    this,
                    View.VISIBLE
                )
            }
        }
    }

    private fun prepareViews(
        imageVisibility: Boolean,
        loaderVisibility: Boolean,
        textVisibility: Boolean,
        text: String?,
        foregroundAlpha: Float,
        permissionsVisibility: Boolean
    ) {
        binding.let {
            it.imageBg.setVisibility(imageVisibility)
            it.loader.setVisibility(loaderVisibility)
            // The text visibility depends on both the state and inPipMode.
            it.statesText.setVisibility(!inPipMode && textVisibility)
            // A null text keeps the previous string in statesText; only its visibility changes.
            text?.let { binding.statesText.text = text }
            it.darkForeground.alpha = foregroundAlpha
            it.permissions.setVisibility(permissionsVisibility)
            it.errorInPip.setVisibility(false)
        }
    }

    private fun setUpViews() {
        binding.let {
            it.permissionsTitle.text = L10n.localize("stream_permissions_stub_title")
            it.permissionsButton.text = L10n.localize("permission_allow_access")
            it.permissionsButton.setOnClickListener {
                onPermissionClickFlow.onNext(Unit)
            }
            binding.errorInPip.text = L10n.localize("error_in_pip")
            // streamState is still DEFAULT here, so a fresh view starts with the image visible, a
            // dimmed foreground at 0.3 and no loader or text.
            initViewsForState()
        }
    }

    fun setState(state: StreamStates) {
        streamState = state
        initViewsForState()
    }

    fun clear() {
        // clear() rather than dispose(), so later handleBitmap or setUserInfo calls can still add
        // new subscriptions.
        compositeDisposables.clear()
    }

    fun setSpectatorMode(spectatorMode: Boolean) {
        this.spectatorMode = spectatorMode
    }

    fun setImageProviders(
        picasso: Picasso,
        imageUseCases: IImageUseCases,
    ) {
        this.picasso = picasso
        this.imageUseCases = imageUseCases
    }

    fun loadPreview(url: String) {
        // A failed load or the prepare callback does nothing, so the current background stays.
        picasso.load(url).into(object : Target {

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                bitmap?.let(::handleBitmap)
            }

            override fun onBitmapFailed(errorDrawable: Drawable?) {}

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
        })
    }

    fun setUserInfo(photoId: Long, nick: String) {
        // A non-positive photoId skips loading and paints a shape coloured from the nick instead.
        if (photoId <= 0L) {
            binding.imageBg.setImageDrawable(
                ShapeDrawable(
                    ShapeProvider.ORIGINAL,
                    nick.color
                )
            )
            return
        }
        // Takes only the first emitted image, so later updates of the same avatar are ignored, and
        // the subscription joins those cancelled by clear.
        val subscriber = IImageLoader.getInstance()
                .getImage(ImageType.AVATAR.getMiddleType(), photoId, ShapeProvider.ORIGINAL)
                .take(1)
                .observeOn(UIScheduler.uiThread())
                .map { (bitmap, _) -> bitmap }
                .subscribeWithLogError(::handleBitmap)
        compositeDisposables.add(subscriber)
    }

    enum class StreamStates {
        DEFAULT,
        STARTING_STREAM,
        CONNECTING_TO_STREAM,
        RECONNECTING_TO_STREAM,
        CONNECTED_TO_STREAM,
        WAIT_PERMISSIONS,
        ERROR_CONNECT_STREAM,
        PAUSE,
        STREAMER_OFFLINE,
        ERROR_IN_PIP;
    }

    companion object {

        private const val ERROR_PAINT_ALPHA: Float = 0.5f
        /**
         * Cross-fade duration in milliseconds, used by handleBitmap for the sharp-to-blurred
         * transition.
         */
        private const val FADE_TTL = 2000L

        @JvmStatic
        @BindingAdapter("stream_state")
        fun setStreamStates(view: StreamStatesView, newValue: StreamStates?) {
            newValue?.let { view.setState(it) }
        }
    }
}
