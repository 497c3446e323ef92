/*
 * Wraps a platform purchase service for an object tied to a native ID. The upper-case methods pass
 * store requests straight to the PlatformPurchaseService built in the constructor and return its
 * answers. The lower-case delegate callbacks pass each store event on by name through the
 * inherited call. Start and Stop bracket store work, RequestProductsInfo asks for product details
 * and BuyProduct begins a purchase; their outcomes arrive later through the on... callbacks rather
 * than as return values.
 */
package core.services;

import android.util.Log;

import core.AndroidNativeObject;
import core.services.platforms.PlatformPurchaseService;

public class AndroidPurchaseService extends AndroidNativeObject implements AndroidPurchaseServiceDelegate
{
    private static final String TAG = "Core.PurchaseService";
    
    private final PlatformPurchaseService purchaseService;

    public AndroidPurchaseService(int nativeID)
    {
        // The base class is set up with the native ID before this object is handed to
        // PurchaseService as its AndroidPurchaseServiceDelegate.
        super(nativeID);
        purchaseService = new PurchaseService(this);
    }

    public void BuyProduct(String productID) {
        purchaseService.buyProduct(productID);
    }

    public void CompleteTransaction(String transactionID) {
        purchaseService.completeTransaction(transactionID);
    }

    public double GetCurrencyAmount(String currencyID) {
        return purchaseService.getCurrencyAmount(currencyID);
    }

    public String GetCurrencyCode(String currencyID) {
        return purchaseService.getCurrencyCode(currencyID);
    }

    public String GetLocalizedName(String productID) {
        return purchaseService.getLocalizedName(productID);
    }

    public String GetLocalizedPrice(String productID) {
        return purchaseService.getLocalizedPrice(productID);
    }

    /**
     * The fraction and digit count are passed on unchanged; how the price is scaled and rounded is
     * decided by the platform service.
     */
    public String GetLocalizedPriceForFraction(String productID, double fraction, int digitsCount) {
        return purchaseService.getLocalizedPriceForFraction(productID, fraction, digitsCount);
    }

    public String GetProductIdForTransaction(String transactionID) {
        return purchaseService.getProductIdForTransaction(transactionID);
    }

    public int GetQuantityForTransaction(String transactionID) {
        return purchaseService.getQuantityForTransaction(transactionID);
    }

    public String GetReceiptForTransaction(String transactionID) {
        return purchaseService.getReceiptForTransaction(transactionID);
    }

    public String GetSignatureForTransaction(String transactionID) {
        return purchaseService.getSignatureForTransaction(transactionID);
    }

    /**
     * Only logs the ID. Unlike CompleteTransaction, it sends nothing to the platform service, so
     * the transaction is left as it is.
     */
    public void IgnoreTransaction(String transactionID) {
        Log.i(TAG, "Ignore transaction: " + transactionID);
    }

    public void RequestProductsInfo(String[] productIDs) {
        purchaseService.requestProductsInfo(productIDs);
    }

    public void Start() {
        purchaseService.start();
    }

    public void Stop() {
        purchaseService.stop();
    }

    /**
     * Each callback below forwards its event under a fixed string name, with its argument if any,
     * through the inherited call; JSON text is passed on without being parsed here.
     */
    @Override
    public void onIncomingTransaction(String transactionIDsJSON) {
        call("OnIncomingTransaction", transactionIDsJSON);
    }

    @Override
    public void onProductInfo(String productInfoJSON) {
        call("OnProductInfo", productInfoJSON);
    }

    @Override
    public void onProductInfoReceivedError() {
        call("OnProductInfoReceivedError");
    }

    @Override
    public void onProductInfoReceivedSuccess() {
        call("OnProductInfoReceivedSuccess");
    }

    @Override
    public void onPurchaseRequestCancel() {
        call("OnPurchaseRequestCancel");
    }

    /**
     * The error code is forwarded as a plain int, without translation.
     */
    @Override
    public void onPurchaseRequestError(int errorCode) {
        call("OnPurchaseRequestError", errorCode);
    }

    @Override
    public void onPurchaseRequestSuccess() {
        call("OnPurchaseRequestSuccess");
    }
}
