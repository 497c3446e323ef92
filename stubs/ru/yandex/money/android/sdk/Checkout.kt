// Stand-in for ru.yandex.money.android.sdk.Checkout of the Yandex.Checkout (YooKassa) mobile SDK,
// which is not served. There is no payment UI here: the 3-D Secure confirmation opens the given
// page in a browser, and nothing is ever paid by this stand-in.
package ru.yandex.money.android.sdk

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import java.net.URL

object Checkout {
    private var fragmentManager: FragmentManager? = null

    /** Remembers the host of the checkout UI until detach. */
    @JvmStatic
    fun attach(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    @JvmStatic
    fun detach() {
        fragmentManager = null
    }

    /** An intent that shows the confirmation page at url; successUrl is where the bank returns. */
    @JvmStatic
    fun create3dsIntent(context: Context, url: URL, successUrl: URL): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()))
}
