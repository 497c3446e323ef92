/*
 * Shows a linked document in a WebView during auth, with a loader over it. start packs the link
 * and title into the arguments, and onCreate reads the URL. onCreateView wires the WebView clients
 * and loads the page. showProgress is shared between the URL-override callback and the progress
 * callback. actionBarState takes its title from the arguments.
 */
package drug.vokrug.activity.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lannetia.auth.data.PersonalDataLink
import com.lannetia.auth.presentation.AuthActionBarState
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.utils.ThreadingUtils
import drug.vokrug.setVisibility

class AuthFragmentAgreement : AuthFragment() {

    /**
     * Set in onCreate, which runs before onCreateView reads it.
     */
    private lateinit var url: String

    @JvmField
    @Volatile
    var showProgress = true

    companion object {
        const val BUNDLE_URL = "drug.vokrug.activity.auth.BUNDLE_URL"
        const val BUNDLE_TITLE = "drug.vokrug.activity.auth.BUNDLE_TITLE"

        @JvmStatic
        fun start(data: PersonalDataLink): AuthFragmentAgreement {
            val bundle = Bundle()
            bundle.putString(BUNDLE_URL, data.link)
            // The title is the link type's text form, which becomes the action bar title.
            bundle.putString(BUNDLE_TITLE, data.type.textRepresentation)

            val fragment = AuthFragmentAgreement()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a URL argument, it falls back to the localized user-agreement URL.
        url = arguments?.getString(BUNDLE_URL) ?: L10n.localize("user_agreement_url")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_auth_agreement, container, false)
        val loader: View = root.findViewById(R.id.loader)
        val webView: WebView = root.findViewById(R.id.web_view)

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // The loader comes back only when the target equals the current URL. For example,
                // on page A a tap to B sets the flag false, so B loads without the loader.
                showProgress = url == webView.url
                view.loadUrl(url)
                return false
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                ThreadingUtils.runOnUIThread {
                    // The loader hides once progress reaches 100 or when showProgress is false.
                    loader.setVisibility(showProgress && newProgress != 100)
                }
            }
        }
        webView.loadUrl(url)
        return root
    }

    override val actionBarState: AuthActionBarState get() {
        val actionBarState = super.actionBarState
        // Without a title argument, the literal key string is used as the title.
        val string = arguments?.getString(BUNDLE_TITLE) ?: "personal_data_ua_title"
        // copy keeps every other action-bar field from the parent state.
        return actionBarState.copy(abTitle = string)
    }
}
