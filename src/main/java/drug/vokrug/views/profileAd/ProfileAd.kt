/*
 * Shows a user's profile ad inside a FrameLayout. The layout is inflated once at construction, the
 * fixed labels are localized, and root clicks are sent as CLICK_ROOT through eventFlow. setParams
 * stores the text, phone and ttl, then setup derives visibility, colors, alpha and texts from
 * them. A ttl of 0 counts as expired, and a null or empty text counts as a new ad. When both hold,
 * the root turns transparent and the ttl badge is hidden.
 */
package drug.vokrug.views.profileAd

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.dagger.Components
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.utils.MessageBuilder
import drug.vokrug.utils.StringUtils
import java.util.Calendar
import java.util.Locale
import io.reactivex.processors.PublishProcessor
import io.reactivex.Flowable

class ProfileAd(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var root: View? = null
    private var title: TextView? = null
    private var ttl: TextView? = null
    private var text: TextView? = null
    private var areaCell: View? = null
    private var labelCell: TextView? = null
    private var cell: TextView? = null
    private var labelNewAd: TextView? = null

    private var adText: String? = null
    private var adCell: String? = null
    private var adTtl: Long = 0

    /**
     * A PublishProcessor buffers nothing, so a subscriber gets only the clicks made after it
     * subscribes.
     */
    private val eventProcessor: PublishProcessor<ProfileAdEvent> = PublishProcessor.create()
    val eventFlow: Flowable<ProfileAdEvent>
        get() = eventProcessor

    /**
     * Taken from Components once, when the view is constructed.
     */
    private val dateTimeUseCases: IDateTimeUseCases = Components.getIDateTimeUseCases()

    init {
        inflate()
    }

    private fun inflate() {
        // Inflates the layout into this view, so the findViewById calls below search its children.
        View.inflate(context, R.layout.profile_ad_layout, this)
        root = findViewById(R.id.root)
        root?.setOnClickListener {
            eventProcessor.onNext(ProfileAdEvent.CLICK_ROOT)
        }
        title = findViewById<TextView>(R.id.title)
            ?.apply {
                text = L10n.localize("profile_ad")
            }
        ttl = findViewById(R.id.ttl)
        text = findViewById(R.id.text)
        areaCell = findViewById(R.id.area_cell)
        labelCell = findViewById<TextView>(R.id.label_cell)
            ?.apply {
                text = L10n.localize("phone")
            }
        cell = findViewById(R.id.cell)
        labelNewAd = findViewById<TextView>(R.id.label_new_ad)
            ?.apply {
                text = L10n.localize("profile_ad_new")
                    .uppercase(Locale.getDefault())
            }
    }

    private fun setup() {
        // Example: setParams("Selling bike", null, 0) is expired but not new, so it shows an alert
        // background, a red badge with the expired text, the ad text at 0.3 alpha, a hidden phone
        // area and no new-ad label.
        val isExpired = adTtl == 0L
        val isNew = adText.isNullOrEmpty()
        root?.setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (isExpired && isNew) R.color.transparent else R.color.bg_alert_light
            )
        )
        ttl?.apply {
            isVisible = !(isExpired && isNew)
            text =
                if (isExpired) L10n.localize("profile_ad_ttl_expired") else L10n.localize(
                    "profile_ad_ttl_date",
                    Calendar.getInstance().apply {
                        // ttl becomes a local date through the use cases, then only its day and
                        // month are shown.
                        time = dateTimeUseCases.getLocalDate(adTtl)
                    }.let { StringUtils.getDayAndMonth(it, false) }
                )
            background = AppCompatResources.getDrawable(
                context,
                if (isExpired) R.drawable.bg_rounded_rect_red else R.drawable.bg_rounded_rect_green
            )
        }
        text?.apply {
            isVisible = !adText.isNullOrEmpty()
            alpha = if (isExpired) 0.3f else 1f
            text = MessageBuilder.build(adText, IRichTextInteractor.BuildType.SMILES)
        }
        areaCell?.apply {
            isVisible = !adCell.isNullOrEmpty()
            alpha = if (isExpired) 0.3f else 1f
        }
        cell?.apply {
            // Written fully qualified because the imported StringUtils is a different class with
            // the same name.
            text = drug.vokrug.StringUtils.getFormattedPhone(adCell)
        }
        labelNewAd?.isVisible = isNew
    }

    /**
     * Calling it with no arguments resets to the empty, expired state: the phone area is hidden
     * and only the new-ad label shows.
     */
    fun setParams(text: String? = null, cell: String? = null, ttl: Long = 0) {
        this.adText = text
        this.adCell = cell
        this.adTtl = ttl
        setup()
    }
}
