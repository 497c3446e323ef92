/*
 * Bridges the in-app billing service (API version 3) to a Unity scene: it binds to the store
 * service, checks billing support, and runs product queries, purchases, purchase listings and
 * consumption. Outcomes go back as string messages to the Unity object "Payment". initialize must
 * run first: it records the current activity's package name, publishes the instance and binds.
 * onServiceConnected then fills m_BillingService and m_BillingSupported, the two fields the
 * request methods check before doing any work. Product, purchase and consume requests create an
 * AsyncTask from the UI thread, so the remote calls run off the main thread and results come back
 * on it through the static EventSink_ methods.
 */
package com.valtavik.service;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.android.vending.billing.IInAppBillingService;
import com.valtavik.utils.HWUtils;
import com.valtavik.utils.Log;
import com.unity3d.player.UnityPlayer;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingManager implements ServiceConnection {

    public static final int BILLING_REQUEST_CODE = 1188679;

    /**
     * Intent action for binding; bindToService also pins the intent to the store package, so no
     * other app can answer the bind.
     */
    private static final String BILLING_SERVICE = "com.android.vending.billing.InAppBillingService.BIND";
    /**
     * Bundle or extras key read by both getResponseCode overloads.
     */
    private static final String RESPONSE_CODE = "RESPONSE_CODE";

    /**
     * Item type passed to every remote call here, so these calls cover in-app items and never
     * subscriptions.
     */
    private static final String ITEM_TYPE_INAPP = "inapp";

    /* keep copy of the prtner pin (package name)**/
    private String m_PackageName = "";

    /* Google Play Interface **/
    private IInAppBillingService m_BillingService = null;

    /* Flag for "In App Billing" availability **/
    private boolean m_BillingSupported = false;

    /** 
     * Initialization status of the PaymentManager
     */
    private boolean isInitialized = false;

    /**
     * Set by initialize and cleared by unitialize, so getCurrentInstance returns null before the
     * first initialize and after unitialize.
     */
    private static BillingManager m_Instance;

    public static BillingManager getCurrentInstance() {
        return m_Instance;
    }

    /**
     * Needs UnityPlayer.currentActivity to be set. isInitialized is raised before binding so that
     * a later disconnect makes onServiceDisconnected rebind.
     */
    public void initialize() {
        isInitialized = true;

        m_Instance = this;
        // Keep copy of the partner pin, for later use
        m_PackageName = UnityPlayer.currentActivity.getPackageName();

        // Binding comes last because checkBillingSupported, run from onServiceConnected, sends
        // m_PackageName to the service.
        reconnect();
    }

    /**
     * isInitialized is cleared first so that onServiceDisconnected, if it runs afterwards, does
     * not call reconnect.
     */
    public void unitialize() {
        isInitialized = false;

        m_Instance = null;
        
        // Release the connection to google play
        if (m_BillingService != null) {
            // Unbinds only when a service object was obtained, since a connection was never made
            // otherwise.
            UnityPlayer.currentActivity.unbindService(this);
        }
        // With this false, the request methods fail at once with "Billing service is not
        // initialized" instead of calling the service.
        m_BillingSupported = false;
    }

    /**
     * A true result only means the bind request was accepted; the service itself arrives later in
     * onServiceConnected. A refused bind is reported to Unity as OnBillingNotSupported.
     */
    private void reconnect() {
        // Bind to the in app secice
        if ( bindToService(UnityPlayer.currentActivity) ) {
            Log.d("[PaymentManager] Service bind successful.");
        } else {
            EventSink_billingNotSupported("Could not bind to the InAppBillingService.");
        }
    }

    /**
     * Unlike the other requests, this makes its remote call on the caller's thread. Every failure,
     * whether not ready, a non-zero code, a missing intent or a RemoteException, reaches Unity as
     * OnPurchaseProductFailed with the product ID and a reason.
     */
    public void purchaseProduct(String productID, String developerPayload) {
        if ( m_BillingService == null || !m_BillingSupported ) {
            EventSink_purchaseProductFailed(productID, "Billing service is not initialized");
            return;
        }
        try {
            Bundle buyIntentBundle = m_BillingService.getBuyIntent(3, m_PackageName, productID, ITEM_TYPE_INAPP, developerPayload);

            // Zero means success; getResponseCode also maps a missing code to zero.
            int responseCode = getResponseCode(buyIntentBundle);

            // Check Response Code
            if ( responseCode == 0 ) {
                // Get the purchase intent data
                PendingIntent pendingIntent = (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT");

                // A zero response can still lack BUY_INTENT, so the intent is checked before use.
                if ( pendingIntent == null ) {
                    EventSink_purchaseProductFailed(productID, "Cant buy product");
                } else {
                    // Open purchase activity to let the user buy.
                    Bundle purchaseActivityBundle = new Bundle();
                    purchaseActivityBundle.putString("productID", productID);
                    purchaseActivityBundle.putParcelable("pendingIntent", pendingIntent);

                    // Start Purchase acitivity
                    Intent purchaseIntent = new Intent(UnityPlayer.currentActivity, BillingActivity.class);
                    purchaseIntent.putExtras(purchaseActivityBundle);

                    UnityPlayer.currentActivity.startActivity(purchaseIntent);
                }
            } else {
                EventSink_purchaseProductFailed(productID, "Unable to buy item. Response Code:" + responseCode);
            }
        } catch (RemoteException e) {
            EventSink_purchaseProductFailed(productID, e.toString());
        }
    }

    /**
     * requestID is echoed in both the success and the failure message, so Unity can match
     * overlapping requests to their answers.
     */
    public void requestProducts(final int requestID, final String[] productIDs) {
        if ( m_BillingService == null || !m_BillingSupported ) {
            EventSink_requestProductsFailed(requestID, "Billing service is not initialized");
            return;
        }

        // The AsyncTask is created and executed from the UI thread, so onPostExecute, and with it
        // the Unity message, runs there.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AsyncTask<Void, Void, ArrayList<JSONObject>>()
                {
                    @Override
                    protected ArrayList<JSONObject> doInBackground(Void... params)
                    {
                        ArrayList<JSONObject> result = null;
                        try {
                            // Any exception, including a JSONException from parsing, is only
                            // logged here; the null result then becomes a "Cant get products"
                            // failure.
                            result = requestProducts(productIDs, m_BillingService, m_PackageName);
                        } catch (Exception e) {
                            Log.d("[PaymentManager] " + e.toString());
                        }
                        return result;
                    }

                    @Override
                    protected void onPostExecute(ArrayList<JSONObject> products) {
                        if (products == null) {
                            BillingManager.EventSink_requestProductsFailed(requestID, "Cant get products");
                        } else {
                            // A failure while sending the success message is turned into a failure
                            // message for the same requestID.
                            try {
                                BillingManager.EventSink_requestProductsSuccess(requestID, products);
                            } catch(Exception e) {
                                BillingManager.EventSink_requestProductsFailed(requestID, e.toString());
                            }
                        }
                    }
                }.execute();
            }
        });
    }

    /**
     * Splits the list in order into chunks of partitionSize, with the remainder last: 45 IDs with
     * size 20 give chunks of 20, 20 and 5. An empty list gives no chunks.
     */
    private static ArrayList<ArrayList<String>> partition(ArrayList<String> list, int partitionSize) {
        ArrayList<ArrayList<String>> partitions = new ArrayList<>();

        ArrayList<String> partition = new ArrayList<>();
        for (String item : list) {
            partition.add(item);
            if (partition.size() == partitionSize) {
                partitions.add(partition);
                partition = new ArrayList<>();
            }
        }

        if (!partition.isEmpty()) {
            partitions.add(partition);
        }

        return partitions;
    }

    /**
     * Sends the IDs in batches and joins the details from every batch. A batch with a non-zero
     * response code is logged and skipped, so the list can hold fewer products than were asked for
     * and still count as success. An empty ID array returns an empty list without calling the
     * service.
     */
    private static ArrayList<JSONObject> requestProducts(String[] productIDs, IInAppBillingService service, String packageName) throws RemoteException, JSONException {
        ArrayList<JSONObject> skus = new ArrayList<>();
        // Each getSkuDetails call gets at most 20 IDs.
        ArrayList<ArrayList<String>> idsList = partition(new ArrayList<>(Arrays.asList(productIDs)), 20);
        for (final ArrayList<String> ids : idsList) {
            // Set items for to be query
            Bundle requestBundle = new Bundle();
            requestBundle.putStringArrayList("ITEM_ID_LIST", ids);

            // Call google play for the infos
            Log.d("[PaymentManager] Request " + ids.size() + " products");
            Bundle skuDetails = service.getSkuDetails(3, packageName, ITEM_TYPE_INAPP, requestBundle);

            // Get response code
            int responseCode = getResponseCode(skuDetails);
            
            if (responseCode != 0) {
                Log.e("[PaymentManager]Cant get items. Response code = "+responseCode);
                continue;
            }
            
            ArrayList<String> SkuDetailsList = skuDetails.getStringArrayList("DETAILS_LIST");
            if(SkuDetailsList != null){
                for (int i = 0, e = SkuDetailsList.size(); i < e; i++) {
                    // Each DETAILS_LIST entry is a JSON string; a malformed one throws
                    // JSONException and aborts the whole query.
                    skus.add(new JSONObject(SkuDetailsList.get(i)));
                }
            }

        }

        return skus;
    }

    /**
     * Returns silently when billing is not ready. Neither this nor the worker sends any Unity
     * message; consumption results appear only in the log.
     */
    public void consumePurchase(final String purchaseToken) {
        if ( m_BillingService == null || !m_BillingSupported ) {
            return;
        }

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AsyncTask<Void, Void, Void>()
                {
                    @Override
                    protected Void doInBackground(Void... params)
                    {
                        consumePurchase(purchaseToken, m_BillingService, m_PackageName);
                        return null;
                    }
                }.execute();
            }
        });
    }

    private void consumePurchase(String purchaseToken, IInAppBillingService service, String packageName){
        try {
            // A zero response means the purchase token was consumed.
            int response = service.consumePurchase(3, packageName, purchaseToken);
            if(response == 0){
                Log.d("[PaymentManager] Successfully consumed purchase with token: " + purchaseToken);
            } else {
                Log.d("[PaymentManager] Error consuming consuming purchase with token: " + purchaseToken + ". Response Code: " + response);
            }
        } catch (RemoteException e) {
            Log.d("[PaymentManager] " + e.toString());
        }
    }

    /**
     * On success Unity receives {"purchases":[...]}, one object per owned item.
     */
    public void requestPurchases() {
        if ( m_BillingService == null || !m_BillingSupported ) {
            EventSink_requestPurchasesFailed("Billing service is not initialized");
            return;
        }

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AsyncTask<Void, Void, ArrayList<JSONObject>>()
                {
                    @Override
                    protected ArrayList<JSONObject> doInBackground(Void... params)
                    {
                        ArrayList<JSONObject> result = null;
                        try {
                            result = requestPurchases(m_BillingService, m_PackageName);
                        } catch (Exception e) {
                            Log.d("[PaymentManager] " + e.toString());
                        }
                        return result;
                    }

                    @Override
                    protected void onPostExecute(ArrayList<JSONObject> purchases) {
                        if (purchases == null) {
                            BillingManager.EventSink_requestPurchasesFailed("Cant get purchases");
                        } else {
                            try {
                                JSONObject wrapper = new JSONObject();
                                // JSONArray wraps each JSONObject from the list, giving the array
                                // sent under "purchases".
                                wrapper.put("purchases", new JSONArray(purchases));
                                BillingManager.EventSink_requestPurchasesSuccess(wrapper.toString());
                            } catch(Exception e) {
                                BillingManager.EventSink_requestPurchasesFailed(e.toString());
                            }
                        }
                    }
                }.execute();
            }
        });
    }

    /**
     * Uses the device locale's currency layout with the given ISO currency: "EUR" with 4.99 under
     * a US locale gives "€4.99". An unknown currency code makes Currency.getInstance throw
     * IllegalArgumentException.
     */
    public String formatPrice(String currencyCode, double amount)
    {
        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.getDefault());
        Currency currency = Currency.getInstance(currencyCode);
        formatter.setCurrency(currency);

        return formatter.format(amount);
    }

    /**
     * Fetches owned items page by page, passing each page's continuation token into the next call.
     * A non-zero code on any page returns null and drops the pages already gathered, which the
     * caller reports as a failure.
     */
    private static ArrayList<JSONObject> requestPurchases(IInAppBillingService service, String packageName) throws RemoteException, JSONException {
        ArrayList<JSONObject> result = new ArrayList<>();

        String continuationToken = null;
        do {
            // Call google play to get the current purchases
            Bundle ownedItems = service.getPurchases(3, packageName, ITEM_TYPE_INAPP, continuationToken);
            
            // Get response code
            int responseCode = getResponseCode(ownedItems);
            if ( responseCode != 0 ) {
                return null;
            }
            
            ArrayList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> sigList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");

            // Entries are paired by index: the i-th signature belongs to the i-th purchase string.
            if (ownedSkus != null && sigList != null) {
                for (int i = 0, count = ownedSkus.size(); i < count; i++) {
                    JSONObject responseObject = new JSONObject(ownedSkus.get(i));
                    responseObject.put("signature", sigList.get(i));
                    // Keeps the raw purchase string next to the parsed fields, because toString of
                    // the parsed object need not match the text the signature covers character for
                    // character.
                    responseObject.put("originalJson", ownedSkus.get(i));
                    result.add(responseObject);
                }
            }

            // The loop ends when the token is null or empty, meaning the last page has been read.
            continuationToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
        } while (!TextUtils.isEmpty(continuationToken));

        return result;
    }

    /*================================================================================================*/
    /* Service Binding Helpers **/

    private boolean bindToService(Context context) {
        try {
            Intent i = new Intent(BILLING_SERVICE);
            // Pinning the package is required for implicit service intents on newer Android
            // releases; bindService then throws, which is caught below.
            i.setPackage("com.android.vending");
            // BIND_AUTO_CREATE starts the service if it is not running; the return value only says
            // whether the bind was accepted.
            return context.bindService(i, this, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Log.d("[PaymentManager] Can't bind to store service");
            Log.d("[PaymentManager] " + e.toString());
        }
        return false;
    }

    /**
     * Reports its own OnBillingNotSupported on a non-zero code or an exception. onServiceConnected
     * then sends a second OnBillingNotSupported, so Unity can receive two in a row.
     */
    private boolean checkBillingSupported(IInAppBillingService service) {
        boolean billingSupported = false;
        try {
            int billingError = service.isBillingSupported(3, m_PackageName, ITEM_TYPE_INAPP);

            if ( billingError == 0 ) {
                billingSupported = true;
            } else {
                EventSink_billingNotSupported("Billing not supported. Response Code:" + billingError);
            }

        } catch (Exception e) {
            EventSink_billingNotSupported(e.toString());
        }

        return billingSupported;
    }

    /*================================================================================================*/
    /* ServiceConnection Implementation **/

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Stores the service, works out support, and only then sends ServiceConnected followed by
        // the support result, so both fields are set before either message goes out.
        Log.d("[PaymentManager] Store service connected");
        m_BillingService = IInAppBillingService.Stub.asInterface(binder);
        m_BillingSupported = checkBillingSupported(m_BillingService);

        EventSink_ServiceConnected();

        if(m_BillingSupported) {
            EventSink_billingSupported();
        } else {
            EventSink_billingNotSupported("Billing not supported for this app");
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.d("[PaymentManager] Store service disconnected");
        // Only the service is cleared; the null check in each request method is enough to make
        // requests fail until the next connection.
        m_BillingService = null;
        
        EventSink_ServiceDisconnected();

        Log.d("[PaymentManager] Dervice must be initialized? "+isInitialized);
        // Rebinds automatically unless unitialize has run.
        if ( isInitialized ) {
            reconnect();
        }
    }
    
    /**
     * A missing code is taken as 0 (success). Integer and Long values are accepted, with Long
     * narrowed to int by a cast; any other type throws RuntimeException.
     */
    public static int getResponseCode(Bundle bundle) {
        Object responseCodeObj = bundle.get(RESPONSE_CODE);
        
        if (responseCodeObj == null) {
            Log.d("[PaymentManager] Bundle with null response code, assuming OK (known issue)");
            return 0;
        } else if (responseCodeObj instanceof Integer) {
            return ((Integer)responseCodeObj).intValue();
        } else if (responseCodeObj instanceof Long) {
            return (int)((Long)responseCodeObj).longValue();
        } else {
            throw new RuntimeException("Unexpected type for bundle response code: " + responseCodeObj.getClass().getName());
        }
    }
    
    /**
     * Same mapping as the Bundle overload, applied to the intent's extras.
     */
    public static int getResponseCode(Intent intent) {
        Bundle extras = intent.getExtras();
        Object responseCodeObj = extras.get(RESPONSE_CODE);
        
        if (responseCodeObj == null) {
            Log.d("[PaymentManager] Intent with no response code, assuming OK (known issue)");
            return 0;
        } else if (responseCodeObj instanceof Integer) {
            return ((Integer)responseCodeObj).intValue();
        } else if (responseCodeObj instanceof Long) {
            return (int)((Long)responseCodeObj).longValue();
        } else {
            throw new RuntimeException("Unexpected type for intent response code: " + responseCodeObj.getClass().getName());
        }
    }

    /**
     * A null parameter becomes the empty string. Every message is addressed to the Unity object
     * "Payment", with methodName naming the receiving method.
     */
    private static void sendMessage(String methodName, String parameter) {
        if (parameter == null) parameter = "";
        HWUtils.UnitySendMessage("Payment", methodName, parameter);
    }

    /*================================================================================================*/
    /* Event Sinks to Unity **/

    public static void EventSink_billingSupported() {
        sendMessage("OnBillingSupported", "");
    }
    /**
     * The reason is logged and passed to Unity as a plain string, not as JSON.
     */
    public static void EventSink_billingNotSupported(String message) {
        Log.d("[PaymentManager] " + message);
        sendMessage("OnBillingNotSupported", message);
    }

    public static void EventSink_requestPurchasesSuccess(String data) {
        sendMessage("OnRequestPurchasesSuccess", data);
    }
    public static void EventSink_requestPurchasesFailed(String error) {
        Log.d("[PaymentManager] " + error);
        sendMessage("OnRequestPurchasesFailed", error);
    }

    /**
     * Sends {"requestID":n,"products":[...]}. If building the JSON fails, the error is only logged
     * and Unity gets no message for this request.
     */
    public static void EventSink_requestProductsSuccess(int requestID, ArrayList<JSONObject> skus) {
        try {
            JSONObject wrapper = new JSONObject();
            wrapper.put("requestID", requestID);
            wrapper.put("products", new JSONArray(skus));

            sendMessage("OnRequestProductsSuccess", wrapper.toString());

        } catch (JSONException e) {
            Log.e("[PaymentManager] Can't create JSON: " + e.getMessage());
        }

    }

    /**
     * Sends {"requestID":n,"error":"..."}; a JSON failure is logged and no message is sent.
     */
    public static void EventSink_requestProductsFailed(int requestID, String error) {
        Log.d("[PaymentManager] " + error);
        try {
            JSONObject wrapper = new JSONObject();
            wrapper.put("requestID", requestID);
            wrapper.put("error", error);
            sendMessage("OnRequestProductsFailed", wrapper.toString());
        } catch (JSONException e) {
            Log.e("[PaymentManager] Can't create JSON: " + e.getMessage());
        }
    }

    /**
     * The product string is passed through unchanged, with no JSON wrapping.
     */
    public static void EventSink_purchaseProductSuccess(String product) {
        sendMessage("OnPurchaseProductSuccess", product);
    }

    /**
     * The JSON message is sent even if a put fails, so it may lack the product or error field.
     */
    public static void EventSink_purchaseProductFailed(String product, String errorMessage) {
        JSONObject json = new JSONObject();
        try {
            json.put("product", product);
            json.put("error", errorMessage);
        } catch(Exception e) {}
        Log.d("[PaymentManager] " + errorMessage);
        sendMessage("OnPurchaseProductFailed", json.toString());
    }

    public static void EventSink_ServiceConnected() {
        sendMessage("ServiceConnected", "");
    }

    public static void EventSink_ServiceDisconnected() {
        sendMessage("ServiceDisconnected", "");
    }
}
