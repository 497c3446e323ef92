/*
 * Shows a blocking loader dialog: a spinning progress drawable in the theme's brand and gold
 * colors, plus a no-connection label when no connected network exists at the moment the view is
 * built. onCreate sets a frameless style, retains the instance and forbids cancelling before the
 * view is created. Connectivity is checked only once per view creation, so the label does not
 * change while the dialog stays on screen.
 */
package drug.vokrug.utils.dialog

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.fragment.app.DialogFragment
import drug.vokrug.R
import drug.vokrug.getAttrColor
import drug.vokrug.uikit.l10n.LocalizedTextView
import drug.vokrug.uikit.widget.progressbar.MaterialProgressDrawable

class AuthFragmentLoaderDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_auth_loader, container, false)
        val iv = view.findViewById<ImageView>(R.id.loader)
        val md = MaterialProgressDrawable(activity, iv)
        val label = view.findViewById<LocalizedTextView>(R.id.no_connection_label)
        md.setBackgroundColor(Color.TRANSPARENT)
        @ColorInt val brand = requireContext().getAttrColor(R.attr.themeTintsBrand)
        @ColorInt val gold = requireContext().getAttrColor(R.attr.themeAccentGold)
        // The progress drawable cycles through these two theme colors.
        md.setColorSchemeColors(brand, gold)
        md.showArrow(false)
        md.start()
        iv.setImageDrawable(md)
        label.visibility = if (isNetworkConnected()) View.GONE else View.VISIBLE
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Dialog)
        retainInstance = true
        // Back presses and outside taps do not close it, so the code that shows it must dismiss
        // it.
        isCancelable = false
    }

    private fun isNetworkConnected(): Boolean {
        val cm = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or one that is not connected, counts as offline and shows the label.
        return cm.activeNetworkInfo != null && cm.activeNetworkInfo?.isConnected == true
    }
}
