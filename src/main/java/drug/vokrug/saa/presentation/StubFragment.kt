/*
 * Shows a full-screen TextView with centered text. The text and the light or dark colors come from
 * fragment arguments, which create() writes and onCreateView reads.
 */
package drug.vokrug.saa.presentation

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import drug.vokrug.px

class StubFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = TextView(inflater.context)
        // Missing arguments fall back to empty text and the light scheme.
        val text = arguments?.getString(ARG_TEXT) ?: ""
        val dark = arguments?.getBoolean(ARG_DARK) ?: false
        // The dark scheme uses a dark-gray background with white text; the light scheme reverses
        // the two colors.
        view.setBackgroundColor(if (dark) Color.DKGRAY else Color.WHITE)
        view.setTextColor(if (dark) Color.WHITE else Color.DKGRAY)
        view.text = text
        // When there is no context, the size falls back to 40.
        view.textSize = context?.px(40)?.toFloat() ?: 40f
        view.gravity = Gravity.CENTER
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return view
    }

    companion object {
        /**
         * Both keys are shared by create() and onCreateView, so they must stay identical.
         */
        private const val ARG_TEXT = "text"
        private const val ARG_DARK = "dark"

        fun create(text: String, dark: Boolean): StubFragment {
            val fragment = StubFragment()
            val bundle = Bundle()
            bundle.putString(ARG_TEXT, text)
            bundle.putBoolean(ARG_DARK, dark)
            fragment.arguments = bundle
            return fragment
        }
    }

}
