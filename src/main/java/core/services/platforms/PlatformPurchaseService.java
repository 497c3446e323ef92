/*
 * Declares the in-app purchase contract. The service can be started and stopped, and product
 * details can be requested for an array of IDs. It also covers buying a product, then reading a
 * transaction's product ID, receipt, signature and quantity by transaction ID, and completing the
 * transaction. Per-product price, currency and localized name lookups are included.
 */
package core.services.platforms;

public interface PlatformPurchaseService {
    void start();
    void stop();

    void requestProductsInfo(String[] productIdArray);

    void buyProduct(String productId);
    void completeTransaction(String transactionId);
    String getProductIdForTransaction(String transactionId);
    String getReceiptForTransaction(String transactionId);
    String getSignatureForTransaction(String transactionId);
    int getQuantityForTransaction(String transactionId);

    double getCurrencyAmount(String productId);
    String getCurrencyCode(String productId);
    String getLocalizedName(String productId);
    String getLocalizedPrice(String productId);
    String getLocalizedPriceForFraction(String productId, double fraction, int mode);
}
