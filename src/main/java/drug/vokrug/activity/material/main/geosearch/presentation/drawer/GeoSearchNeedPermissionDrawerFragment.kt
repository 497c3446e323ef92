/*
 * Fills a drawer panel with localized text that suggests changing a permission, and turns taps on
 * its button into ClickSource.BUTTON events on onClickFlow. The panel has no background image.
 * Taps made while onClickFlow has no subscriber are lost, because the flow is backed by a
 * PublishProcessor.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.px
import drug.vokrug.runOnKitKatAndBelow
import drug.vokrug.typeface.TypefaceCompat
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class GeoSearchNeedPermissionDrawerFragment : Fragment() {
    companion object {
        const val TAG = "GeoSearchNeedPermissionDrawerFragment"
    }

    /**
     * Lives as long as the fragment, so one subscription covers every view the fragment inflates.
     */
    private val onClickProcessor = PublishProcessor.create<IContract.ClickSource>()
    val onClickFlow: Flowable<IContract.ClickSource>
        get() = onClickProcessor

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.geo_search_need_permisson_drawer_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.title).text = L10n.localize("geo_search_peoples")
        requireView().findViewById<TextView>(R.id.info).text = L10n.localize("geo_search_change_permission_suggest")
        requireView().findViewById<AppCompatButton>(R.id.settings_button).text = L10n.localize("geo_search_change_permission")

        TypefaceCompat.setRobotoMediumTypeface(requireView().findViewById<TextView>(R.id.title))
        // The listener is set again on each new view, but it always feeds the same processor.
        requireView().findViewById<AppCompatButton>(R.id.settings_button).setOnClickListener {
            onClickProcessor.onNext(IContract.ClickSource.BUTTON)
        }
        runOnKitKatAndBelow {
            // If the fragment has no context, the guideline keeps its layout value.
            context?.let { context ->
                val guideline = requireView().findViewById<Guideline>(R.id.start_guideline)
                guideline.setGuidelineBegin(context.px(16))
            }
        }
    }
}
