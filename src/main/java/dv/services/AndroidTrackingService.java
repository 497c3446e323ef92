/*
 * Connects a native object to the AppsFlyer SDK. The constructor reads the app ID from the
 * manifest, installs a conversion listener and this object as the deep-link listener, and
 * initialises the SDK. The other public methods pass start, event, login and registration calls
 * from the native side to the SDK. Results go back through call under the names OnConversionData,
 * OnShareLinkGenerated and OnDeeplinkResolved. The SDK singleton's app ID and OneLink ID are state
 * shared between methods: GenerateDeepLink may swap them for one link, and its callbacks put the
 * manifest values back.
 */
package dv.services;

import android.annotation.SuppressLint;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;

import com.appsflyer.AFLogger;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import com.appsflyer.share.LinkGenerator;
import com.appsflyer.share.ShareInviteHelper;

import core.AndroidNativeObject;
import core.Platform;

import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class AndroidTrackingService extends AndroidNativeObject implements DeepLinkListener {

    public static final String TAG = "TrackingService";

    /**
     * The whole setup sits inside one try, so any exception during setup is only printed. The
     * object is still built, but the SDK may be left uninitialised. OnStart calls start regardless
     * of whether init was reached.
     */
    @SuppressLint("HardwareIds")
    public AndroidTrackingService(int ptr) {
        super(ptr);
        try{
            String key = Platform.getValueFromManifest("AppsFlyerAppID");
            if(!key.isEmpty()) {
                Log.i(TAG, "Starting AppsFlyer using " + key);
                // Every outcome is reported under the single name OnConversionData, with success
                // set to true or false so the receiver can tell them apart.
                AppsFlyerConversionListener listener = new AppsFlyerConversionListener() {
                    @Override
                    public void onConversionDataSuccess(Map<String, Object> conversionData) {

                        for (String key : conversionData.keySet()) {
                            Log.i(TAG, "AF Conversion info: " + key + " = " + conversionData.get(key));
                        }

                        // For example, conversion data with af_status "Organic" and
                        // is_first_launch true yields a JSON object with success true, message set
                        // to the Base64 of the full data JSON, status "Organic" and firstLaunch
                        // true.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("success", true);

                        String json = new JSONObject(conversionData).toString();
                        if(json.isEmpty()){
                            json = "EMPTY_MESSAGE";
                        }
                        else{
                            // Encoding the whole data JSON as Base64 turns it into one plain
                            // string value inside the outer JSON, so it needs no escaping of its
                            // own.
                            json = Base64.getEncoder().encodeToString(json.getBytes());
                        }
                        map.put("message", json);

                        Object statusField = conversionData.get("af_status");
                        // Without af_status, the literal EMPTY_STATUS is sent, so the status key
                        // is always present.
                        if(statusField == null){
                            statusField = "EMPTY_STATUS";
                        }
                        map.put("status", statusField);

                        Object isFirstLaunch = conversionData.get("is_first_launch");
                        // firstLaunch is added only when the data contains is_first_launch;
                        // otherwise the key is absent rather than false.
                        if(isFirstLaunch != null){
                            map.put("firstLaunch", isFirstLaunch);
                        }

                        String output_json_string = new JSONObject(map).toString();
                        call("OnConversionData", output_json_string);
                    }

                    @Override
                    public void onConversionDataFail(String s) {
                        Log.i(TAG, "AF Conversion fail: " + s);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("success", false);

                        // An empty error text is replaced by the marker EMPTY_ERROR instead of
                        // being encoded, and status is always ERROR for this path.
                        if(s.isEmpty()){
                            s = "EMPTY_ERROR";
                        }
                        else{
                            s = Base64.getEncoder().encodeToString(s.getBytes());
                        }
                        map.put("message", s);
                        map.put("status", "ERROR");

                        String json = new JSONObject(map).toString();
                        call("OnConversionData", json);
                    }

                    // App-open attribution and its failure are received but deliberately ignored.
                    @Override
                    public void onAppOpenAttribution(Map<String, String> map) {}

                    @Override
                    public void onAttributionFailure(String s) {}
                };

                // The log level is set before init, and this object is subscribed for deep links
                // right after init.
                AppsFlyerLib.getInstance().setLogLevel(AFLogger.LogLevel.ERROR);
                AppsFlyerLib.getInstance().init(key, listener, Platform.activity());
                // Passing false means the SDK does not hold back start until a customer user ID is
                // set through OnUserDidLogin.
                AppsFlyerLib.getInstance().waitForCustomerUserId(false);
                AppsFlyerLib.getInstance().subscribeForDeepLink(this);
                @SuppressLint("HardwareIds") String android_id = Settings.Secure.getString(Platform.activity().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                AppsFlyerLib.getInstance().setAndroidIdData(android_id);
                // The key variable is reused for the OneLink ID. A missing ID only logs a warning,
                // and invite links then go out without a OneLink template.
                key = Platform.getValueFromManifest("AppsFlyerOneLinkID");
                if(!key.isEmpty()) {
                    AppsFlyerLib.getInstance().setAppInviteOneLink(key);
                }
                else{
                    Log.w(TAG, "OneLink Id not found");
                }
            }
            else{
                Log.w(TAG, "AppsFlyer key is not found");
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Static entry point that restores the SDK identifiers for the given instance; the link
     * callbacks use it once a link result arrives.
     */
    public static void restoreAppsFlyerFor(AndroidTrackingService self){
        self.restoreAppsFlyer();
    }

    /**
     * Restores only when both manifest values are non-empty; otherwise any override left by
     * GenerateDeepLink stays in effect.
     */
    private void restoreAppsFlyer(){
        String key  = Platform.getValueFromManifest("AppsFlyerAppID");
        String link = Platform.getValueFromManifest("AppsFlyerOneLinkID");
        if(!key.isEmpty() && !link.isEmpty()) {
            AppsFlyerLib.getInstance().setAppId(key);
            AppsFlyerLib.getInstance().setAppInviteOneLink(link);
        }
    }

    /**
     * Expects JSON such as {"path":"room/42","scheme":"...","forceDeeplink":false}. path goes into
     * deep_link_value and scheme into af_dp. forceDeeplink defaults to true when absent, and
     * missing strings become empty.
     */
    public void GenerateDeepLink(String message){
        try{

            JSONObject obj = new JSONObject(message);
            final String path = obj.optString("path");
            final String scheme = obj.optString("scheme");
            boolean force_deep_link = obj.optBoolean("forceDeeplink", true);
            String af_dev_key = obj.optString("afDevKey");
            String af_one_link_id = obj.optString("afOneLinkId");

            // Keys overridden for this link are restored from the manifest once the link is generated
            boolean restore = true;
            // The override happens only when both afDevKey and afOneLinkId are given, and only
            // then do the callbacks restore the manifest values.
            if(!af_dev_key.isEmpty() && !af_one_link_id.isEmpty()){
                AppsFlyerLib.getInstance().setAppId(af_dev_key);
                AppsFlyerLib.getInstance().setAppInviteOneLink(af_one_link_id);
                restore = true;
            }else{
                restore = false;
            }

            // A final copy is needed because the anonymous response listener below reads it.
            final boolean finalRestore = restore;

            LinkGenerator full_link = ShareInviteHelper.generateInviteUrl(Platform.activity())
                    .addParameter("af_dp", scheme)
                    .addParameter("deep_link_value", path);

            if(force_deep_link){
                full_link.addParameter("af_force_deeplink","true");
            }

            // Generation is asynchronous, and exactly one of the two callbacks reports back. A
            // success sends {"request": path, "link": link}.
            full_link.generateLink(Platform.activity(), new LinkGenerator.ResponseListener() {
                @Override
                public void onResponse(String link) {
                    HashMap<String, Object> output = new HashMap<>();
                    output.put("request", path);
                    output.put("link", link.isEmpty() ? "" : link);
                    String json = new JSONObject(output).toString();
                    call("OnShareLinkGenerated", json);

                    if(finalRestore){
                        restoreAppsFlyerFor(AndroidTrackingService.this);
                    }
                }

                @Override
                public void onResponseError(String s) {
                    // On failure the reply is an empty string rather than JSON, so the receiver
                    // must handle both forms.
                    call("OnShareLinkGenerated", "");

                    if(finalRestore){
                        restoreAppsFlyerFor(AndroidTrackingService.this);
                    }
                }
            });
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public void OnStart(){
        AppsFlyerLib.getInstance().start(Platform.activity());
        Log.i(TAG, "AppsFlyer started");
    }

    /**
     * For {"event":"purchase","values":{"price":5}} this logs event "purchase" with the map
     * price=5. Without values, the event is logged with an empty map.
     */
    public void OnTrackEvent(String message){
        try{
            JSONObject json = new JSONObject(message);
            String action_name = json.optString("event");
            HashMap<String, Object> eventValue = new HashMap<String, Object>();
            JSONObject values_json = json.optJSONObject("values");

            if(values_json != null) {
                Iterator<String> it = values_json.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    eventValue.put(key, values_json.get(key));
                }
            }

            AppsFlyerLib.getInstance().logEvent(Platform.activity(),action_name, eventValue);

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public void OnUserDidLogin(String user_id){
        try{
            // Sets the customer user ID that the SDK attaches to later events.
            AppsFlyerLib.getInstance().setCustomerUserId(user_id);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public void OnUserDidRegister(String auth_type){
        try{
            HashMap<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put("authType", auth_type);
            // Logs the registration event under the SDK's standard name, with the sign-up method
            // under authType.
            AppsFlyerLib.getInstance().logEvent(Platform.activity(), "af_complete_registration", eventValue);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDeepLinking(@NonNull DeepLinkResult deepLinkResult) {
        DeepLinkResult.Status status = deepLinkResult.getStatus();
        if(status == DeepLinkResult.Status.FOUND){
            DeepLink deepLinkObj = deepLinkResult.getDeepLink();
            String deep_link = deepLinkObj.getDeepLinkValue();
            call("OnDeeplinkResolved", deep_link);
        }
    }
}
