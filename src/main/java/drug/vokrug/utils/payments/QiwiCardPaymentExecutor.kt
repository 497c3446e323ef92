/*
 * Opens a Qiwi card payment page in a Custom Tab, with the order details passed as query
 * parameters and signed with HMAC-SHA256. The constructor fixes the base parameters and adds
 * card_token and phone only when they are not blank. executePayment adds cf2 and cf3 for a paid
 * service, then builds the URL through buildUrl, which signs it via calcSignSum, generateSignature
 * and bytesToHex, and launches it. If no browser is found or signing fails, the error is logged
 * and reported through the handler's onFailed.
 */
package drug.vokrug.utils.payments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.net.Uri
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent

import drug.vokrug.L10n
import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.crash.CrashCollector
import drug.vokrug.utils.payments.cfg.QiwiCardBillingConfig

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class QiwiCardPaymentExecutor(
    private val config: QiwiCardBillingConfig,
    dvCurrencyAmount: Long,
    dvCurrencyId: Long,
    currencyCode: String,
    currentUserId: Long,
    currentUserCell: String,
    token: String
) {

    /**
     * The map keeps insertion order, so the query parameters appear in this order, while the
     * signature orders the values by key instead.
     */
    private val params: MutableMap<String, Any> = mutableMapOf(
        "opcode" to ONE_STEP_SALE,
        "merchant_site" to config.merchantSite,
        "currency" to currencyCode,
        "amount" to dvCurrencyAmount,
        "merchant_uid" to currentUserId,
        "cf1" to currentUserId,
        "callback_url" to config.callbackUrl
    )

    init {
        if (!token.isBlank()) {
            params["card_token"] = token
        }
        if (!currentUserCell.isBlank()) {
            params["phone"] = currentUserCell
        }
    }

    fun executePayment(
        activity: Activity?,
        handler: IPaymentRequestHandler?,
        paidServiceCode: String? = null,
        timestamp: Long? = null
    ) {
        val intent = CustomTabsIntent.Builder().build()
        val effectiveParams = params
        // Both values are needed; if only one of them is given, neither cf2 nor cf3 is added.
        if (paidServiceCode != null && timestamp != null) {
            effectiveParams["cf2"] = paidServiceCode
            effectiveParams["cf3"] = timestamp
        }
        try {
            // Signing happens inside buildUrl, so its SignatureException is caught below.
            val paymentPage = buildUrl(this, config.initialUrl, effectiveParams)
            intent.launchUrl(activity!!, paymentPage)
        } catch (e: ActivityNotFoundException) {
            CrashCollector.logException(e)
            if (activity != null) {
                Toast.makeText(activity, L10n.localize("qiwi_card_error_browser_not_found"), Toast.LENGTH_SHORT).show()
            }
            handler?.onFailed()
        } catch (e: SignatureException) {
            CrashCollector.logException(e)
            handler?.onFailed()
        }
    }

    companion object {

        private const val HMAC_SHA_256 = "HmacSHA256"
        private const val VALUES_SEPARATOR = "|"
        private const val UTF_8 = "UTF-8"

        private const val ONE_STEP_SALE = 1

        private fun buildUrl(
            executor: QiwiCardPaymentExecutor,
            initialUri: String,
            params: Map<String, Any>
        ): Uri {
            val builder = Uri.parse(initialUri).buildUpon()
            // Each value goes in through toString, so Long amounts and ids appear as decimal text,
            // and Uri.Builder percent-encodes them.
            params.entries.forEach { (key, value) ->
                builder.appendQueryParameter(key, value.toString())
            }
            // The sign parameter is appended last and is computed from params alone, so it never
            // signs itself.
            return builder
                .appendQueryParameter("sign", calcSignSum(params, executor.config.secret))
                .build()
        }

        private fun calcSignSum(params: Map<String, Any>, secret: String): String {
            // Values are ordered by key name and joined with a pipe; for example, amount=100,
            // cf1=7 and opcode=1 give the string 100|7|1 to sign.
            return generateSignature(params.toSortedMap().values.joinToString(separator = VALUES_SEPARATOR), secret)
        }

        /**
         * The secret's UTF-8 bytes are the HMAC key, and the data's UTF-8 bytes are the message.
         */
        private fun generateSignature(data: String, key: String): String {
            try {
                val signingKey = SecretKeySpec(key.toByteArray(Charset.forName(UTF_8)), HMAC_SHA_256)
                val mac = Mac.getInstance(HMAC_SHA_256)
                mac.init(signingKey)
                return bytesToHex(mac.doFinal(data.toByteArray(Charset.forName(UTF_8))))
            } catch (e: Exception) {
                // Only the three listed exceptions become SignatureException, which executePayment
                // catches; any other exception is rethrown unchanged.
                when (e) {
                    is NoSuchAlgorithmException,
                    is UnsupportedEncodingException,
                    is InvalidKeyException -> {
                        throw SignatureException("Cannot calculate signature", e)
                    }
                    else -> throw e
                }
            }
        }

        /**
         * Each byte becomes two upper-case hex digits, with a negative byte printed as its
         * unsigned value (for example, -1 as FF), so a 32-byte HMAC-SHA256 result gives 64
         * characters.
         */
        private fun bytesToHex(bytes: ByteArray): String {
            val result = StringBuilder()
            for (byte in bytes) {
                result.append(String.format("%02X", byte))
            }
            return result.toString()
        }
    }
}
