/*
 * Fills a drawer panel's title, hint and button with localized text and turns button taps into
 * ClickSource.BUTTON events on onClickFlow. The owner must subscribe to onClickFlow to get taps:
 * it is backed by a PublishProcessor, so a tap made while nobody is subscribed is dropped. After
 * the text is set, one version-gated block loads a background image and another moves the start
 * guideline.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.crash.catchOom
import drug.vokrug.px
import drug.vokrug.runOnKitKatAndBelow
import drug.vokrug.runOnLollipopAndAbove
import drug.vokrug.typeface.TypefaceCompat
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class GeoSearchEmptyResultDrawerFragment : Fragment() {
    companion object {
        const val TAG = "GeoSearchEmptyResultDrawerFragment"
    }

    /**
     * This is a field of the fragment, not of its view, so subscribers keep receiving taps when
     * the view is destroyed and inflated again.
     */
    private val onClickProcessor = PublishProcessor.create<IContract.ClickSource>()
    /**
     * Callers get a plain Flowable, so they can subscribe but cannot push events into the
     * processor.
     */
    val onClickFlow: Flowable<IContract.ClickSource>
        get() = onClickProcessor

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.geo_search_empty_result_drawer_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireView() returns the view just inflated in onCreateView, the same object as the
        // view parameter.
        requireView().findViewById<TextView>(R.id.title).text = L10n.localize("geo_search_peoples")
        requireView().findViewById<TextView>(R.id.info).text = L10n.localize("geo_search_change_params_suggest")
        requireView().findViewById<AppCompatButton>(R.id.settings_button).text = L10n.localize("geo_search_change_params")

        TypefaceCompat.setRobotoMediumTypeface(requireView().findViewById<TextView>(R.id.title))
        // Each click emits BUTTON synchronously on the main thread to the current subscribers.
        requireView().findViewById<AppCompatButton>(R.id.settings_button).setOnClickListener {
            onClickProcessor.onNext(IContract.ClickSource.BUTTON)
        }

        runOnLollipopAndAbove {
            catchOom { requireView().findViewById<ImageView>(R.id.radio_bg).setImageResource(R.drawable.ic_radio_by_layers) }
        }
        runOnKitKatAndBelow {
            // Runs only while the fragment has a context. setGuidelineBegin takes pixels, so the
            // value from context.px(16) is used as a pixel offset.
            context?.let { context ->
                val guideline = requireView().findViewById<Guideline>(R.id.start_guideline)
                guideline.setGuidelineBegin(context.px(16))
            }
        }
    }
}
