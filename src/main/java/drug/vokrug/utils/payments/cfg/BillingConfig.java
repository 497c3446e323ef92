/*
 * Builds the app's payment configuration from the JSON array in Config.BILLING_V504 when the
 * object is constructed. The constructor runs parseConfig, which walks the array one entry at a
 * time, records each entry's name in order and dispatches on that name. Market and external
 * entries are parsed by hand, while the yakassa entry and the three Qiwi entries are mapped with
 * Gson. The market and external parsers share parseEnabledParams, which fills an item's region and
 * operator lists and adds to the operatorDefaults map kept on this object. Providers without an
 * entry keep their default instance, except externalBillingConfig, which stays null.
 */
package drug.vokrug.utils.payments.cfg;

import com.google.gson.Gson;

import drug.vokrug.config.Config;
import drug.vokrug.billing.domain.QiwiPageBillingConfig;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.utils.payments.QiwiCardPaymentService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingConfig {
    private static final String YAKASSA_BILLLING = "yakassa";
    private static final String QIWI_BILLING = "qiwi";
    private static final String QIWI_CARD_BILLING = QiwiCardPaymentService.NAME;
    private static final String QIWI_PAGE_BILLING = "qiwiwallet";
    private static final String EXTERNAL_BILLLING = "external";
    private static final String MARKET_BILLLING = "market";

    public static final String SUBSCRIPTIONS = "subscriptions";

    public ExternalBillingConfig externalBillingConfig;
    /**
     * Providers start with empty defaults, so readers get an object even when the config has no
     * entry for them.
     */
    public MarketBillingConfig marketBillingConfig = new MarketBillingConfig();
    public YandexKassaBillingConfig yandexKassaBillingConfig = new YandexKassaBillingConfig();
    public QiwiBillingConfig qiwiBillingConfig = new QiwiBillingConfig();
    public QiwiCardBillingConfig qiwiCardBillingConfig = new QiwiCardBillingConfig();
    public QiwiPageBillingConfig qiwiPageBillingConfig = new QiwiPageBillingConfig();

    /**
     * Names in the order they were read: each top-level entry name and, for a market entry, the
     * name of each of its items right after it. For example, a market entry with items a and b
     * followed by a qiwi entry gives market, a, b, qiwi.
     */
    public String[] order;
    /**
     * Set to true only when parseConfig returns normally; failures inside single entries are
     * caught in the loop, so it can stay true with some providers left at their defaults.
     */
    public boolean valid = false;
    /**
     * Maps an operator to the name of the billing item that is its default; filled by
     * parseEnabledParams, and a later item naming the same operator overwrites an earlier one.
     */
    public Map<String, String> operatorDefaults = new HashMap<>();

    public BillingConfig() {
        try {
            parseConfig();
            valid = true;
        } catch (JSONException e) {
            CrashCollector.logException(e);
            valid = false;
        }
    }

    private void parseConfig() throws JSONException {
        JSONArray bilConfig = Config.BILLING_V504.getJsonArray();

        ArrayList orderArray = new ArrayList();

        JSONObject obj;
        String name;
        for (int i = 0; bilConfig != null && i < bilConfig.length(); i++) {
            try {
                obj = (JSONObject) bilConfig.get(i);
                name = obj.getString("name");
                // The name goes into the order before the entry is parsed, so it stays there even
                // when parsing throws or the name matches no case below.
                orderArray.add(name);

                switch (name) {
                    case MARKET_BILLLING:
                        marketBillingConfig = parseMarketBilling(obj, orderArray);
                        break;
                    case EXTERNAL_BILLLING:
                        externalBillingConfig = parseExternalBilling(obj);
                        break;
                    case YAKASSA_BILLLING:
                        yandexKassaBillingConfig = new Gson().fromJson(obj.toString(), YandexKassaBillingConfig.class);
                        break;
                    case QIWI_BILLING:
                        qiwiBillingConfig = new Gson().fromJson(obj.toString(), QiwiBillingConfig.class);
                        break;
                    case QIWI_CARD_BILLING:
                        qiwiCardBillingConfig = new Gson().fromJson(obj.toString(), QiwiCardBillingConfig.class);
                        break;
                    case QIWI_PAGE_BILLING:
                        qiwiPageBillingConfig = new Gson().fromJson(obj.toString(), QiwiPageBillingConfig.class);
                        break;
                }
            } catch (Exception e) {
                // Any failure is logged and only this entry is skipped; a market entry that fails
                // partway keeps the item names it had already added to orderArray.
                CrashCollector.logException(e);
            }
        }

        order = new String[orderArray.size()];
        orderArray.toArray(order);
    }

    private void parseEnabledParams(JSONObject obj, AbsBillingConfig billingConfig) throws JSONException {
        parseList(obj, "enabledRegions", billingConfig.enabledRegions);
        parseList(obj, "disabledRegions", billingConfig.disabledRegions);
        parseList(obj, "enabledOperators", billingConfig.enabledOperators);
        parseList(obj, "disabledOperators", billingConfig.disabledOperators);

        if (obj.has("defaultForOperators")) {
            String defaultOperatorsString = obj.getString("defaultForOperators");
            // An empty string adds nothing; otherwise the value is split on commas without
            // trimming, so "a, b" yields the operators "a" and " b".
            if (defaultOperatorsString.length() > 0) {
                String[] array = defaultOperatorsString.split(",");
                for (String operator : array) {
                    operatorDefaults.put(operator, billingConfig.name);
                }
            }
        }
    }

    private ExternalBillingConfig parseExternalBilling(JSONObject obj) throws JSONException {
        // delayedLogins and list are required here; a missing key throws and the caller drops the
        // whole external entry.
        ExternalBillingConfig external = new ExternalBillingConfig(obj.getInt("delayedLogins"));

        JSONArray array = obj.getJSONArray("list");

        for (int j = 0; j < array.length(); j++) {
            JSONObject itemObj = (JSONObject) array.get(j);
            ExternalBillingItem item = new ExternalBillingItem(itemObj.getBoolean("enabled"), itemObj.getString("name"),
                    itemObj.getString("link"), itemObj.getString("text"), itemObj.getString("app"));

            parseEnabledParams(itemObj, item);

            // Items are keyed by name, so a repeated name replaces the earlier item.
            external.list.put(item.name, item);
        }
        return external;
    }

    /**
     * Appends the array under the key to collection when the key exists; an absent key is ignored,
     * and a value that is not an array is logged and leaves collection unchanged.
     */
    private void parseList(JSONObject obj, String name, List<String> collection) throws JSONException {
        if (obj.has(name)) {
            try {
                JSONArray array = obj.getJSONArray(name);
                for (int i = 0; i < array.length(); i++) {
                    collection.add(array.getString(i));
                }
            } catch (JSONException e) {
                CrashCollector.logException(e);
            }
        }
    }

    private MarketBillingConfig parseMarketBilling(JSONObject obj, ArrayList<String> orderArray) throws JSONException {
        MarketBillingConfig market = new MarketBillingConfig();

        JSONArray array = obj.getJSONArray("list");

        for (int i = 0; i < array.length(); i++) {
            JSONObject itemObj = (JSONObject) array.get(i);

            String name = itemObj.getString("name");
            // Unlike external items, a missing enabled key means disabled rather than an error.
            boolean enabled = itemObj.has("enabled") && itemObj.getBoolean("enabled");

            MarketBillingItem item = new MarketBillingItem(enabled, name);

            parseEnabledParams(itemObj, item);

            JSONArray products = itemObj.getJSONArray("products");
            ArrayList<String> allSkus = new ArrayList<>();
            for (int j = 0; products.length() > j; j++) {
                // Each product is a JSON object read with Gson; its SKU is gathered so the wallet
                // and purchase lists below can default to every product.
                MarketPriceConfig marketPriceConfig = new Gson().fromJson(products.getString(j), MarketPriceConfig.class);
                item.getAllProducts().add(marketPriceConfig);
                allSkus.add(marketPriceConfig.getSku());
            }

            if (itemObj.has("walletProducts")) {
                JSONArray walletProducts = itemObj.getJSONArray("walletProducts");
                for (int j = 0; j < walletProducts.length(); j++) {
                    item.getWalletProducts().add(walletProducts.getString(j));
                }

            } else {
                // Without walletProducts every product SKU is used; for example, products with
                // SKUs x and y give the wallet products x and y.
                item.getWalletProducts().addAll(allSkus);
            }

            if (itemObj.has("purchaseProducts")) {
                JSONArray purchaseProducts = itemObj.getJSONArray("purchaseProducts");
                for (int j = 0; j < purchaseProducts.length(); j++) {
                    item.getPurchaseProducts().add(purchaseProducts.getString(j));
                }

            } else {
                item.getPurchaseProducts().addAll(allSkus);
            }

            if (itemObj.has(SUBSCRIPTIONS)) {
                JSONObject jsonSubscriptions = itemObj.getJSONObject(SUBSCRIPTIONS);
                Iterator<String> iterator = jsonSubscriptions.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = jsonSubscriptions.getString(key);
                    // Subscriptions are copied as string pairs, each value read with getString.
                    item.getSubscriptions().put(key, value);
                }
            }

            orderArray.add(name);

            market.list.put(name, item);
        }

        return market;
    }

    public class ExternalBillingConfig {
        public final int delayedLogins;
        public Map<String, ExternalBillingItem> list = new HashMap<>();

        public ExternalBillingConfig(int delayedLogins) {
            this.delayedLogins = delayedLogins;
        }
    }

    public class MarketBillingConfig {
        public Map<String, MarketBillingItem> list = new HashMap<>();
    }


    public enum ConfirmType {
        NONE(0), AUTO(1), USER_CONFIRM(3);

        private final int id;

        ConfirmType(int id) {
            this.id = id;
        }

        /**
         * Unknown ids fall back to NONE; for example, id 2 matches no constant and returns NONE.
         */
        public static ConfirmType getById(int id) {
            for (ConfirmType ct : ConfirmType.values()) {
                if (ct.id == id) {
                    return ct;
                }
            }
            return NONE;
        }
    }


    private AocConfig parseAocConfig(JSONObject config) throws JSONException {
        return new AocConfig(config.getBoolean("enabled"), config.getBoolean("collectStatistics"),
                config.getString("aocSmsVerificationCfg"), config.getString("aocSmsParserCfg"), config.getInt("confirmType"));
    }

    public class AocConfig {
        public final boolean enabled;
        public final boolean collectStats;
        public final String verifyConfigKey;
        public final String parserConfigKey;
        public final ConfirmType confirmType;

        public AocConfig(boolean enabled, boolean collectStats,
                  String verifyConfig, String parseCfgKey, int confirmType) {
            this.enabled = enabled;
            this.collectStats = collectStats;
            this.verifyConfigKey = verifyConfig;
            this.parserConfigKey = parseCfgKey;
            // The raw integer is mapped through ConfirmType.getById, so unsupported values become
            // NONE.
            this.confirmType = ConfirmType.getById(confirmType);

        }


    }
}
