/*
 * Draws an image in Compose from one of several kinds of source: a drawable resource, a server
 * reference, an avatar that falls back to a tinted circle with an initial, or a URL.
 * MultiSourceImage picks the renderer from the source. A reference first asks the image loader for
 * a download URL and hands it to Coil. Without a URL, it waits for layout to learn its pixel size,
 * tries a fast cache, and otherwise requests a bitmap of that size on a shared five-thread
 * scheduler. The outcome goes into remembered state that switches between nothing, a circular
 * shimmer placeholder and the bitmap.
 */
package drug.vokrug.uikit.widget.image

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import coil.size.Size
import drug.vokrug.getColor
import drug.vokrug.getLifecycleOwner
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.shimmer.shimmerBackground
import drug.vokrug.uikit.compose.text.AutoResizedText
import drug.vokrug.uikit.widget.shape.ShapeProvider
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers

/**
 * Circular shimmer placeholder that fills its parent. It is shown while loading, after a failed
 * load, and for a URL source whose url is null.
 */
@Composable
private fun ImageLoadingWidget(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(CircleShape)
            .background(DgvgComposeTheme.colors.separator.opaque, CircleShape)
            .shimmerBackground(DgvgComposeTheme.colors.separator.elements)
    )
}

@Composable
fun MultiSourceImage(source: ImageSource, modifier: Modifier = Modifier, fillBounds: Boolean = false) = when (source) {
    is ImageSource.ImageRes -> ResourceImage(source.resId, modifier, fillBounds)
    is ImageSource.Reference -> ReferenceImage(
        ReferenceImageState(source.reference, ShapeProvider.ORIGINAL, fillBounds),
        modifier,
    )
    is ImageSource.Avatar -> {
        // An avatar reference with id 0 counts as having no picture, so a circle tinted from the
        // nick's color is drawn instead.
        if (source.reference.id != 0L) {
            ReferenceImage(ReferenceImageState(source.reference, ShapeProvider.ORIGINAL, fillBounds), modifier)
        } else {
            Box(
                modifier = modifier
                    .clip(CircleShape)
                    .background(Color(source.userNick.getColor()), CircleShape),
            ) {
                // First letter of the nick, upper-cased, as a placeholder avatar
                val initial = source.userNick.firstOrNull()?.toString()?.uppercase() ?: ""
                // An empty nick gives an empty initial, so only the tinted circle is visible.
                AutoResizedText(
                    initial,
                    MaterialTheme.typography.h6,
                    DgvgComposeTheme.colors.text.white,
                    Modifier.align(Alignment.Center)
                )
            }
        }
    }
    is UrlImageRef -> source.url?.let { ReferenceImageFromUrl(it, modifier) } ?: ImageLoadingWidget(modifier)
}

@Preview(name = "Image Res")
@Composable
private fun MultiSourceImagePreview() {
    DgvgComposeTheme(false) {
        MultiSourceImage(ImageSource.ImageRes(android.R.drawable.ic_menu_gallery), Modifier)
    }
}

/**
 * Uses a direct download URL when the loader can supply one; otherwise it falls back to fetching a
 * sized bitmap.
 */
@Composable
private fun ReferenceImage(
    state: ReferenceImageState,
    modifier: Modifier = Modifier,
) {
    val url = IImageLoader.instance.getImageDownloadUrl(state.ref)
    if (url != null) {
        ReferenceImageFromUrl(url, modifier)
    } else {
        ReferenceImageFromResourceServer(state, modifier)
    }
}

@Composable
private fun ReferenceImageFromResourceServer(
    state: ReferenceImageState,
    modifier: Modifier = Modifier,
) {

    // Starts as Idle, which renders nothing until the first layout pass runs the positioning
    // callback.
    val bitmapLoadingState = androidx.compose.runtime.remember { mutableStateOf<BitmapLoadingState>(BitmapLoadingState.Idle) }
    val bgColor = DgvgComposeTheme.colors.separator.opaque
    val lifecycleOwner = LocalContext.current.getLifecycleOwner()
    // Remembered per state and lifecycle owner, so a new reference or owner builds a fresh
    // callback. The callback runs on every global positioning, not just once.
    val onPositioned = androidx.compose.runtime.remember(state, lifecycleOwner) {
        { coordinates: LayoutCoordinates ->
            val currentValue = bitmapLoadingState.value
            // Work is skipped only when a bitmap for this same ref is already loaded. Every other
            // state, including InProgress or a bitmap loaded for an earlier ref, starts a new
            // lookup.
            if (currentValue !is BitmapLoadingState.Loaded || currentValue.ref != state.ref) {
                // Sizes come from layout in pixels, so a 96×96 px box asks both the cache and the
                // loader for a 96×96 bitmap.
                val width = coordinates.size.width
                val height = coordinates.size.height
                val imageFromFastCache = IImageLoader.instance.getImageFromFastCache(
                    state.ref.type, state.ref.id, "", width, height, state.shape
                )
                // A fast-cache hit sets Loaded synchronously, so no placeholder frame is shown.
                if (imageFromFastCache != null) {
                    bitmapLoadingState.value = BitmapLoadingState.Loaded(imageFromFastCache, state.ref)
                } else {
                    bitmapLoadingState.value = BitmapLoadingState.InProgress
                    // With no lifecycle owner, nothing is requested and
                    // the state stays InProgress, so the shimmer keeps showing.
                    lifecycleOwner?.let {
                        // If the owner has no onDestroy disposer, nothing is requested, the same
                        // as having no owner.
                        val lifecycleScope = it.lifecycle.disposers.onDestroy
                        lifecycleScope?.let {
                            // Each emitted pair carries the bitmap and a success flag. A false
                            // flag maps to Error, which renders the same shimmer as InProgress.
                            IImageLoader.instance.getImage(
                                state.ref.type, state.ref.id,
                                width, height, state.shape
                            ).map { pair ->
                                if (pair.second) {
                                    BitmapLoadingState.Loaded(pair.first, state.ref)
                                } else {
                                    BitmapLoadingState.Error
                                }
                            }
                                .subscribeOn(MultiSourceImageScheduler)
                                .subscribeWithLogError { bitmapLoadingState.value = it }
                                .disposeBy(lifecycleScope)
                        }
                    }
                }
            }
        }
    }

    // The box always lays out, even when Idle draws nothing, so the positioning callback that
    // starts loading can fire.
    Box(modifier = modifier
        .onGloballyPositioned(onPositioned)
    ) {
        when (val value = bitmapLoadingState.value) {
            BitmapLoadingState.Error,
            BitmapLoadingState.InProgress -> {
                ImageLoadingWidget()
            }
            is BitmapLoadingState.Loaded -> {
                Image(
                    bitmap = value.bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = when (state.fillBounds) {
                        true -> ContentScale.FillBounds
                        else -> ContentScale.Fit
                    }
                )
            }
            BitmapLoadingState.Idle -> Unit
        }
    }
}

@Composable
private fun ReferenceImageFromUrl(
    imageUrl: String,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    // Size.ORIGINAL has Coil decode at the image's own resolution rather than at the composable's
    // size. The loading slot shows the shimmer with the caller's modifier.
    SubcomposeAsyncImage(
        model = ImageRequest.Builder(context)
            .data(imageUrl)
            .size(Size.ORIGINAL)
            .build(),
        contentDescription = null,
        modifier = modifier,
        loading = { ImageLoadingWidget(modifier) },
    )
}

@Composable
private fun ResourceImage(
    @DrawableRes resId: Int,
    modifier: Modifier = Modifier,
    fillBounds: Boolean = false,
) {
    // Follows the same fillBounds rule as loaded bitmaps: stretch when true, otherwise fit.
    Image(
        painter = painterResource(id = resId),
        contentDescription = null,
        modifier = modifier,
        contentScale = when (fillBounds) {
            true -> ContentScale.FillBounds
            else -> ContentScale.Fit
        }
    )
}


/**
 * A single pool shared by every image on the resource-server path, so at most five such loads run
 * at once.
 */
@Stable
val MultiSourceImageScheduler: Scheduler = Schedulers.from(Executors.newFixedThreadPool(5))
