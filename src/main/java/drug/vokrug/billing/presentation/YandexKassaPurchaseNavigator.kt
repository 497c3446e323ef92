/*
 * Opens the Yandex Checkout 3-D Secure screen for result from a given activity, using the start
 * and success URLs.
 */
package drug.vokrug.billing.presentation

import android.app.Activity

import java.net.MalformedURLException
import java.net.URL

import ru.yandex.money.android.sdk.Checkout

class YandexKassaPurchaseNavigator {
    @Throws(MalformedURLException::class)
    fun validateWithCheckout(activity: Activity?, startUrl: String? = null, successUrl: String? = null, requestCode: Int) {
        // With a null activity nothing happens; otherwise both URLs are parsed first, so a
        // malformed one throws MalformedURLException before anything starts.
        if (activity != null) {
            activity.startActivityForResult(Checkout.create3dsIntent(activity,
                    url = URL(startUrl),
                    successUrl = URL(successUrl)
            ), requestCode)
        }
    }

    companion object {
        /**
         * JvmField exposes this as a plain static field to Java callers.
         */
        @JvmField val TAG_CONFIRM_FRAGMENT = "CONFIRM_FRAGMENT"
    }
}
