/*
 * Builds the app's payment services, one factory method per billing channel: carrier MT billing,
 * premium SMS, two app stores through OpenIAB, Qiwi card, Yandex Kassa and Qiwi page. Each method
 * turns a price table or config object into two parallel lists, wallet purchases and service
 * purchases, and hands both to the matching service class. The context, preferences and SMS use
 * cases given to the constructor are shared by every factory method. The Google Play path creates
 * its purchases through parseConfig and the private callback interface, while the Yandex store
 * path repeats the same product split inline. Most methods return null when their input is missing
 * or the store is unavailable, so callers must check the result.
 */
package drug.vokrug.utils.payments;

import android.content.Context;

import drug.vokrug.BuildConfig;
import drug.vokrug.L10n;
import drug.vokrug.app.DVApplication;
import drug.vokrug.billing.ServicePurchase;
import drug.vokrug.billing.WalletPurchase;
import drug.vokrug.billing.domain.QiwiPageBillingConfig;
import drug.vokrug.config.Config;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.currency.DvCurrency;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.DeviceInfo;
import drug.vokrug.sms.sending.SendSmsUseCases;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.utils.R;
import drug.vokrug.utils.payments.cfg.AOCHack;
import drug.vokrug.utils.payments.cfg.AOCHackConfig;
import drug.vokrug.utils.payments.cfg.AOCHackSMSService;
import drug.vokrug.utils.payments.cfg.BillingConfig;
import drug.vokrug.utils.payments.cfg.CardPriceConfig;
import drug.vokrug.utils.payments.cfg.CardPurchasesConfig;
import drug.vokrug.utils.payments.cfg.MarketBillingItem;
import drug.vokrug.utils.payments.cfg.MarketPriceConfig;
import drug.vokrug.utils.payments.cfg.QiwiCardBillingConfig;
import drug.vokrug.utils.payments.cfg.YandexKassaBillingConfig;
import drug.vokrug.utils.payments.impl.MtPaymentService;
import drug.vokrug.utils.payments.impl.MtServicePurchase;
import drug.vokrug.utils.payments.impl.MtWalletPurchase;
import drug.vokrug.utils.payments.impl.QiwiPagePaymentService;
import drug.vokrug.utils.payments.impl.SmsPaymentService;
import drug.vokrug.utils.payments.impl.SmsServicePurchase;
import drug.vokrug.utils.payments.impl.SmsWalletPurchase;
import drug.vokrug.utils.payments.impl.play.ABServicePurchase;
import drug.vokrug.utils.payments.impl.play.ABWalletPurchase;
import drug.vokrug.utils.payments.impl.play.IABPurchaseHolder;
import drug.vokrug.utils.payments.impl.play.Play3PaymentService;
import drug.vokrug.utils.payments.impl.yandex.YandexPaymentService;

import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.onepf.oms.OpenIabHelper;
import org.onepf.oms.OpenIabHelper.Options;
import org.onepf.oms.appstore.GooglePlay;

import ru.yandex.money.android.sdk.PaymentMethodType;
import ru.yandex.money.android.sdk.ShopParameters;

public class PaymentServiceFactory {

    /**
     * Base64-encoded public keys that are handed to the billing library; createGooglePlayV3 picks
     * one of the first two by the FRIM build flag, and YANDEX_RSA is only used through STORE_KEYS.
     */
    private static final String GOOGLE_FRIM_RSA = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA6V8aVa9Kamwi9GiBTZ32JujASyvusn15saPgamjbXog1DGC3HZpPMsOetdbaiK4UUKcWxeTju88woqGMwLOIR9DRHVw4gB5tfDZkR0Z6pKFejfTM/YKZAo4xHeMc573sRW9J5mTDCePkEwHUpAZLEQ85aBG/Io6oWc4HI8uMypbW4VgBAW3/I2VmpLBif3O0shS8LEpx8All6xxIUzh2YL1ODkxSIkZ8nrMJFQU+R/Jcd0fXBnyW7eNcg3skBF9OY7VoTVrG5eaipqRoh0CdtCJERzB89D8m1WYSeE37dg5ZFAHHmuiG11F47On8jZHNJUf9PUOcImG5LRU+GdAkiwIDAQAB";
    private static final String GOOGLE_RSA = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxj5gwSiWZWZgEW9NaPilTWsdMw3CFlQcXB0Nb/oQKD1FCYwhs55IJz2n6yEX9eUbpqTJRPi++xXjbazNhm5b+P89ZEPYyO2enLCoiG6c7Om+uPTY9CkNHBvwo0FAMRb4EWGOTj4W72poCyswDxSxUdbq7N7qmO5KIYDksZVohgE6egbdrobnbXnkN2nDQh5ru5u+SXA4fP6JYATWonTNVxfFbM08P0cE7XK8QNLN8y3L0KfezSsMXtyhg9hwp9XRqfq5lJosk9v1nEzB4cFpJCD5loL8A9p+AOUV2qY888xcVIXtbgtRzP2ROzc8fFlHPHZVF2P0G5CHHJ3FEMMtCwIDAQAB";
    private static final String YANDEX_RSA = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAvhN53chEMB1jbXi+n9NeHl07c5a8a/645IruuFKT8HRBc7Ibc8npNWzyTx7Q9casS6QpcRJAdBNMbBDgVqyX2LEv+ZdowvcVH9u+i0o7qMSq9XdS89tE8ftq+u5oV7rHAjYG6SU3VESb/+VWYfdBONWP3ITi7fd1dj/wB0F5jvwp24V1UGDPCfynKZX9Egs5cnRFmRGuXUlDaocSECYeSjVYBDb8EUkCIO/438AgHvDFex5s+6VRWHPmCSrWu1JZFRJrq2zDCkIEkl0FhDFxVamQtfcheAufIXvpSI5//L+jdoqJ11uhOD/JfT43CgreScKUzMVCNJKu8ZCwbG/mxQIDAQAB";

    /**
     * Maps a store name to its public key; it is filled once in the static block and passed whole
     * to the Yandex store options through addStoreKeys.
     */
    private static final HashMap<String, String> STORE_KEYS = new HashMap<>();

    static {
        STORE_KEYS.put("com.yandex.store", YANDEX_RSA);
    }

    private final Context ctx;
    private final PreferencesComponent prefs;
    private final SendSmsUseCases sendSmsUseCases;

    public PaymentServiceFactory(Context ctx, PreferencesComponent prefs, SendSmsUseCases sendSmsUseCases) {
        this.ctx = ctx;
        this.prefs = prefs;
        this.sendSmsUseCases = sendSmsUseCases;
    }

    /**
     * Each element must be a String array holding the price at index 0 and the gift count at index
     * 1. A value that fails to parse is logged and left at 0, so a bad row still yields a purchase
     * instead of aborting. For example, the row {"10", "5.7"} gives money 10.0 and giftCount 5,
     * because the float is truncated by the int cast.
     */
    public MtPaymentService createMTPaymentService(Object[] mtPrices) {
        List<ServicePurchase> service = new ArrayList<>();
        List<WalletPurchase> wallet = new ArrayList<>();
        for (Object mtPriceObj : mtPrices) {
            String[] mtPrice = (String[]) mtPriceObj;
            String sms = mtPrice[0];
            int giftCount = 0;
            try {
                giftCount = (int)Float.parseFloat(mtPrice[1]);
            } catch (NumberFormatException e) {
                CrashCollector.logException(e);
            }
            double money = 0;
            try {
                money = Double.parseDouble(sms);
            } catch (NumberFormatException e) {
                CrashCollector.logException(e);
            }
            MtPaymentService.getSaleText(giftCount, new BillingConfig().mtConfig);
            // Both purchases credit the purchased-coin currency, and one pair is added per row, so
            // the wallet and service lists stay index-aligned.
            MtWalletPurchase ww = new MtWalletPurchase(giftCount, DvCurrency.COIN_PURCHASED.getCode(), money);
            MtServicePurchase ss = new MtServicePurchase(giftCount, DvCurrency.COIN_PURCHASED.getCode(), money);
            wallet.add(ww);
            service.add(ss);
        }

        // The service needs the finished lists and each purchase needs a reference back to the
        // service, so the service is built first and then injected into every purchase; the casts
        // hold because both loops above only add Mt purchases.
        MtPaymentService mtPaymentService = new MtPaymentService(wallet, service, prefs, ctx);
        for (WalletPurchase ww : wallet) {
            ((MtWalletPurchase) ww).injectService(mtPaymentService);
        }
        for (ServicePurchase ss : service) {
            ((MtServicePurchase) ss).injectService(mtPaymentService);
        }
        return mtPaymentService;
    }

    /**
     * Rows are String arrays: index 0 is the currency type, 1 the prefix, 2 the short number, 3
     * the cost, 5 the cost in conventional units and 6 the sale text; index 4 is not read. Costs
     * that fail to parse are logged and stay 0.
     */
    public SmsPaymentService createSMSService(Object[] prices) {
        CurrentUserInfo currentUser = Components.getUserStorageComponent().getCurrentUser();
        DeviceInfo deviceInfo = Components.getClientCore().getPhoneInfo();
        // AOCHack combines the remote JSON config with the user's region and the device's mobile
        // country and network codes, and can return a per-operator replacement for a given
        // currency type.
        AOCHack aocHack = new AOCHack(Config.AOC_HACK.objectFromJson(AOCHackConfig.class), currentUser.getRegionId(), deviceInfo.getMcc(), deviceInfo.getMnc());
        
        // Service purchases are keyed by currency type, so a repeated type replaces the earlier
        // entry, while wallet purchases keep every matching row in order.
        Map<String, ServicePurchase> service = new HashMap<>();
        List<WalletPurchase> credits = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        for (Object priceObj : prices) {
            String[] price = (String[]) priceObj;
            String dvCurrencyType = price[0];
            keys.add(dvCurrencyType);
            String prefix = price[1];
            String number = price[2];
            double cost = 0;
            try {
                cost = Double.parseDouble(price[3]);
            } catch (NumberFormatException e) {
                CrashCollector.logException(e);
            }
            int costYe = 0;
            try {
                costYe = Integer.valueOf(price[5]);
            } catch (NumberFormatException e) {
                CrashCollector.logException(e);
            }
            String saleText = price[6];

            AOCHackSMSService smsService = aocHack.getReplacementFor(dvCurrencyType);
            if (smsService != null) {
                // если есть исключение - используем его параметры
                prefix = smsService.prefix;
                number = smsService.smsNumber;
                cost = smsService.costOfSms;
                costYe = smsService.costOfSmsYE;
            }

            // Types "7" and "8" become wallet purchases and every other type becomes a service
            // purchase; the replaced flag records whether the config override above supplied the
            // SMS parameters.
            if (dvCurrencyType.equals("7") || dvCurrencyType.equals("8")) {
                SmsWalletPurchase smsPurchase = new SmsWalletPurchase(dvCurrencyType, sendSmsUseCases, prefix, number, cost, costYe, saleText);
                smsPurchase.setReplacedWithConfiguration(smsService != null);
                credits.add(smsPurchase);
            } else {
                SmsServicePurchase smsPurchase = new SmsServicePurchase(dvCurrencyType, sendSmsUseCases, prefix, number, cost, costYe, saleText);
                smsPurchase.setReplacedWithConfiguration(smsService != null);
                service.put(dvCurrencyType, smsPurchase);
            }
        }
        return new SmsPaymentService(credits, service, ctx);
    }

    /**
     * Every product gets a service purchase and also a wallet purchase when the wallet list is
     * empty or names its sku. For example, products A and B with wallet products [B] give service
     * purchases A and B and a wallet purchase for B only. Any Throwable stops the loop, so
     * products handled before the failure stay created and later ones are dropped.
     */
    private void parseConfig(MarketBillingItem marketBillingItem,
                             MarketPurchaseFactory factory) {
        try {
            for (MarketPriceConfig priceConfig : marketBillingItem.getAllProducts()) {
                String sku = priceConfig.getSku();
                long dvCurrency = priceConfig.getDvCurrency();
                long amount = priceConfig.getAmount();
                factory.createServicePurchase(sku, dvCurrency, amount);
                if (marketBillingItem.getWalletProducts().isEmpty() || marketBillingItem.getWalletProducts().contains(sku)) {
                    factory.createWalletPurchase(sku, dvCurrency, amount);
                }
            }
        } catch (Throwable th){
            // любые ошибки разбора конфигурации только логируем
            CrashCollector.logException(th);
        }
    }

    /**
     * Returns null when billing is not available for this package. The key is chosen by the FRIM
     * flag, and the same key is given both to the store object and to the options under the store
     * name.
     */
    public PaymentService createGooglePlayV3(CurrentUserInfo currentUser, MarketBillingItem billingItem) {
        final List<ServicePurchase> service = new ArrayList<>();
        final List<WalletPurchase> wallet = new ArrayList<>();
        String base64EncodedPublicKey = BuildConfig.FRIM ? GOOGLE_FRIM_RSA : GOOGLE_RSA;
        final GooglePlay googlePlay = new GooglePlay(ctx, base64EncodedPublicKey);
        boolean available = googlePlay.isBillingAvailable(DVApplication.from(ctx).getPackageName());
        if (!available) {
            return null;
        }
        // Only the Google Play store is registered and the inventory check is switched off.
        Options options = new Options.Builder()
                .addAvailableStores(googlePlay)
                .addStoreKey("com.google.play", base64EncodedPublicKey)
                .setStoreSearchStrategy(1)
                .setCheckInventory(false)
                .build();
        // A single helper is shared by every purchase created below and by the returned service.
        final OpenIabHelper helper = new OpenIabHelper(ctx, options);
        final Set<String> allSku = new HashSet<>();
        // Chosen by the same FRIM flag as the key, and passed to every purchase and to the
        // service.
        final String marketVerificationId = BuildConfig.FRIM ? "frimdroid" : "android";
        if (billingItem != null) {
            // The callbacks fill the outer lists and record each sku in allSku; because it is a
            // set, a sku that gets both purchase kinds is stored once.
            parseConfig(billingItem, new MarketPurchaseFactory() {
                @Override
                public void createWalletPurchase(String sku, long dvCurrency, long amount) {
                    wallet.add(new ABWalletPurchase(helper, sku, amount, dvCurrency, currentUser, marketVerificationId));
                    allSku.add(sku);
                }

                @Override
                public void createServicePurchase(String sku, long dvCurrency, long amount) {
                    service.add(new ABServicePurchase(helper, sku, amount, dvCurrency, currentUser, marketVerificationId));
                    allSku.add(sku);
                }
            });
        }
        // The service looks purchases up through holders keyed by store name, so the key must
        // match the name given to the holder.
        HashMap<String, IABPurchaseHolder> holders = new HashMap<>();
        final IABPurchaseHolder holder = new IABPurchaseHolder("com.google.play", wallet, service,
                L10n.localize("billing_google_play_name"));
        holders.put("com.google.play", holder);

        // allSku lists every product the service has to know about, and the subscriptions are
        // taken from the billing item.
        return new Play3PaymentService(helper, holders, billingItem.getSubscriptions(), allSku, marketVerificationId, ctx);
    }

    /**
     * Splits products the same way parseConfig does, but inline, so an exception while reading the
     * config propagates here instead of being logged. The inventory check is on, keys come from
     * STORE_KEYS and the Yandex store is the preferred store.
     */
    public PaymentService createDgvgYandexStore(CurrentUserInfo currentUser, MarketBillingItem billingItem) {
        if (billingItem == null) {
            return null;
        }
        Options.Builder optionsBuilder = new Options.Builder()
                .setCheckInventory(true)
                .addStoreKeys(STORE_KEYS)
                .setVerifyMode(0)
                .setStoreSearchStrategy(1)
                .addPreferredStoreName("com.yandex.store");

        Options options = optionsBuilder.build();
        OpenIabHelper helper = new OpenIabHelper(ctx, options);
        final List<WalletPurchase> wallet = new ArrayList<>();
        final List<ServicePurchase> service = new ArrayList<>();
        final Set<String> skusKeys = new HashSet<>();
        for (MarketPriceConfig config : billingItem.getAllProducts()) {
            String sku = config.getSku();
            long dvCurrency = config.getDvCurrency();
            long amount = config.getAmount();
            // The fixed id "dgvg-yandex" is used for every purchase here and again for the
            // service.
            service.add(new ABServicePurchase(helper, sku, amount, dvCurrency, currentUser, "dgvg-yandex"));
            skusKeys.add(sku);
            if (billingItem.getWalletProducts().isEmpty() || billingItem.getWalletProducts().contains(sku)) {
                wallet.add(new ABWalletPurchase(helper, sku, amount, dvCurrency, currentUser, "dgvg-yandex"));
            }
        }

        IABPurchaseHolder holder = new IABPurchaseHolder("com.yandex.store", wallet, service, "Yandex");
        Map<String, IABPurchaseHolder> holders = new HashMap<>();
        // Keyed by holder.storeName, which is the store name passed to the holder constructor.
        holders.put(holder.storeName, holder);
        return new YandexPaymentService(helper, holders, skusKeys, "dgvg-yandex", ctx);
    }

    /**
     * Returns null without a config or a user. Only the prices for the user's country are used; a
     * country missing from the map gives a service with empty lists.
     */
    public QiwiCardPaymentService createQiwiCardService(CurrentUserInfo currentUser, QiwiCardBillingConfig billingConfig) {
        if(billingConfig == null || currentUser == null){
            return null;
        }

        final List<WalletPurchase> wallet = new ArrayList<>();
        final List<ServicePurchase> service = new ArrayList<>();
        // A saved card token from preferences, or an empty string when none has been stored.
        String token = prefs.getPreferences().getString(ctx.getString(R.string.qiwi_card_token), "");
        if(billingConfig.getPurchasesToRegion().containsKey(currentUser.getCountry())){
            CardPurchasesConfig purchasesConfig = billingConfig.getPurchasesToRegion().get(currentUser.getCountry());
            for (CardPriceConfig priceConfig : purchasesConfig.getPrices()){
                long dvCurrency = priceConfig.getDvCurrency();
                long amount = priceConfig.getAmount();
                final double cost = priceConfig.getCost();
                final String currency = purchasesConfig.getCurrency();
                // One executor per price row carries the config, amount, currency type, currency
                // code, user id, phone number and token, and is shared by that row's wallet and
                // service purchase.
                QiwiCardPaymentExecutor executor = new QiwiCardPaymentExecutor(
                        billingConfig, amount, dvCurrency, purchasesConfig.getCurrencyCode(),
                        currentUser.getUserId(), currentUser.getCell(), token);
                wallet.add(new QiwiCardWalletPurchase(executor, amount, dvCurrency, cost, currency));
                service.add(new QiwiCardServicePurchase(executor, amount, dvCurrency, cost, currency));
            }
        }
        return new QiwiCardPaymentService(ctx, wallet, service, billingConfig);
    }

    /**
     * Returns null without a user or a config, and as with Qiwi card, a country missing from the
     * map yields empty lists.
     */
    public YandexKassaPaymentService createYandexKassaPaymentService(CurrentUserInfo currentUser, YandexKassaBillingConfig billingConfig){
        if(currentUser == null || billingConfig == null){
            return null;
        }

        final List<WalletPurchase> wallet = new ArrayList<>();
        final List<ServicePurchase> service = new ArrayList<>();
        if(billingConfig.getPurchasesToRegion().containsKey(currentUser.getCountry())){
            CardPurchasesConfig purchasesConfig = billingConfig.getPurchasesToRegion().get(currentUser.getCountry());
            // Currency.getInstance throws IllegalArgumentException for a code that is not a known
            // ISO 4217 code, and that exception propagates out of this method.
            Currency currency = Currency.getInstance(purchasesConfig.getCurrencyCode());
            Set<PaymentMethodType> types = billingConfig.getPaymentTypes();
            for(CardPriceConfig priceConfig : purchasesConfig.getPrices()){
                long dvCurrency = priceConfig.getDvCurrency();
                long amount = priceConfig.getAmount();
                double cost = priceConfig.getCost();

                String dvText;
                // Types 0 and 1 use the coins text and type 2 the diamonds text, with the plural
                // form chosen by amount; for example, type 2 with amount 5 localizes
                // billing_charged_diamonds for 5. Any other type gets an empty description.
                switch((int)dvCurrency){
                    case 0:
                    case 1:
                        dvText = L10n.localizePlural("billing_charged_coins", (int) amount);
                        break;
                    case 2:
                        dvText = L10n.localizePlural("billing_charged_diamonds", (int) amount);
                        break;
                    default:
                        dvText = "";
                        break;
                }

                // One tokenizer per price row holds the shop parameters (description text, app
                // title, app token, allowed payment types, Google Play flag and shop id) and is
                // shared by that row's two purchases.
                final YandexKassaTokenizer tokenizer = new YandexKassaTokenizer(new ShopParameters(dvText, L10n.localize("app_title"),
                        billingConfig.getAppToken(), types,
                        billingConfig.getEnableGooglePlay(), billingConfig.getShopId()));

                final YandexKassaWalletPurchase wPurchase = new YandexKassaWalletPurchase(
                        amount, dvCurrency, cost,
                        purchasesConfig.getCurrency(), currency,
                        tokenizer);

                final YandexKassaServicePurchase sPurchase = new YandexKassaServicePurchase(
                        amount, dvCurrency, cost,
                        purchasesConfig.getCurrency(), currency,
                        tokenizer);
                wallet.add(wPurchase);
                service.add(sPurchase);
            }
        }

        return new YandexKassaPaymentService(ctx, wallet, service, billingConfig);
    }

    /**
     * Returns null without a user or a config. Uses the same country lookup as the card services,
     * but the purchases carry only the amount, type, cost and currency, with no executor or
     * tokenizer.
     */
    public QiwiPagePaymentService createQiwiPagePaymentService(CurrentUserInfo currentUser, QiwiPageBillingConfig billingConfig) {
        if (currentUser == null || billingConfig == null) {
            return null;
        }

        final List<WalletPurchase> wallet = new ArrayList<>();
        final List<ServicePurchase> service = new ArrayList<>();

        if (billingConfig.getPurchasesToRegion().containsKey(currentUser.getCountry())) {
            CardPurchasesConfig purchasesConfig = billingConfig.getPurchasesToRegion().get(currentUser.getCountry());
            for(CardPriceConfig priceConfig : purchasesConfig.getPrices()){
                long dvCurrency = priceConfig.getDvCurrency();
                long amount = priceConfig.getAmount();
                double cost = priceConfig.getCost();
                wallet.add(new QiwiPageWalletPurchase(amount, dvCurrency, cost, purchasesConfig.getCurrency(), purchasesConfig.getCurrencyCode()));
                service.add(new QiwiPageServicePurchase(amount, dvCurrency, cost, purchasesConfig.getCurrency(), purchasesConfig.getCurrencyCode()));
            }
        }
        return new QiwiPagePaymentService(ctx, wallet, service, billingConfig);
    }

    /**
     * parseConfig calls createServicePurchase for each product and then createWalletPurchase when
     * that product qualifies, so an implementation decides which purchase classes are built and
     * where they are collected.
     */
    private interface MarketPurchaseFactory {
        void createWalletPurchase(String sku, long dvCurrency, long amount);
        void createServicePurchase(String sku, long dvCurrency, long amount);
    }
}
