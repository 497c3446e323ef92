/*
 * Requests an access token from the location server and caches it. getOnlineAgcInfo passes the
 * request to doHttp. doHttp serializes it with Gson into a JSON body and posts it to the token
 * path on the host resolved for the current location country. A successful response is copied into
 * an AGCInfo and stored in the AGCManager cache. doHttp catches its failures, logs them and
 * returns a freshly constructed AGCResponse, so the caller only branches on isSuccess(). The HTTP
 * client is built with needCheckAGC false, so the AGC interceptor is not added to this token call.
 */
package com.huawei.location.lite.common.agc.net;

import android.text.TextUtils;

import com.huawei.location.lite.common.agc.AGCInfo;
import com.huawei.location.lite.common.agc.AGCManager;
import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.grs.LocationNlpGrsHelper;
import com.huawei.location.lite.common.grs.LocationNlpGrsServiceEnum;
import com.huawei.location.lite.common.http.HttpClientEx;
import com.huawei.location.lite.common.http.SubmitEx;
import com.huawei.location.lite.common.http.exception.OnErrorException;
import com.huawei.location.lite.common.http.exception.OnFailureException;
import com.huawei.location.lite.common.http.request.BaseRequest;
import com.huawei.location.lite.common.http.request.HeadBuilder;
import com.huawei.location.lite.common.http.request.RequestJsonBody;
import com.huawei.location.lite.common.log.LogConsole;
import com.huawei.location.lite.common.util.GsonUtil;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The online agc network interface service.
 *
 */
public class OnlineAgcService {
    public static final String TAG = "OnlineAgcService";

    public static final String GET_TOKEN_URL = "/location/v1/getToken";

    /**
     * Returns either the parsed server response or a default AGCResponse. It returns the default
     * on every early exit: JSON conversion failure, an empty host, or any exception during the
     * call.
     */
    private AGCResponse doHttp(AGCRequest agcRequest) {
        AGCResponse agcResponse = new AGCResponse();
        String agcRequestStr = GsonUtil.getInstance().toJson(agcRequest);
        JSONObject jsonObject ;
        // The Gson string is parsed again into a JSONObject because RequestJsonBody is built from
        // a JSONObject.
        try {
            jsonObject = new JSONObject(agcRequestStr);
        } catch (JSONException jsonException) {
            LogConsole.e(TAG, "doHttp, transfer to JSONException failed");
            return agcResponse;
        }
        try {
            RequestJsonBody bodyRequest = new RequestJsonBody.Builder().build(jsonObject);
            // A new random trace id is generated per call and carried in the request headers via
            // HeadBuilder.
            String traceId = UUID.randomUUID().toString();
            String agcUrl = LocationNlpGrsHelper.getGrsHostAddress(
                LocationNlpGrsHelper.getLocationCountryCode(), LocationNlpGrsServiceEnum.LOCATION);
            // Without a resolved host no request is sent, and the default response goes back to
            // the caller.
            if (TextUtils.isEmpty(agcUrl)) {
                LogConsole.e(TAG, "grsHostAddress is null");
                return agcResponse;
            }
            HeadBuilder head = new HeadBuilder(traceId)
                .setPackageName(ContextUtil.getContext().getPackageName());
            BaseRequest.Builder builder = new BaseRequest.Builder(GET_TOKEN_URL)
                .setBaseUrl(agcUrl)
                .setHeads(head)
                .setBody(bodyRequest);
            // The one-argument constructor keeps needCheckUcsAuth true, so on component type 0 the
            // chain is heads, query, then UCS auth, with no AGC interceptor.
            SubmitEx httpSubmitEx = new HttpClientEx(false)
                .newSubmit(builder.builder());
            agcResponse = httpSubmitEx.execute(AGCResponse.class);
            LogConsole.i(TAG, "doHttp, response code is " + agcResponse.getApiCode());
            return agcResponse;
        } catch (OnFailureException exception) {
            LogConsole.e(TAG, "doHttp, OnFailureException: code is "
                + exception.getErrorCode() + ", msg is " + exception.getMessage());
            return agcResponse;
        } catch (OnErrorException errorException) {
            LogConsole.e(TAG, "doHttp, OnErrorException: code is "
                + errorException.getApiCode() + ", msg is " + errorException.getApiMsg());
            return agcResponse;
        } catch (Exception e) {
            LogConsole.e(TAG, "unknown exception");
            return agcResponse;
        }
    }

    /**
     * Query the token from the server and save it to the cache on success.
     *
     * @param request Request to server.
     * @return AGC info built from the server response. If error occurs, return value is null.
     */
    public AGCInfo getOnlineAgcInfo(AGCRequest request) {
        LogConsole.i(TAG, "getOnlineAgcInfo");
        AGCResponse agcResponse = doHttp(request);
        // Stays null unless the server reports success, matching the null contract in the Javadoc.
        AGCInfo info = null;
        if (agcResponse.isSuccess()) {
            LogConsole.i(TAG, "getOnlineAgcInfo success,save to cache");
            info = new AGCInfo();
            info.setExpireTime(agcResponse.getExpireTime());
            info.setToken(agcResponse.getToken());
            // The cache is written only on success; a failed call leaves any previously cached
            // token untouched.
            AGCManager.getInstance().setAgcCache(info);
        }
        return info;
    }
}
