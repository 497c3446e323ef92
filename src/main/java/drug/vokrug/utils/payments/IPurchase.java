/*
 * Base class for a purchasable offer, holding the coins it grants, its cost, a localized currency
 * and a sale text, plus price overrides that can be set after construction. getPriceText picks one
 * of two formatters through a config flag. Both formatters prefer a value supplied by the store
 * and fall back to the localized "billing_cost" string built from cost and currency.
 * requiredSendSms answers false unless a subclass overrides it.
 */
package drug.vokrug.utils.payments;

import android.text.TextUtils;

import drug.vokrug.L10n;
import drug.vokrug.system.Config;

import java.io.Serializable;

public abstract class IPurchase implements Serializable {
    /**
     * Numeric price reported by the store. Only the old formatter reads it, and only when
     * forcedPricePosssible is true.
     */
    private Double forcedPrice;
    private String forcedPriceText;
    private boolean replacedWithConfiguration;
    /**
     * Количество полученых коинов
     */
    final int chargedCoins;
    /**
     * Стоимость
     */
    final double cost;
    private boolean forcedPricePosssible;
    /**
     * Алиас валюты(руб, долл,...)
     */
    final String currency;
    /**
     * Скидочный текст
     */
    final String saleText;

    protected IPurchase(int chargedCoins, double cost, String currencyAlias, String saleText, boolean forcedPricePosssible) {
        this.chargedCoins = chargedCoins;
        this.cost = cost;
        this.forcedPricePosssible = forcedPricePosssible;
        // The alias is localized once, here, and the resulting text is what gets stored and shown.
        this.currency = L10n.localize(currencyAlias);
        this.saleText = saleText;
    }

    public final int getChargedCoins() {
        return chargedCoins;
    }

    public final double getCost() {
        return cost;
    }

    public final String getSaleText() {
        return saleText;
    }

    public void setForcedPrice(Double forcedPrice) {
        this.forcedPrice = forcedPrice;
    }

    public void setForcedPriceText(String forcedPriceText) {
        this.forcedPriceText = forcedPriceText;
    }

    public String getPriceText() {
        // The flag is read on every call, so each call uses whichever formatter is current.
        if (Config.WALLET_PURCHASE_COST_FIX.getBoolean()) {
            return newPriceText();
        } else {
            return oldPriceText();
        }
    }

    /**
     * Ignores the numeric forcedPrice. A non-empty forced text wins, and otherwise cost and
     * currency are formatted.
     */
    private String newPriceText() {
        String priceText;
        if (!TextUtils.isEmpty(forcedPriceText)) {
            priceText = forcedPriceText;
        } else {
            priceText = L10n.localize("billing_cost", cost, currency);
        }
        return priceText;
    }

    private String oldPriceText() {
        String priceText;
        if (forcedPricePosssible && forcedPrice != null) {
            String priceValue;
            // Checks for a whole number. 99.0 casts to 99 and compares equal, giving "99"; 99.5
            // does not, so %.2f gives "99.50", using the default locale's decimal separator.
            if (forcedPrice == (int)(double)forcedPrice) {
                priceValue = String.format("%d", (int)(double)forcedPrice);
            } else {
                priceValue = String.format("%.2f", forcedPrice);
            }
            priceText = L10n.localize("billing_cost", priceValue, currency);
        } else if (!TextUtils.isEmpty(forcedPriceText)) {
            priceText = forcedPriceText;
        } else {
            priceText = L10n.localize("billing_cost", cost, currency);
        }
        return priceText;
    }

    public boolean isReplacedWithConfiguration() {
        return replacedWithConfiguration;
    }

    public void setReplacedWithConfiguration(boolean replacedWithConfiguration) {
        this.replacedWithConfiguration = replacedWithConfiguration;
    }

    public boolean requiredSendSms() {
        return false;
    }
}
