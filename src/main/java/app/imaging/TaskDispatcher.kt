package app.imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Looper
import androidx.exifinterface.media.ExifInterface
import kotlin.jvm.functions.Function0
import app.component.ComponentHolder
import coil.decode.DecodeResult
import coil.decode.ExifData
import coil.request.ImageRequest
import coil.decode.ExifUtils
import coil.decode.BitmapFactoryDecoder
import app.decode.ResourceDensity
import coil.size.Scale
import app.decode.ScaleSwitchTable
import coil.decode.ExifInterfaceInputStream
import app.decode.SupportedMimeTypes
import app.dimension.DimensionUtils
import app.drawable.DrawablePainter
import app.drawable.PainterCallback
import app.error.ErrorContext
import app.error.ErrorState
import app.io.IoUtils
import kotlin.NoWhenBranchMatchedException
import app.network.ApiCredentials
import app.network.LoggingInterceptor
import coil.request.ImageResult
import coil.size.Size
import app.util.InterceptorChainBuilder
import com.moloco.sdk.internal.publisher.I
import kotlin.jvm.internal.Lambda
import logging.LogLevel
import network.converter.ChainRequest
import network.converter.ResponseConverters
import okio.Buffer
import okio.buffer
import java.util.Locale
import vk.sdk.core.DefaultUserAgent

/**
 * Acts as a zero-argument function whose invoke runs one of several unrelated bodies chosen by
 * caseIndex; each body casts captured to the type it needs, so a captured value of the wrong type
 * fails with ClassCastException when invoked.
 */
class TaskDispatcher(@JvmField val captured: Any?, @JvmField val caseIndex: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Cases 0 to 11 are listed explicitly; any other caseIndex, including negative ones, falls
     * through to the image-decoding branch at the end.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            // The client's interceptors are copied first and ChainRequest is appended after them,
            // so it always sits last in the list handed to ResponseConverters.
            val builder = InterceptorChainBuilder(2)
            builder.addAll((captured as ClientState).interceptors.toTypedArray())
            val spread = builder.interceptors
            spread.add(ChainRequest())
            ResponseConverters(spread.toTypedArray().toList())
        }
        1 -> {
            (captured as ErrorState).method.javaClass
            0
        }
        // Cases 2 and 3 only build message text naming the method held by the ErrorContext;
        // nothing is thrown here.
        2 -> "Internal server error occurred while executing ${(captured as ErrorContext).method}."
        3 -> "Section temporary unavailable for ${(captured as ErrorContext).method}."
        4 -> PainterCallback(captured as DrawablePainter)
        5 -> I.d0((captured as LoggingInterceptor).entries)
        6 -> {
            // Calling this case on the main thread throws IllegalStateException before any client
            // is touched.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw IllegalStateException("UI thread")
            }
            val credentials = captured as ApiCredentials
            val httpSource = (credentials.config.state as ClientState).httpSource
            val clientWrapper = httpSource as HttpClientWrapper
            // The new client starts from the current client's builder, so its existing settings
            // carry over and only the logging interceptor is added.
            val builder = clientWrapper.currentClient().newBuilder()
            // A LoggingInterceptor is added only when the logger's level is anything other than
            // NONE.
            if (LogLevel.NONE != (credentials.config.state as ClientState).logger.logLevel.value) {
                val state = credentials.config.state as ClientState
                val verboseLogging = state.verboseLogging
                val logger = state.logger
                val loggingPrefixer = state.loggingPrefixer
                builder.addInterceptor(LoggingInterceptor(verboseLogging, logger, loggingPrefixer))
            }
            // The wrapper's client is replaced in place, so the httpSource returned below is the
            // same object, now holding the rebuilt client.
            clientWrapper.client = builder.build()
            ((captured as ApiCredentials).config.state as ClientState).httpSource
        }
        7 -> captured as List<*>
        8 -> {
            // Locale.US keeps the %d fields in ASCII digits whatever the device locale is.
            val locale = Locale.US
            val userAgentInfo = captured as DefaultUserAgent
            val release = Build.VERSION.RELEASE
            val sdkInt = Build.VERSION.SDK_INT
            val cpuAbi = Build.CPU_ABI
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            val language = System.getProperty("user.language")
            val displaySize = userAgentInfo.displaySize
            // The size is always written long side first: a 1080x2400 portrait screen and a
            // 2400x1080 landscape screen both give "2400x1080".
            val longSide = Math.max(displaySize.x, displaySize.y)
            val shortSide = Math.min(displaySize.x, displaySize.y)
            var useragent = String.format(
                locale,
                "%s/%s-%s (Android %s; SDK %d; %s; %s %s; %s; %dx%d)",
                "VKAndroidSDK",
                userAgentInfo.sdkVersion,
                userAgentInfo.buildNumber,
                release,
                sdkInt,
                cpuAbi,
                manufacturer,
                model,
                language,
                longSide,
                shortSide
            )
            // The scan moves forward one code point at a time while everything is printable ASCII
            // (0x20 to 0x7e); a fully printable string is returned unchanged without allocating a
            // Buffer.
            var i = 0
            while (i < useragent.length) {
                val codePoint = useragent.codePointAt(i)
                if (codePoint in 0x20..0x7e) {
                    i += Character.charCount(codePoint)
                    continue
                } else {
                    // Everything from here on that is not printable ASCII becomes '?'.
                    val buf = Buffer()
                    // The prefix before i has already been checked, so it is copied as-is and only
                    // the remainder is rewritten.
                    buf.writeUtf8(useragent, 0, i)
                    while (i < useragent.length) {
                        val next = useragent.codePointAt(i)
                        // Because i advances by Character.charCount, a surrogate pair such as an
                        // emoji becomes a single '?', not two.
                        buf.writeUtf8CodePoint(if (next in 0x20..0x7e) next else '?'.code)
                        i += Character.charCount(next)
                    }
                    useragent = buf.readUtf8()
                    break
                }
            }
            useragent
        }
        // Returns the app-private preferences file with this name.
        9 -> (captured as Context).getSharedPreferences("rate_limit_backoff_storage", Context.MODE_PRIVATE)
        // Runs the captured function and returns whatever it produces.
        10 -> (captured as Function0<*>).invoke()
        // A value that is not an ImageResult, including null, makes this cast throw.
        11 -> (captured as ComponentHolder).imageResult.value as ImageResult
        else -> {
            // Decodes the request's source into a BitmapDrawable in stages: a bounds-only pass,
            // optional EXIF reading, sample and density calculation, the full decode, then a
            // redraw when the image must be mirrored or rotated.
            val options = BitmapFactory.Options()
            val request = captured as ImageRequest
            val imageSource = request.source
            // BitmapFactory can swallow read errors, so the wrapper records them and they are
            // rethrown after each stage that reads the stream.
            val source = BitmapFactoryDecoder.ExceptionCatchingSource(imageSource.openSource())

            // 1. Decode bounds.
            val bufferedSource = source.buffer()
            options.inJustDecodeBounds = true
            // peek() reads ahead without consuming, so the full decode later still starts at the
            // first byte; this pass fills outWidth, outHeight, outMimeType and outConfig without
            // allocating pixels.
            BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
            source.exception?.let { throw it }
            options.inJustDecodeBounds = false

            // 2. Decode EXIF data, if available.
            ExifUtils.paint
            val mimeType = options.outMimeType
            SupportedMimeTypes.mimeTypes
            // Ordinal 0 skips EXIF, ordinal 1 reads it only for mime types in SupportedMimeTypes,
            // and ordinal 2 always reads it; every reader works on a peeked stream.
            val exifData = when (request.exifOrientationPolicy.ordinal) {
                0 -> ExifData.NONE
                1 -> {
                    // A null mime type means the bounds pass could not identify the format, so no
                    // EXIF is read.
                    if (mimeType == null || mimeType !in SupportedMimeTypes.mimeTypes) {
                        ExifData.NONE
                    } else {
                        ExifInterface(ExifInterfaceInputStream(bufferedSource.peek().inputStream())).let { exif ->
                            val orient = exif.c()
                            // flip is true only for the four mirrored EXIF orientations.
                            val flip = orient == ExifInterface.ORIENTATION_FLIP_HORIZONTAL ||
                                orient == ExifInterface.ORIENTATION_TRANSVERSE ||
                                orient == ExifInterface.ORIENTATION_FLIP_VERTICAL ||
                                orient == ExifInterface.ORIENTATION_TRANSPOSE
                            ExifData(flip, exif.l())
                        }
                    }
                }
                2 -> ExifInterface(ExifInterfaceInputStream(bufferedSource.peek().inputStream())).let { exif ->
                            val orient = exif.c()
                            val flip = orient == ExifInterface.ORIENTATION_FLIP_HORIZONTAL ||
                                orient == ExifInterface.ORIENTATION_TRANSVERSE ||
                                orient == ExifInterface.ORIENTATION_FLIP_VERTICAL ||
                                orient == ExifInterface.ORIENTATION_TRANSPOSE
                            ExifData(flip, exif.l())
                        }
                else -> throw NoWhenBranchMatchedException(0)
            }
            source.exception?.let { throw it }

            // 3. Calculate inSampleSize, inDensity, and inTargetDensity.
            options.inMutable = false
            val opts = request.options
            val colorSpace = opts.colorSpace
            if (colorSpace != null) {
                options.inPreferredColorSpace = colorSpace
            }
            options.inPremultiplied = opts.premultiplied

            // If we're transforming the source, we should ignore inPreferredConfig if it's HARDWARE.
            var config: Bitmap.Config? = null
            val orientation = exifData.rotation
            val mirrored = exifData.mirrored
            if (mirrored || orientation > 0) {
                if (opts.preferredConfig != null && opts.preferredConfig != Bitmap.Config.HARDWARE) {
                    config = opts.preferredConfig
                } else {
                    config = Bitmap.Config.ARGB_8888
                }
            // Otherwise respect the original preferred config.
            } else {
                config = opts.preferredConfig
            }

            // JPEG has no alpha channel, so RGB_565 is enough when it is allowed.
            if (opts.allowRgb565 &&
                config == Bitmap.Config.ARGB_8888 &&
                mimeType == "image/jpeg") {
                config = Bitmap.Config.RGB_565
            }
            // A source the bounds pass reported as RGBA_F16 keeps that depth unless HARDWARE was
            // chosen.
            options.inPreferredConfig =
                if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }
            val drawableResult = imageSource.metadata()
            val context = opts.context
            val sizeResolver = opts.sizeResolver
            // For a resource with its own density at original size there is no sampling;
            // BitmapFactory scales from that density to the screen's, e.g. 160 on a 480 dpi screen
            // gives 3x.
            if (drawableResult is ResourceDensity && sizeResolver == Size.ORIGINAL) {
                options.inSampleSize = 1
                options.inScaled = true
                options.inDensity = drawableResult.density
                options.inTargetDensity = context.resources.displayMetrics.densityDpi
            } else {
                val width = options.outWidth
                val height = options.outHeight
                // When the bounds pass gave no usable size, the image is decoded at full size with
                // no scaling.
                if ((width <= 0) || (height <= 0)) {
                    options.inSampleSize = 1
                    options.inScaled = false
                } else {
                    // For 90 and 270 degree rotations, width and height are swapped so the target
                    // is compared with the image as it will appear after rotation.
                    val widthPx = if ((orientation == 90) || (orientation == 270)) height else width
                    val heightPx = if ((orientation == 90) || (orientation == 270)) width else height
                    val scaleMode = opts.scale
                    val dstWidth = if (sizeResolver == Size.ORIGINAL) {
                        widthPx
                    } else {
                        DimensionUtils.toPx(sizeResolver.width, scaleMode)
                    }
                    val dstHeight = if (sizeResolver == Size.ORIGINAL) {
                        heightPx
                    } else {
                        DimensionUtils.toPx(sizeResolver.height, scaleMode)
                    }
                    // highestOneBit rounds each ratio down to a power of two. For a 4000x3000
                    // source and a 1000x1000 target, the ratios are 4 and 2; branch 1 takes the
                    // smaller (2) and branch 2 the larger (4).
                    val widthRatio = Integer.highestOneBit(widthPx / dstWidth)
                    val heightRatio = Integer.highestOneBit(heightPx / dstHeight)
                    val scaleTable = ScaleSwitchTable.mapping
                    var sampleSize = when (scaleTable[Scale.ordinal(scaleMode)]) {
                        1 -> Math.min(widthRatio, heightRatio)
                        2 -> Math.max(widthRatio, heightRatio)
                        else -> throw NoWhenBranchMatchedException(0)
                    }
                    // A target larger than the source makes integer division give 0, so the sample
                    // size is clamped to 1.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    val sample = sampleSize.toDouble()
                    // The scales are measured against the sampled size. In the example, branch 1
                    // with sample 2 gets 0.5 and 0.667 and keeps 0.667 (1333x1000); branch 2 with
                    // sample 4 gets 1.0 and 1.333 and keeps 1.0 (1000x750).
                    val widthScale = dstWidth / (widthPx / sample)
                    val heightScale = dstHeight / (heightPx / sample)
                    var scale = when (scaleTable[Scale.ordinal(scaleMode)]) {
                        1 -> Math.max(widthScale, heightScale)
                        2 -> Math.min(widthScale, heightScale)
                        else -> throw NoWhenBranchMatchedException(0)
                    }
                    // With allowInexactSize set, upscaling is dropped and only downscaling
                    // remains.
                    if (opts.allowInexactSize && scale > 1.0) {
                        scale = 1.0
                    }
                    options.inScaled = scale != 1.0

                    if (options.inScaled) {
                        // BitmapFactory scales by inTargetDensity / inDensity; fixing one side at
                        // Int.MAX_VALUE keeps that ratio close to scale. For example, 0.5 gives a
                        // target of about 1073741823 over Int.MAX_VALUE.
                        if (scale > 1.0) {
                            // Upscale: lower inDensity below the maximal inTargetDensity.
                            options.inDensity = IoUtils.toIntSafe(Int.MAX_VALUE / scale)
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            // Downscale: lower inTargetDensity below the maximal inDensity.
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = IoUtils.toIntSafe(Int.MAX_VALUE * scale)
                        }
                    }
                }
            }

            // Decode the stream with the set inSampleSize and inScaled.
            var result = try {
                // The earlier passes only peeked, so this read consumes the stream from its start.
                // On failure the source is closed with the exception attached before it is
                // rethrown.
                BitmapFactory.decodeStream(bufferedSource.inputStream(), null, options)
            } catch (e: Throwable) {
                IoUtils.closeFinally(bufferedSource, e)
                throw e
            }
            IoUtils.closeFinally(bufferedSource, null)
            // Checked again because a read error can be recorded even when a bitmap came back.
            source.exception?.let { throw it }

            check(result != null) { "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format." }

            // Setting the bitmap to the display density means a BitmapDrawable built with the same
            // resources does not scale it again.
            result.setDensity(context.resources.displayMetrics.densityDpi)
            // Run the image through any transformations again and create a new bitmap.
            if (mirrored || orientation > 0) {
                // Mirroring is posted before rotation, both around the bitmap's centre, so the
                // mirror applies to the image in its original orientation.
                val matrix = Matrix()
                val px = result.getWidth() / 2.0f
                val py = result.getHeight() / 2.0f
                if (mirrored) {
                    matrix.postScale(-1f, 1f, px, py)
                }
                if (orientation > 0) {
                    matrix.postRotate(orientation.toFloat(), px, py)
                }
                // Offset the matrix's translation to ensure the top left edge of the image is (0, 0).
                val rect = RectF(0f, 0f, result.getWidth().toFloat(), result.getHeight().toFloat())
                // Rotating a non-square bitmap about its centre moves its corner: for 400x200 at
                // 90 degrees the mapped rect is (100, -100, 300, 300), and translating by (-100,
                // 100) moves it to (0, 0, 200, 400).
                matrix.mapRect(rect)
                if (rect.left != 0f || rect.top != 0f) {
                    matrix.postTranslate(-rect.left, -rect.top)
                }

                // Create an output bitmap to ensure the config and its size are correct.
                val orientationDegrees = orientation
                // The output swaps width and height for 90 and 270 degrees so the rotated image
                // fits exactly.
                val swapped = (orientationDegrees == 90 || orientationDegrees == 270)
                val output = if (swapped) {
                    Bitmap.createBitmap(
                        result.getHeight(),
                        result.getWidth(),
                        result.getConfig() ?: Bitmap.Config.ARGB_8888
                    )
                } else {
                    Bitmap.createBitmap(
                        result.getWidth(),
                        result.getHeight(),
                        result.getConfig() ?: Bitmap.Config.ARGB_8888
                    )
                }
                Canvas(output).drawBitmap(result, matrix, ExifUtils.paint)

                // The decoded bitmap is recycled once it has been drawn, because only the output
                // is returned.
                result.recycle()
                result = output
            }
            // The result is marked as sampled when it was subsampled or density-scaled in any way.
            val isSampled = options.inSampleSize > 1 || options.inScaled
            DecodeResult(
                BitmapDrawable(context.resources, result), isSampled
            )
        }
    }
}
