/*
 * Wraps the Play Billing client to load one-time "inapp" product details, start purchases and
 * consume finished ones, and reports each outcome to the delegate. start() builds a client and
 * connects, and onBillingSetupFinished marks billing ready. Until then, product queries and
 * purchases are queued in pendingTasks and replayed by checkPendingTasks. Product details fill
 * knownProducts, which buyProduct and the price getters read. Incoming purchases are kept in
 * activeTransactions under their order id until a consume succeeds. After each product-details
 * response, and after an update with code 7 and no purchase list, the service queries owned
 * purchases and feeds unacknowledged ones back through onPurchasesUpdated.
 */
package core.services;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import core.Platform;
import core.activity.CorePlayerActivity;
import core.services.platforms.PlatformPurchaseService;

import com.android.billingclient.api.BillingFlowParams;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.QueryProductDetailsParams;

public class PurchaseService implements PurchasesUpdatedListener, BillingClientStateListener, PlatformPurchaseService {
    private static final String TAG = "Core.PurchaseService";

    private final AndroidPurchaseServiceDelegate delegate;

    /**
     * Deferred calls queued while billing is unusable. Each one re-enters the public method
     * through a static invoke* helper, so the readiness check runs again when it executes and the
     * call may queue itself again.
     */
    private final List<Runnable> pendingTasks = new ArrayList<>();
    /**
     * Null before start() and after stop(); each start() builds a fresh client.
     */
    private @Nullable BillingClient client;
    /**
     * needsToBeConnected records a start() not yet followed by stop(). billingReady is set only by
     * a successful setup and cleared by stop(). Queued work runs only when both are true.
     */
    private boolean needsToBeConnected, billingReady;

    /**
     * Keyed by product id and rebuilt on every product-details response, so a failed response
     * leaves it empty and later buys of any id are dropped as unknown.
     */
    private final Map<String, Product> knownProducts = new HashMap<>();
    /**
     * Keyed by order id, or by null when the purchase has no order id. An entry is removed only
     * after a consume reports code 0.
     */
    private final Map<String, Transaction> activeTransactions = new HashMap<>();

    public PurchaseService(final AndroidPurchaseServiceDelegate delegate) {
        this.delegate = delegate;
    }

    private void checkPendingTasks() {
        if (!needsToBeConnected || !billingReady)
            return;

        // Copies and clears the list before running it, so a task that appends to pendingTasks
        // does not change the list being iterated.
        final ArrayList<Runnable> processList = new ArrayList<>(pendingTasks);
        pendingTasks.clear();

        processList.forEach(Runnable::run);
    }

    @Override
    public void start() {
        // A second start() while connected does nothing; a new client is created only after
        // stop().
        if (!needsToBeConnected) {
            needsToBeConnected = true;

            final CorePlayerActivity activity = Platform.activity();
            final BillingClient.Builder builder = BillingClient.newBuilder(activity);
            builder.setListener(this);
            builder.enablePendingPurchases();
            final BillingClient billingClient = builder.build();
            client = billingClient;

            // The outcome arrives asynchronously in onBillingSetupFinished or
            // onBillingServiceDisconnected on this object.
            billingClient.startConnection(this);
        }
    }

    @Override
    public void stop() {
        if (needsToBeConnected) {
            needsToBeConnected = false;
            // Clearing billingReady makes later calls queue instead of using the closed client.
            // Tasks already queued are kept and run after the next successful setup.
            billingReady = false;

            if (client != null) {
                client.endConnection();
                client = null;
            }
        }
    }

    @Override
    public void onBillingSetupFinished(@NonNull final BillingResult result) {
        // Only code 0 counts as ready. Any other code is only logged, and queued tasks wait for a
        // later successful setup.
        if (result.getResponseCode() == 0) {

            Log.i(TAG, "Billing ready");

            billingReady = true;
            checkPendingTasks();

        } else {
            Log.w(TAG, "Billing setup error: " + result);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.i(TAG, "onBillingServiceDisconnected");

        // Retries 2000 ms later through invokeBillingDisconnected, but only while start() is in
        // effect; after stop() the disconnect is only logged.
        if (needsToBeConnected && client != null) {
            final Handler handler = new Handler();
            handler.postDelayed(() -> PurchaseService.invokeBillingDisconnected(this), 2000);
        }
    }

    @Override
    public void requestProductsInfo(final String[] identifiers) {
        // All three conditions must hold; otherwise the same identifiers are queued and requested
        // again once setup succeeds.
        if (needsToBeConnected && billingReady && client != null) {
            Log.i(TAG, "Requesting products " + Arrays.toString(identifiers));

            final List<QueryProductDetailsParams.Product> queryList = Arrays.stream(identifiers)
                    .map(PurchaseService::createProductQuery)
                    .collect(Collectors.toList());

            final QueryProductDetailsParams.Builder queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder();
            queryProductDetailsParams.setProductList(queryList);

            // The result is delivered asynchronously to a PurchaseResponseListener that holds this
            // service.
            client.queryProductDetailsAsync(queryProductDetailsParams.build(), new PurchaseResponseListener(this));
        }
        else {
            pendingTasks.add(() -> PurchaseService.invokeRequestProductsInfo(this, identifiers));
        }
    }

    @NonNull
    public static QueryProductDetailsParams.Product createProductQuery(final String id) {
        final QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
        productBuilder.setProductId(id);
        productBuilder.setProductType("inapp");
        return productBuilder.build();
    }

    public static class Product {
        public final ProductDetails storeProduct;

        public Product(final ProductDetails storeProduct) {
            this.storeProduct = storeProduct;
        }
    }

    /**
     * Clears knownProducts before checking the result, so an error also drops earlier products. On
     * code 0 it stores each product and notifies the delegate once per id, then once more for
     * overall success. In every case it ends by querying owned purchases, so purchases left
     * unacknowledged are delivered again after product info.
     */
    private void productDetailsResponseImpl(@NonNull final BillingResult result,
                                            @NonNull final List<ProductDetails> productDetailsResult) {

        final List<ProductDetails> list = productDetailsResult;
        knownProducts.clear();

        Log.i(TAG, "Got products " + list + " with result " + result);

        if (result.getResponseCode() != 0) {
            this.delegate.onProductInfoReceivedError();
        } else {

            for (final ProductDetails product : list) {
                knownProducts.put(product.getProductId(), new Product(product));
                this.delegate.onProductInfo(product.getProductId());
            }

            this.delegate.onProductInfoReceivedSuccess();
        }

        checkUnprocessedInApps();
    }

    /**
     * Static entry point that forwards a product-details result to this instance.
     */
    public static void onProductDetailsResponse(PurchaseService service, final BillingResult result,
                                                final List<ProductDetails> productDetailsResult) {
        service.productDetailsResponseImpl(result, productDetailsResult);
    }

    @Override
    public void buyProduct(final String productId) {
        Log.i(TAG, "Buy product transaction: " + productId);

        // Unready calls are queued and replayed by checkPendingTasks through invokeBuyProduct.
        if (!needsToBeConnected || !billingReady || client == null) {
            pendingTasks.add(() -> PurchaseService.invokeBuyProduct(this, productId));
        }
        else {
            // The id must have come back in the latest successful product-details response. An
            // unknown id is logged and dropped without telling the delegate.
            final Product product = knownProducts.getOrDefault(productId, null);
            if (product == null) {
                Log.w(TAG, "Unknown product " + productId);
                return;
            }

            final BillingFlowParams.ProductDetailsParams.Builder detailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
            final ProductDetails storeProduct = product.storeProduct;
            detailsParamsBuilder.setProductDetails(storeProduct);
            // A one-time product of this billing version carries no offer token; only subscription
            // offers do, and this service asks for "inapp" products alone.

            final List<BillingFlowParams.ProductDetailsParams> params = List.of(detailsParamsBuilder.build());
            final ArrayList<BillingFlowParams.ProductDetailsParams> paramsList = new ArrayList<>(params);
            final boolean noParams = paramsList.isEmpty();
            if (noParams) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            for (final BillingFlowParams.ProductDetailsParams item : paramsList) {
                if (item == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
            }

            final BillingFlowParams.Builder billingParamsBuilder = BillingFlowParams.newBuilder();
            // Neither an old purchase nor an external transaction id is supplied here
            billingParamsBuilder.setProductDetailsParamsList(paramsList);
            final BillingFlowParams billingParams = billingParamsBuilder.build();

            // This code only reports whether the purchase screen was launched. The purchase itself
            // arrives later through onPurchasesUpdated.
            final int result = client.launchBillingFlow(Platform.activity(), billingParams).getResponseCode();

            if (result != 0) {
                this.delegate.onPurchaseRequestError(result);
            } else {
                this.delegate.onPurchaseRequestSuccess();
            }

        }
    }

    /**
     * Static helpers called by queued lambdas and the delayed reconnect. Each goes through a
     * private *Impl method that calls the public method again, so the same readiness checks apply.
     */
    public static void invokeBuyProduct(final PurchaseService service, final String productId) {
        service.buyProductImpl(productId);
    }

    public static void invokeRequestProductsInfo(final PurchaseService service,
                                                 final String[] identifiers) {
        service.requestProductsInfoImpl(identifiers);
    }

    public static void invokeBillingDisconnected(final PurchaseService service) {
        service.billingServiceDisconnectedImpl();
    }

    private void requestProductsInfoImpl(final String[] identifiers) {
        requestProductsInfo(identifiers);
    }

    private void buyProductImpl(final String transactionId) {
        buyProduct(transactionId);
    }

    /**
     * Reconnects with the existing client and does not create a new one; it does nothing after
     * stop().
     */
    private void billingServiceDisconnectedImpl() {
        if (needsToBeConnected)
            client.startConnection(this);
    }

    @Override
    public String getCurrencyCode(final String productId) {
        // Returns an empty string when the product is unknown or has no one-time offer details;
        // the other getters use the same lookup.
        final Product product = knownProducts.getOrDefault(productId, null);
        if (product == null) return "";

        final ProductDetails.OneTimePurchaseOfferDetails pricingPhase = product.storeProduct.getOneTimePurchaseOfferDetails();

        return pricingPhase != null ? pricingPhase.getPriceCurrencyCode() : "";
    }

    @Override
    public double getCurrencyAmount(final String productId) {
        final Product product = knownProducts.getOrDefault(productId, null);
        if (product == null) return 0;

        final ProductDetails.OneTimePurchaseOfferDetails pricingPhase = product.storeProduct.getOneTimePurchaseOfferDetails();

        return pricingPhase != null ? pricingPhase.getPriceAmountMicros() / 1000.0 : 0;
    }

    @Override
    public String getLocalizedPrice(final String productId) {
        final Product product = knownProducts.getOrDefault(productId, null);
        if (product == null) return "";

        final ProductDetails.OneTimePurchaseOfferDetails pricingPhase = product.storeProduct.getOneTimePurchaseOfferDetails();

        return pricingPhase != null ? pricingPhase.getFormattedPrice() : "";
    }

    @Override
    public String getLocalizedPriceForFraction(final String productId, final double value,
                                               final int digitCount) {
        final Product product = knownProducts.getOrDefault(productId, null);
        if (product == null) return "";

        final ProductDetails.OneTimePurchaseOfferDetails pricingPhase = product.storeProduct.getOneTimePurchaseOfferDetails();
        if (pricingPhase == null) return "";

        // Rounds up, never down, to digitCount decimals. Example: value 1.234, digitCount 2 gives
        // fraction 100, ceil(123.4) = 124, and 124 / 100 = 1.24.
        final double fraction = Math.pow(10, digitCount);
        final double fractionVal = Math.ceil(value * fraction) / fraction;

        // The currency code is joined directly to the number with no space or locale formatting,
        // so "EUR" and 1.24 give "EUR1.24".
        return pricingPhase.getPriceCurrencyCode() + fractionVal;
    }

    @Override
    public String getLocalizedName(final String productId) {
        final Product product = knownProducts.getOrDefault(productId, null);

        // Uses the store title, or an empty string for an unknown id.
        return product != null ? product.storeProduct.getTitle() : "";
    }

    public static class Transaction {
        public final Purchase storePurchase;

        public Transaction(final Purchase storePurchase) {
            this.storePurchase = storePurchase;
        }

        /**
         * Treats a null or empty order id alike and returns null. That null then serves as the
         * activeTransactions key and the id passed to the delegate.
         */
        public @Nullable String getTransactionId() {
            final String orderId =  storePurchase.getOrderId();

            return TextUtils.isEmpty(orderId) ? null : orderId;
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull final BillingResult result,
                                   @Nullable final List<Purchase> purchases) {

        final int code = result.getResponseCode();

        // Codes 0 and 7 with a list register and announce every purchase. unprocessedInAppsImpl
        // also calls this method, passing its query's result code.
        if ((code == 0 || code == 7) && purchases != null) {

            for (final Purchase purchase : purchases) {
                Log.i(TAG, "Incoming transaction: " + purchase);

                final Transaction transaction = new Transaction(purchase);
                // A purchase with an already stored id replaces the earlier entry.
                activeTransactions.put(transaction.getTransactionId(), transaction);
                this.delegate.onIncomingTransaction(transaction.getTransactionId());
            }
        }
        else {
            // Code 7 without a list is reported as a cancel. A query of owned purchases follows,
            // which delivers unacknowledged ones back into this method.
            if (code == 7 && purchases == null) {
                this.delegate.onPurchaseRequestCancel();

                checkUnprocessedInApps();
            }
            else if (code == 1) {
                Log.i(TAG, "User cancelled");
                this.delegate.onPurchaseRequestCancel();
            }
            else {
                // Every other case, including code 0 with a null list, reaches the delegate as an
                // error carrying the raw code.
                Log.i(TAG, "Purchase update error: " + result + ", for " + purchases);
                this.delegate.onPurchaseRequestError(code);
            }
        }
    }

    @Override
    public void completeTransaction(final String transactionId) {
        // Unlike buy and query calls, this is not queued when billing is unready; the request is
        // only logged and lost.
        if (client != null && billingReady) {
            Log.i(TAG, "Completing transaction: " + transactionId);

            // Unknown ids, and ids already consumed and removed, are only logged.
            final Transaction transaction = activeTransactions.getOrDefault(transactionId, null);
            if (transaction != null) {
                final String purchaseToken = transaction.storePurchase.getPurchaseToken();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                // Consume parameters carrying the purchase token
                final ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
                consumeParams.setPurchaseToken(purchaseToken);
                // The entry stays in activeTransactions until the consume callback reports
                // success, so receipt and signature stay readable meanwhile.
                client.consumeAsync(
                        consumeParams.build(),
                        (result, token) -> PurchaseService.onConsumeResponse(this, transactionId, result, token)
                );
            } else {
                Log.w(TAG, "Unknown transaction: " + transactionId);
            }
        } else {
            Log.e(TAG, "CompleteTransaction called but billing service is not ready. Transaction ID: " + transactionId);
        }
    }

    private void consumeResponseImpl(final String transactionId,
                                     @NonNull final BillingResult result,
                                     @NonNull final String purchaseToken) {

        // On failure the entry is kept, so completeTransaction can be called again with the same
        // id.
        if (result.getResponseCode() == 0) {
            Log.i(TAG, "Transaction consumed: " + transactionId);
            activeTransactions.remove(transactionId);
        } else {
            Log.w(TAG, "Transaction consume error: " + result + " for " + transactionId);
        }
    }

    public static void onConsumeResponse(PurchaseService service, final String transactionId,
                                         @NonNull final BillingResult result,
                                         @NonNull final String purchaseToken) {
        service.consumeResponseImpl(transactionId, result, purchaseToken);
    }

    @Override
    public String getReceiptForTransaction(final String transactionId) {
        final Transaction transaction = activeTransactions.getOrDefault(transactionId, null);
        if (transaction != null) {
            // Returns the purchase's original JSON as the receipt; unknown ids give an empty
            // string.
            return transaction.storePurchase.getOriginalJson();
        } else {
            Log.w(TAG, "Unknown transaction: " + transactionId);
        }

        return "";
    }

    @Override
    public String getSignatureForTransaction(final String transactionId) {
        final Transaction transaction = activeTransactions.getOrDefault(transactionId, null);
        if (transaction != null) {
            // Unknown ids give an empty string instead of a signature.
            return transaction.storePurchase.getSignature();
        } else {
            Log.w(TAG, "Unknown transaction: " + transactionId);
        }

        return "";
    }

    @Override
    public String getProductIdForTransaction(final String transactionId) {
        final Transaction transaction = activeTransactions.getOrDefault(transactionId, null);
        if (transaction != null) {
            // Reports only the first product id of the purchase.
            return transaction.storePurchase.getProducts().get(0);
        } else {
            Log.w(TAG, "Unknown transaction: " + transactionId);
        }

        return "";
    }

    @Override
    public int getQuantityForTransaction(final String transactionId) {
        final Transaction transaction = activeTransactions.getOrDefault(transactionId, null);
        if (transaction != null) {
            return transaction.storePurchase.getQuantity();
        } else {
            Log.w(TAG, "Unknown transaction: " + transactionId);
        }

        // Unknown ids report a quantity of 1, not 0.
        return 1;
    }

    private void checkUnprocessedInApps() {
        Log.i(TAG, "Check for unprocessed in-apps");

        // Needs only a client, not billingReady. The result reaches onUnprocessedPurchasesChecked
        // through PurchaseResponseListener.
        if (client != null) {
            final QueryPurchasesParams.Builder params = QueryPurchasesParams.newBuilder();
            params.setProductType("inapp");
            client.queryPurchasesAsync(params.build(), new PurchaseResponseListener(this));
        }
    }

    public static void onUnprocessedPurchasesChecked(PurchaseService service, BillingResult result, List<Purchase> purchasesList) {
        service.unprocessedInAppsImpl(result, purchasesList);
    }

    private void unprocessedInAppsImpl(@NonNull final BillingResult result,
                                       final List<Purchase> list) {
        Log.i(TAG, "Check unprocessed. Result: " + result);

        // Skips acknowledged purchases. Each unacknowledged one goes to onPurchasesUpdated on its
        // own with the query's result code, so a failed query turns each one into a delegate error
        // instead of a transaction.
        for (final Purchase purchase : list) {
            Log.i(TAG, "Transaction: " + purchase);

            if (!purchase.isAcknowledged()) {
                onPurchasesUpdated(result, List.of(purchase));
            }
        }
    }
}
