/*
 * Callbacks through which a purchase service reports incoming transactions, product info and
 * purchase-request outcomes; AndroidPurchaseService implements them.
 */
package core.services;

public interface AndroidPurchaseServiceDelegate {

    void onIncomingTransaction(String transactionID);

    void onProductInfo(String productInfoJSON);

    void onProductInfoReceivedError();

    void onProductInfoReceivedSuccess();

    void onPurchaseRequestCancel();

    void onPurchaseRequestError(int errorCode);

    void onPurchaseRequestSuccess();
}
