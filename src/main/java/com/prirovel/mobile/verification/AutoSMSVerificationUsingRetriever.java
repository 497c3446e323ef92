/*
 * Runs the SMS step of a phone verification through the Play services SMS Retriever instead of the
 * raw SMS broadcast. callInitiate requests the SMS on the retriever route. onInitiateEnd stores
 * the initiate id and time-to-live, posts message 55 to register a receiver for
 * SMS_RETRIEVED_ACTION, starts the retriever client and starts waitThread. On a SUCCESS status the
 * receiver takes the code that follows "<initiateId>:" and precedes whitespace, stores it, wakes
 * waitThread and starts verificationThread. On timeout, waitThread unregisters the receiver, sends
 * a finalize request and reports a stage-2 failure; cancel ends the wait early.
 */
package com.prirovel.mobile.verification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoSMSVerificationUsingRetriever extends Verification {
    private static final String TAG = AutoSMSVerificationUsingRetriever.class.getSimpleName();

    /**
     * SMS_REQUESTED is set only after a parsed initiate response, and SMS_RECEIVED is what keeps
     * waitThread from reporting a timeout.
     */
    private enum RetrieverState {
        SMS_NOT_REQUESTED, SMS_REQUESTED, SMS_RECEIVED
    }

    /**
     * waitThread waits here for at most the ttl; the receiver's success branch and cancel notify
     * it.
     */
    private final Object waitLock = new Object();
    private final SmsRetrieverReceiver smsReceiver = new SmsRetrieverReceiver();
    private String initiateId;
    private RetrieverState smsState = RetrieverState.SMS_NOT_REQUESTED;

    /**
     * Create an AutoSMSVerificationUsingRetriever for a given phone number. AutoSMSVerificationUsingRetriever
     * interacts with the Play SDK SMSRetriever (https://developers.google.com/identity/sms-retriever/overview)
     * for automatically capturing incoming SMS which in turn triggers the auto entry of the
     * verification code.
     *
     * @param phoneNumber             The phone number to verify (e.g. "206-555-1234").
     * @param verificationListener    A responder interface to receive callbacks when events occur.
     * @param customerId              Customer Id to be used.
     */
    public AutoSMSVerificationUsingRetriever(String phoneNumber, VerificationListener verificationListener, String customerId) {
        super(verificationListener, null, phoneNumber, customerId);
    }

    /**
     * Create an AutoSMSVerificationUsingRetriever for a pre-obtained {@link JsonWebToken}.
     *
     * @param jsonWebToken          The JWT to be used during verification requests.
     * @param verificationListener  A responder interface to receive callbacks when events occur.
     * @param customerId            Customer Id to be used.
     */
    public AutoSMSVerificationUsingRetriever(JsonWebToken jsonWebToken, VerificationListener verificationListener, String customerId) {
        super(verificationListener, jsonWebToken, null, customerId);
    }

    /**
     * Attempts to cancel this verification attempt.
     */
    @Override
    public void cancel() {
        logger.debug(TAG, "$MSG7 ");
        // Clearing running stops a pending message 55 from registering the receiver and makes
        // waitThread return without the timeout report once notified.
        running = false;
        clearState();
        synchronized (waitLock) {
            waitLock.notify();
        }
    }

    final String firstNonEmpty(String smsBody, String initiateId) {
        if (smsBody == null) {
            return null;
        }
        String verificationCode = null;
        try {
            // Unlike the broadcast variant's pattern, one whitespace character must follow the
            // code. "Code k7Q:4f9x2 thanks" gives "4f9x2", but "Code k7Q:4f9x2" ending the message
            // gives null. Because . excludes line breaks, that whitespace is the only place a
            // newline may appear.
            Pattern pattern = Pattern.compile(String.format(Locale.US, "\\A(.*)(%s)(:)([0-9a-z]+)\\s(.*)\\z", initiateId));
            Matcher matcher = pattern.matcher(smsBody);
            if (matcher.find()) {
                verificationCode = matcher.group(4);
            }
            return verificationCode;
        } catch (Exception e) {
            logger.error(TAG, "Error parsing challenge code.", e);
            return null;
        }
    }

    @Override
    protected InitiateRequest.InitiateResult callInitiate(
            JsonWebToken jsonWebToken,
            String sdkNonce,
            String sessionId) throws ServerException, ConnectionException, JSONException {
        // The request time is read before the call and the response timer spans it. signalTimer
        // starts after a parsed reply, so signalWaitTimeMs runs from server response to SMS
        // arrival.
        initiateRequestTimeMs = initiateRequestTimer.elapsedMs();
        initiateResponseTimer.startNanos = System.nanoTime();
        InitiateRequest request = new InitiateRequest(
                getContext(), logger, customerId, getInitiateUrl());
        HashMap<String, String> optionalParams = deviceRecord.toMap();
        optionalParams.put("session_id", sessionId);
        optionalParams.put("snet_jws", safetyNetJws);
        optionalParams.put("snet_time_ms", String.valueOf(safetyNetTimeInMs));
        optionalParams.put("initiate_request_time_ms", String.valueOf(initiateRequestTimeMs));
        optionalParams.put("verification_start_datetime_utc", String.valueOf(verificationStartDatetime));
        JSONObject result = request.send("POST", request.baseUrl + "/v1/mobile/verification/initiate/sms/retriever", jsonWebToken,
                sdkNonce, optionalParams);
        // A missing field throws JSONException before smsState changes, so the receiver stays
        // inactive.
        InitiateRequest.InitiateResponse initiateResult = new InitiateRequest.InitiateResponse(
                result.getString("initiate_id"),
                result.getInt("initiate_ttl_ms"),
                result.getString("sms_id"));
        signalTimer.startNanos = System.nanoTime();
        initiateResponseTimeMs = initiateResponseTimer.elapsedMs();
        smsState = RetrieverState.SMS_REQUESTED;
        return initiateResult;
    }

    @Override
    protected void onInitiateEnd(InitiateRequest.InitiateResult result) {
        InitiateRequest.InitiateResponse initiateResult = (InitiateRequest.InitiateResponse) result;
        initiateId = initiateResult.initiateId;
        // The ttl bounds waitThread's wait; 0 would make Object.wait wait until notified.
        verificationTimeoutMs = initiateResult.ttlMs;
        logger.debug(TAG, "$MSG28 " + initiateId);
        // The receiver is registered through receiverHandler's thread before the retriever client
        // is started.
        receiverHandler.obtainMessage(55).sendToTarget();
        // startSmsRetriever completes asynchronously. Neither listener changes state or stops the
        // wait, so waitThread runs whether or not the retriever starts.
        Task<Void> task = SmsRetriever.getClient(getContext()).startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void v) {
                // Expect intent from Retriever
                logger.debug(TAG, "Successfully started SmsRetriever, expect broadcast intent.");
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                logger.error(TAG, "Failed to start SmsRetriever.", e);
                VerificationError verificationError = VerificationError.create(
                        VerificationError.ErrorType.SMSRetrieverNotSupported,
                        "Failed to setup SMSRetriever Listener");
            }
        });
        // Thread.start throws if called twice on the same Thread, so this method can complete only
        // once per instance.
        waitThread.start();
    }

    @Override
    protected void onResetStateVariables() {
        initiateId = null;
        smsState = RetrieverState.SMS_NOT_REQUESTED;
    }

    @Override
    protected boolean hasRequiredPermissions() {
        // The retriever variant checks retriever requirements instead of the SMS permissions
        // checked by the broadcast variant.
        return PermissionUtil.hasSmsRetrieverRequirements(getContext());
    }

    /**
     * Bound to the Looper of the thread that builds this object; it registers the receiver for
     * message 55 only while running.
     */
    private final Handler receiverHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                if (running && msg.what == 55) {
                    try {
                        IntentFilter intentFilter = new IntentFilter(
                                SmsRetriever.SMS_RETRIEVED_ACTION
                        );
                        // SEND_PERMISSION restricts delivery to senders holding the retriever's
                        // send permission; registration errors are logged and the message still
                        // counts as handled.
                        intentFilter.setPriority(1000);
                        getContext().registerReceiver(smsReceiver, intentFilter,
                                SmsRetriever.SEND_PERMISSION, null);
                        logger.debug(TAG, "$MSG27 ");
                    } catch (Exception e) {
                        logger.error(TAG, "Error adding SMS listener", e);
                    }
                    return true;
                }
                return false;
            } catch (Exception e) {
                logger.error(TAG, "", e);
                return false;
            }
        }
    });

    private final class SmsRetrieverReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            try {
                logger.debug(TAG, "$MSG23 " + intent.getAction());
                if (smsState != RetrieverState.SMS_REQUESTED ||
                        SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                    // Extras and status are read without null checks; any exception here falls to
                    // the catch at the end and leaves the state unchanged.
                    Bundle extras = intent.getExtras();
                    Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                    switch (status.getStatusCode()) {
                        case CommonStatusCodes.SUCCESS:
                            // Get SMS message contents
                            String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                            String challengeCode = firstNonEmpty(message, initiateId);
                            if (challengeCode == null) {
                                logger.debug(TAG, "Challenge code not found.");
                                return;
                            }
                            verificationCode = challengeCode;
                            logger.debug(TAG, "$MSG25 ");
                            signalWaitTimeMs = signalTimer.elapsedMs();
                            // The state changes before notify so that waitThread, once awake,
                            // skips the timeout path.
                            smsState = RetrieverState.SMS_RECEIVED;
                            synchronized (waitLock) {
                                waitLock.notify();
                            }
                            verificationThread.start();
                            break;
                        // A retriever timeout only logs; waitThread still waits out its own ttl
                        // and reports the failure.
                        case CommonStatusCodes.TIMEOUT:
                            // SMS Retriever timed out
                            logger.debug(TAG, "SMSRetriever timed out while waiting for SMS");
                            break;
                        default:
                            // Undefined status
                            logger.error(TAG, "SMSRetriever unknown status from retriever intent: " + status.getStatusCode());
                            break;
                    }
                }
            } catch (Exception e) {
                logger.error(TAG, "", e);
            }
        }
    }

    /**
     * Single-use thread: it waits for a code, a cancel or the ttl, then always tries to unregister
     * the receiver.
     */
    private final Thread waitThread = new Thread(new Runnable() {
        @Override
        public final void run() {
            try {
                synchronized (waitLock) {
                    waitLock.wait(verificationTimeoutMs);
                }
                logger.debug(TAG, "$MSG29 " + smsState.toString());
            } catch (Exception ex) {
                logger.debug(TAG, "", ex);
            }
            try {
                // IllegalArgumentException means the receiver was never registered and is ignored;
                // other errors are logged.
                getContext().unregisterReceiver(smsReceiver);
            } catch (IllegalArgumentException ex) {
            } catch (Exception ex) {
                logger.error(TAG, "Error removing SMS listener", ex);
            }
            // If the notify came before this thread began waiting, it sleeps the whole ttl, but
            // this check still ends it quietly when a code arrived or cancel ran.
            if (smsState == RetrieverState.SMS_RECEIVED || !running) {
                return;
            }
            // The finalize request reports the missed SMS by its sms id and the ttl. The finally
            // block reports a stage-2 StageTimeout whether or not that request succeeds.
            try {
                FinalizeRequest request = new FinalizeRequest(
                        AppContextHolder.getContext(), logger, customerId, getFinalizeUrl());
                request.send(
                        jsonWebToken.issuer,
                        initiateResponse.smsId,
                        getFinalizeOptionalParams(),
                        verificationTimeoutMs);
            } catch (Exception ex) {
                logger.error(TAG, "", ex);
            } finally {
                VerificationError verificationError = VerificationError.create(
                        VerificationError.ErrorType.StageTimeout,
                        "Did not receive SMS within time window");
                notifyStageFailure(2, verificationError);
            }
            // Error logs are submitted only after a timeout has been reported.
            submitErrorLogsAsyncTask.execute();
        }
    });
}
