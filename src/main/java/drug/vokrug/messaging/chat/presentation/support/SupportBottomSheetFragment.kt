/*
 * Shows a support web page inside a floating bottom sheet and connects the page's file-upload
 * requests to the device gallery. The URL comes in through the arguments Bundle built by create
 * and is loaded once the view exists; if the URL is missing, the sheet dismisses itself. A file
 * request from the page lands in onShowFileChooser, which stores the WebView callback and chooser
 * params, asks for media permissions if needed, and otherwise launches the chooser intent. The
 * permission result re-enters onShowFileChooser with the stored values, and the activity result
 * hands the picked Uri back through handleMediaUpload, which also clears the stored state.
 */
package drug.vokrug.messaging.chat.presentation.support

import com.solrivia.mobile.ktx.openExternalLink
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.os.bundleOf
import com.lannetia.viewBinding
import drug.vokrug.L10n
import drug.vokrug.clean.base.presentation.bottomsheet.CustomBottomSheetBehavior
import drug.vokrug.link.openExternalLink
import drug.vokrug.messaging.R
import drug.vokrug.messaging.databinding.SupportBsFragmentLayoutBinding
import drug.vokrug.permissions.PermissionsManager
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.FloatingBSDialogFragment

internal class SupportBottomSheetFragment : FloatingBSDialogFragment() {

    private val binding by viewBinding(SupportBsFragmentLayoutBinding::bind)

    private val requestGalleryCode = 1212
    private val galleryPermissionCode = 121

    /**
     * Kept between onShowFileChooser and the later permission or activity result; each of those
     * paths ends in handleMediaUpload, which answers this callback and clears it.
     */
    private var galleryCallback: ValueCallback<Array<Uri>>? = null
    private var galleryFileChooserParams: WebChromeClient.FileChooserParams? = null
    private var permissionManager: PermissionsManager? = null

    private val webChromeClient: WebChromeClient = object : WebChromeClient() {

        override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?
        ): Boolean = try {
            galleryCallback = filePathCallback
            galleryFileChooserParams = fileChooserParams
            // While permissions are missing, the request is started and returning true keeps the
            // WebView waiting on the stored callback, so onRequestPermissionsResult can resume the
            // flow; with no manager built yet, the chooser opens directly.
            if (permissionManager != null && permissionManager?.checkAndRequest() == false) {
                true
            } else {
                // Returning false when no intent can be built tells the WebView the chooser was
                // not shown, so it does not wait on the callback.
                galleryFileChooserParams?.createIntent()?.let {
                    startActivityForResult(it, requestGalleryCode)
                    true
                } ?: false
            }
        } catch (throwable: Throwable) {
            // Any exception thrown while opening the chooser, such as no activity able to handle
            // the intent, ends here with a toast and a false result.
            Toast.makeText(requireContext(), L10n.localize("error_gallery_access"), Toast.LENGTH_SHORT)
                .show()
            false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Android 13 and later ask for the media-specific read permissions, while older versions
        // ask for storage permissions; both use galleryPermissionCode, which
        // onRequestPermissionsResult checks.
        permissionManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionsManager.build(this, Manifest.permission.READ_MEDIA_IMAGES)
                .addPermission(Manifest.permission.READ_MEDIA_VIDEO)
                .setRequestCode(galleryPermissionCode)
        } else {
            PermissionsManager.build(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .setRequestCode(galleryPermissionCode)
        }

        setStyle(STYLE_NO_FRAME, R.style.BSDialogFragment)
        return inflater.inflate(R.layout.support_bs_fragment_layout, container, false)
    }

    private fun handleMediaUpload(uri: Uri?) {
        // A null Uri becomes a null array, which the WebView treats as a cancelled pick; the
        // callback and params are then dropped so a later result cannot reach a stale callback.
        galleryCallback?.onReceiveValue(uri?.let { arrayOf(it) })
        galleryCallback = null
        galleryFileChooserParams = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // A single denial cancels the pick even if the other permission was granted; an empty
        // grantResults array reaches neither branch.
        for (grantResult in grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                handleMediaUpload(null)
                return
            }
        }
        if (requestCode == galleryPermissionCode && grantResults.isNotEmpty()) {
            // Replays the original request with the stored callback and params; now that the
            // permissions pass the check, this opens the chooser.
            webChromeClient.onShowFileChooser(binding.webView, galleryCallback, galleryFileChooserParams)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without granted access, the result is ignored and the pick is cancelled.
        if (permissionManager != null && permissionManager?.accessGranted() == false) {
            handleMediaUpload(null)
            return
        }
        // Only a successful result for the gallery request code passes on the chosen Uri; every
        // other outcome answers null, so the page is not left waiting.
        if (requestCode == requestGalleryCode && resultCode == Activity.RESULT_OK) {
            handleMediaUpload(data?.data)
            return
        }
        handleMediaUpload(null)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val supportUrl = requireArguments().getString(BUNDLE_SUPPORT_URL)
        binding.apply {
            root.setOnClickListener { this@SupportBottomSheetFragment.dismiss() }
            CustomBottomSheetBehavior.from(binding.bsContent).setNestedScrollingChildRef(binding.webView)
            binding.webView.apply {
                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    allowContentAccess = true
                    allowFileAccess = false
                    allowFileAccessFromFileURLs = false
                    allowUniversalAccessFromFileURLs = false
                }
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String) {
                        super.onPageFinished(view, url)
                        // The loader is hidden after the first page finishes and stays hidden for
                        // later pages.
                        loader.visibility = View.GONE
                    }

                    // Both overloads go through navigateToExternalUrl, so older and newer WebView
                    // versions filter links the same way; a false result lets the WebView load the
                    // URL itself.
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                        navigateToExternalUrl(url)

                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                        navigateToExternalUrl(request.url.toString())
                }
            }
        }

        webChromeClient.let { binding.webView.webChromeClient = it }

        // Without a URL argument there is nothing to show, so the sheet closes.
        supportUrl?.let { binding.webView.loadUrl(it) } ?: dismiss()
    }

    private fun navigateToExternalUrl(url: String): Boolean {
        var resultUrl = url
        if (resultUrl.startsWith("dgvg://")) {
            resultUrl = Uri.decode(resultUrl.replace("dgvg://dv_browse?url=", ""))
            if (resultUrl.startsWith("http")) {
                activity?.openExternalLink(resultUrl)
                return true
            }
        }
        return false
    }

    companion object {
        private const val BUNDLE_SUPPORT_URL = "BundleSupportUrl"

        /**
         * Puts the URL in the fragment arguments, which survive fragment recreation and are read
         * in onViewCreated.
         */
        fun create(url: String): SupportBottomSheetFragment = SupportBottomSheetFragment()
            .apply {
                arguments = bundleOf(BUNDLE_SUPPORT_URL to url)
            }
    }
}
