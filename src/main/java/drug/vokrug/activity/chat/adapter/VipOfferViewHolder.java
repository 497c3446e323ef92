/*
 * Header row offering a VIP purchase. The constructor styles the buy button, and bind attaches a
 * listener that runs the supplied Action.
 */
package drug.vokrug.activity.chat.adapter;

import android.view.View;

import drug.vokrug.R;
import drug.vokrug.drawable.DrawableFactory;
import drug.vokrug.utils.crash.CrashCollector;

import io.reactivex.functions.Action;

/**
 * Контейнер для вью с предложением купить VIP-статус.
 * Содержит только клик-лисенер на кнопке покупки.
 */

public class VipOfferViewHolder extends HeaderFooterViewHolder {

    private final Action clickOnBuy;
    private View buyButton;

    VipOfferViewHolder(View root, Action clickOnBuy) {
        super(root);
        this.clickOnBuy = clickOnBuy;
        buyButton = root.findViewById(R.id.buy_vip);
        buyButton.setBackground(DrawableFactory.createButton(R.color.text_white, buyButton.getContext()));
    }

    @Override
    public void bind() {
        // The listener is attached on every bind; Action.run declares Exception, so failures are
        // logged instead of crashing the click.
        buyButton.setOnClickListener(v -> {
            try {
                clickOnBuy.run();
            } catch (Exception e) {
                CrashCollector.logException(e);
            }
        });
    }

}
