/*
 * Builds an action item from the view_stream_action_item layout, which holds an image, a Lottie
 * animation, an icon and a text. The constructor reads styled attributes into locals, copies them
 * to fields and inflates the layout. It then reveals only the parts whose attribute differs from
 * its sentinel default. Afterwards, callers drive the animation and swap the icon, text or server
 * image through the public methods, which act on the inflated children directly.
 */
package drug.vokrug.uikit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.setTextAndHideIfEmpty
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class StreamActionItemView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Each field starts at a companion sentinel: -1 means no resource or size was given, and the
     * empty string means no text.
     */
    private var imageRes: Int = PARAMS_DEFAULT_IMAGE_RES
    private var lottieRes: Int = PARAMS_DEFAULT_LOTTIE_RES
    private var lottieLoop: Boolean = PARAMS_DEFAULT_LOTTIE_LOOP
    private var lottieAutoPlay: Boolean = PARAMS_DEFAULT_LOTTIE_AUTO_PLAY
    private var iconRes: Int = PARAMS_DEFAULT_ICON_RES
    private var text: String = PARAMS_DEFAULT_TEXT
    private var customImageSize: Int = PARAMS_IMAGE_SIZE_DEF

    private val image: ImageView
    private val lottieView: LottieAnimationView
    private val textView: TextView
    private val icon: ImageView

    init {
        var srcImage: Int = PARAMS_DEFAULT_IMAGE_RES
        var rawRes: Int = PARAMS_DEFAULT_LOTTIE_RES
        var lottieLoop: Boolean = PARAMS_DEFAULT_LOTTIE_LOOP
        var lottieAutoplay: Boolean = PARAMS_DEFAULT_LOTTIE_AUTO_PLAY
        var srcIcon: Int = PARAMS_DEFAULT_ICON_RES
        var text: String? = PARAMS_DEFAULT_TEXT
        var customImageSize: Int = PARAMS_IMAGE_SIZE_DEF

        // Without attrs, for example when the view is built in code, every local keeps its
        // sentinel and none of the show branches below run.
        if (null != attrs) {
            val array = context.obtainStyledAttributes(
                attrs,
                R.styleable.StreamActionItemView
            )
            srcImage = array.getResourceId(
                R.styleable.StreamActionItemView_srcImage,
                PARAMS_DEFAULT_IMAGE_RES
            )
            rawRes = array.getResourceId(
                R.styleable.StreamActionItemView_lottie_rawRes,
                PARAMS_DEFAULT_LOTTIE_RES
            )
            lottieLoop = array.getBoolean(
                R.styleable.StreamActionItemView_lottie_loop,
                PARAMS_DEFAULT_LOTTIE_LOOP
            )
            lottieAutoplay = array.getBoolean(
                R.styleable.StreamActionItemView_lottie_autoPlay,
                PARAMS_DEFAULT_LOTTIE_AUTO_PLAY
            )
            srcIcon = array.getResourceId(
                R.styleable.StreamActionItemView_srcIcon,
                PARAMS_DEFAULT_ICON_RES
            )
            // getString gives null when the attribute is absent; that null becomes the empty
            // default when it is copied to the field.
            text = array.getString(R.styleable.StreamActionItemView_text)
            customImageSize = array.getDimensionPixelSize(
                R.styleable.StreamActionItemView_customImageSize,
                PARAMS_IMAGE_SIZE_DEF
            )
            array.recycle()
        }
        this.imageRes = srcImage
        this.lottieRes = rawRes
        this.lottieLoop = lottieLoop
        this.lottieAutoPlay = lottieAutoplay
        this.iconRes = srcIcon
        this.text = text ?: PARAMS_DEFAULT_TEXT
        this.customImageSize = customImageSize
        // Inflating with this as the root attaches the layout's children to this FrameLayout, so
        // the lookups below search that tree.
        val view = LayoutInflater.from(context).inflate(R.layout.view_stream_action_item, this)
        image = view.findViewById(R.id.image)
        lottieView = view.findViewById(R.id.lottie_view)
        textView = view.findViewById(R.id.text)
        icon = view.findViewById(R.id.icon)

        if (imageRes != PARAMS_DEFAULT_IMAGE_RES) {
            image.setImageResource(srcImage)
            image.visibility = View.VISIBLE
        }

        if (lottieRes != PARAMS_DEFAULT_LOTTIE_RES) {
            lottieView.visibility = View.VISIBLE
            lottieView.setAnimation(rawRes)
            // Looping sets an endless repeat count, otherwise the animation plays once; it starts
            // here only with autoplay, else playAnimation must be called.
            if (lottieLoop) {
                lottieView.repeatCount = LottieDrawable.INFINITE
            } else if (!lottieLoop) {
                lottieView.repeatCount = 0
            }
            if (lottieAutoplay) {
                lottieView.playAnimation()
            }
        }

        if (iconRes != PARAMS_DEFAULT_ICON_RES) {
            icon.setImageResource(srcIcon)
            icon.visibility = View.VISIBLE
        }

        if (this.text != PARAMS_DEFAULT_TEXT) {
            textView.visibility = View.VISIBLE
            textView.text = this.text
        }

        // With both text and icon, the text gets a 3 pixel start margin and start alignment; text
        // alone is centred. The cast needs the text view's parent to use LinearLayout params.
        if (this.text != PARAMS_DEFAULT_TEXT) {
            if (iconRes != PARAMS_DEFAULT_ICON_RES) {
                val params = textView.layoutParams as LinearLayout.LayoutParams
                params.setMargins(3, 0, 0, 0)
                textView.layoutParams = params
                textView.setTextAlignment(TEXT_ALIGNMENT_TEXT_START)
            } else {
                textView.setTextAlignment(TEXT_ALIGNMENT_CENTER)
            }
        }

        // A custom size sets both image dimensions and stretches the drawable with FIT_XY; the
        // cast needs the image to sit in a ConstraintLayout.
        if (customImageSize != PARAMS_IMAGE_SIZE_DEF) {
            val layoutParams = image.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = customImageSize
            layoutParams.width = customImageSize
            image.layoutParams = layoutParams
            image.scaleType = ImageView.ScaleType.FIT_XY
        }
    }

    /**
     * Stops the animation and rewinds its progress to the first frame.
     */
    fun cancelAnimation() {
        lottieView.cancelAnimation()
        lottieView.progress = 0.0f
    }

    fun playAnimation() {
        lottieView.playAnimation()
    }

    /**
     * Unlike the constructor, this shows the icon for any value and leaves the text margin and
     * alignment as they were.
     */
    fun setIconRes(@DrawableRes iconRes: Int) {
        this.iconRes = iconRes
        icon.setImageResource(iconRes)
        icon.visibility = VISIBLE
    }

    fun setIconVisibility(visibility: Int) {
        icon.visibility = visibility
    }

    /**
     * Skips the update when the shown text is unchanged; the stored text field is not touched
     * here.
     */
    fun setText(text: String) {
        if (text == textView.text.toString()) return
        textView.setTextAndHideIfEmpty(text)
    }

    fun setTextVisibility(visibility: Int) {
        textView.visibility = visibility
    }

    /**
     * Makes the image visible and loads the referenced server image with the ORIGINAL shape.
     */
    fun showServerImage(ref: ImageReference) {
        image.visibility = VISIBLE
        image.showServerImage(ref, ShapeProvider.ORIGINAL)
    }

    companion object {
        private const val PARAMS_DEFAULT_IMAGE_RES = -1
        private const val PARAMS_DEFAULT_LOTTIE_RES = -1
        private const val PARAMS_DEFAULT_LOTTIE_LOOP = false
        private const val PARAMS_DEFAULT_LOTTIE_AUTO_PLAY = false
        private const val PARAMS_DEFAULT_ICON_RES = -1
        private const val PARAMS_DEFAULT_TEXT = ""
        private const val PARAMS_IMAGE_SIZE_DEF = -1
    }
}
