/*
 * Shows a wallet entry that offers free coins through the Fyber offerwall. The description row and
 * the get-coins button share one click handler, which logs a buy-coins tap and then opens the
 * offers for the "wallet" placement. When the fragment becomes visible it logs that the offerwall
 * purchase type was shown.
 */
package drug.vokrug.activity.billing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.gson.Gson

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.billing.domain.PromoteType
import drug.vokrug.billing.domain.TierInfo
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.component.ads.fyber.FyberWrapper
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.widget.UpdatableFragment

class FyberPaymentFragment: UpdatableFragment(), View.OnClickListener, IPaymentView {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fyber_billing_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val paymentDescr = view.findViewById<View>(R.id.payment_descr)

        val textView = paymentDescr.findViewById<TextView>(R.id.text)
        val subTextView = paymentDescr.findViewById<TextView>(R.id.sub_text)
        val imageView = paymentDescr.findViewById<ImageView>(R.id.image)
        // The whole description row is clickable and leads to the same onClick as the button
        // below, so both views behave identically.
        paymentDescr.setOnClickListener(this)
        imageView.showServerImage(ImageType.GIFT.getSmallRef(16L), ShapeProvider.ORIGINAL)
        textView.text = L10n.localize("billing_wallet_get_coins_title")

        subTextView.text = L10n.localize("billing_wallet_get_coins_info")
        val getCoinsButton = view.findViewById<View>(R.id.get_coins_button)
        getCoinsButton.setBackgroundResource(R.drawable.billing_promo_btn)
        getCoinsButton.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The tier is built only from constants, so every tap logs the same JSON whichever view
        // was clicked.
        val tierInfo = TierInfo("buy", 0, "coins", "", 0.0, PromoteType.POPULAR, "")
        val s = Gson().toJson(tierInfo)
        // The source comes from the fragment arguments; missing arguments or a missing key both
        // give an empty string.
        val source = arguments?.getString("drug.vokrug.activity.billing.SOURCE") ?: ""
        UnifyStatistics.clientTapButtonBuyCoins("coins", s, "", source, "wallet")
        // The activity is null once the fragment is detached, and the cast passes that null to
        // showOffers.
        FyberWrapper.getInstance().showOffers(activity as Context?, "wallet")
    }

    override fun onBecameVisible() {
        // An empty list serializes to "[]", so this event always carries an empty tier list.
        UnifyStatistics.clientWalletPurchaseTypeShow("coins", Gson().toJson(emptyList<Any>()), "offerwall", "wallet")
    }
}
