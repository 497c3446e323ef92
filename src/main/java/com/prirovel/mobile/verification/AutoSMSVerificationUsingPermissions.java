/*
 * Runs the SMS step of a phone verification by reading the incoming text message from a
 * high-priority SMS broadcast receiver. callInitiate asks the server to send the SMS and records
 * the initiate timings. onInitiateEnd then stores the returned initiate id and time-to-live, posts
 * message 55 so the handler registers the receiver, and starts waitThread. When a matching SMS
 * arrives, the receiver pulls out the code after "<initiateId>:", stores it in verificationCode,
 * wakes waitThread through waitLock and starts verificationThread. If no code arrives in time,
 * waitThread unregisters the receiver, sends a finalize request and reports a stage-2 timeout;
 * cancel wakes the same thread early.
 */
package com.prirovel.mobile.verification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsMessage;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoSMSVerificationUsingPermissions extends Verification {
    private static final String TAG = AutoSMSVerificationUsingPermissions.class.getSimpleName();

    /**
     * The receiver accepts a message only in SMS_REQUESTED, and SMS_RECEIVED tells waitThread not
     * to report a timeout.
     */
    private enum SmsState {
        SMS_NOT_REQUESTED, SMS_REQUESTED, SMS_RECEIVED
    }

    /**
     * Monitor shared by three parties: waitThread waits on it for at most the time-to-live, and
     * the receiver and cancel notify it to end that wait early.
     */
    private final Object waitLock = new Object();
    private final SmsBroadcastReceiver smsReceiver = new SmsBroadcastReceiver();
    private String initiateId;
    private SmsState smsState = SmsState.SMS_NOT_REQUESTED;
    private static final String smsReceivedAction;

    static {
        // Set once when the class loads: before KitKat the action string is written out, and from
        // KitKat on the Telephony constant is used. The intent filter and the action check in
        // onReceive both use this same value.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            smsReceivedAction = "android.provider.Telephony.SMS_RECEIVED";
        } else {
            smsReceivedAction = android.provider.Telephony.Sms.Intents.SMS_RECEIVED_ACTION;
        }
    }

    /**
     * Create an AutoSMSVerification for a given phone number. AutoSMSVerification
     * registers an Android BroadcastReceiver to automatically capture the incoming SMS
     * which in turn triggers the auto entry of the verification code.
     *
     * @param phoneNumber             The phone number to verify (e.g. "206-555-1234").
     * @param verificationListener    A responder interface to receive callbacks when events occur.
     * @param customerId              Customer Id to be used.
     */
    public AutoSMSVerificationUsingPermissions(String phoneNumber, VerificationListener verificationListener, String customerId) {
        super(verificationListener, null, phoneNumber, customerId);
    }

    /**
     * Create an AutoSMSVerification for a pre-obtained {@link JsonWebToken}.
     *
     * @param jsonWebToken          The JWT to be used during verification requests.
     * @param verificationListener  A responder interface to receive callbacks when events occur.
     * @param customerId            Customer Id to be used.
     */
    public AutoSMSVerificationUsingPermissions(JsonWebToken jsonWebToken, VerificationListener verificationListener, String customerId) {
        super(verificationListener, jsonWebToken, null, customerId);
    }

    /**
     * A Handler built without a Looper argument binds to the Looper of the thread that constructs
     * this object, so registration runs on that thread. Only message 55 is handled, and nothing is
     * registered once running is false.
     */
    private final Handler receiverHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                if (running && msg.what == 55) {
                    try {
                        IntentFilter intentFilter = new IntentFilter(smsReceivedAction);
                        // Priority 1000 puts this receiver ahead of lower-priority receivers for
                        // the ordered SMS broadcast, which lets abortBroadcast in onReceive stop
                        // later delivery. BROADCAST_SMS limits delivery to senders that hold that
                        // permission.
                        intentFilter.setPriority(1000);
                        getContext().registerReceiver(smsReceiver, intentFilter,
                                android.Manifest.permission.BROADCAST_SMS, null);
                        logger.debug(TAG, "$MSG27 ");
                    } catch (Exception e) {
                        logger.error(TAG, "Error adding SMS listener", e);
                    }
                    // Returns true even if registration threw; waitThread later ignores the
                    // IllegalArgumentException that unregistering an unregistered receiver raises.
                    return true;
                }
                return false;
            } catch (Exception e) {
                logger.error(TAG, "", e);
                return false;
            }
        }
    });

    @Override
    protected InitiateRequest.InitiateResult callInitiate(
            JsonWebToken jsonWebToken,
            String sdkNonce,
            String sessionId) throws ServerException, ConnectionException, JSONException {
        // Order of timing steps: the request time is read before the network call, the response
        // timer spans the call, and signalTimer starts only after a parsed response, so
        // signalWaitTimeMs covers server reply to SMS arrival.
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
        JSONObject result = request.send("POST", request.baseUrl + "/v1/mobile/verification/initiate/sms/auto", jsonWebToken,
                sdkNonce, optionalParams);
        // getString and getInt throw JSONException on a missing field, so smsState stays
        // SMS_NOT_REQUESTED and the receiver keeps ignoring broadcasts.
        InitiateRequest.InitiateResponse initiateResult = new InitiateRequest.InitiateResponse(
                result.getString("initiate_id"),
                result.getInt("initiate_ttl_ms"),
                result.getString("sms_id"));
        signalTimer.startNanos = System.nanoTime();
        initiateResponseTimeMs = initiateResponseTimer.elapsedMs();
        smsState = SmsState.SMS_REQUESTED;
        return initiateResult;
    }

    @Override
    protected void onInitiateEnd(InitiateRequest.InitiateResult result) {
        InitiateRequest.InitiateResponse initiateResult = (InitiateRequest.InitiateResponse) result;
        initiateId = initiateResult.initiateId;
        // The server's ttl becomes the wait limit for waitThread; a ttl of 0 makes Object.wait
        // block until notified.
        verificationTimeoutMs = initiateResult.ttlMs;
        logger.debug(TAG, "$MSG28 " + initiateId);
        // Registration is posted before waitThread starts. waitThread is a single Thread object,
        // and Thread.start throws if it is called twice, so this method can finish only once per
        // instance.
        receiverHandler.obtainMessage(55).sendToTarget();
        waitThread.start();
    }

    @Override
    protected boolean hasRequiredPermissions() {
        return PermissionUtil.hasAutoSmsPermissions(getContext());
    }

    private final class SmsBroadcastReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            try {
                logger.debug(TAG, "$MSG23 " + intent.getAction());
                // Drops broadcasts that arrive before the initiate response or after a code was
                // taken, and any other action.
                if (smsState != SmsState.SMS_REQUESTED ||
                        !intent.getAction().equals(smsReceivedAction)) {
                    return;
                }
                String smsBody = extractSmsBody(intent.getExtras());
                // Example: with initiateId "k7Q" and body "Code k7Q:4f9x2", the code is "4f9x2"; a
                // body without that prefix gives null and the receiver keeps waiting for another
                // SMS.
                String challengeCode = firstNonEmpty(smsBody, initiateId);
                if (challengeCode == null) {
                    logger.debug(TAG, "Challenge code not found.");
                    return;
                }
                verificationCode = challengeCode;
                logger.debug(TAG, "$MSG25 ");
                signalWaitTimeMs = signalTimer.elapsedMs();
                // Ends the ordered broadcast, so receivers of lower priority do not get this SMS.
                abortBroadcast();
                // The state is set before notify so that waitThread, once awake, sees SMS_RECEIVED
                // and skips the timeout path.
                smsState = SmsState.SMS_RECEIVED;
                synchronized (waitLock) {
                    waitLock.notify();
                }
                verificationThread.start();
            } catch (Exception e) {
                logger.error(TAG, "", e);
                return;
            }
        }
    }

    /**
     * Returns the display body only for a single-PDU message. A multi-part message, a null bundle
     * or any parse error gives null, which firstNonEmpty treats as "no code".
     */
    final String extractSmsBody(Bundle bundle) {
        try {
            if (bundle == null) {
                logger.debug(TAG, "SMS Bundle is null.");
                return null;
            }
            Object[] pdus = (Object[]) bundle.get("pdus");
            if (pdus == null || pdus.length != 1) {
                logger.debug(TAG, "$MSG26 ");
                return null;
            }
            SmsMessage message;
            // Below Android M the one-argument createFromPdu is used; from M on, the broadcast's
            // "format" extra is passed so the PDU is decoded in its own format.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                message = SmsMessage.createFromPdu((byte[]) pdus[0]);
            } else {
                String format = bundle.getString("format");
                message = SmsMessage.createFromPdu((byte[]) pdus[0], format);
            }
            String sender = message.getOriginatingAddress();
            String body = message.getDisplayMessageBody();
            // The body is masked as *** in the log, and only the sender is written.
            logger.debug(TAG, String.format("$MSG24 (%s, %s)", sender, "***"));
            return body;
        } catch (Exception e) {
            logger.error(TAG, "Error parsing SMS body.", e);
            return null;
        }
    }

    /**
     * Runs once per instance. It waits for a code, a cancel or the ttl, then always tries to
     * unregister the receiver before deciding the outcome.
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
            // IllegalArgumentException, thrown when the receiver is not registered, is ignored;
            // registration may have failed or been skipped.
            try {
                getContext().unregisterReceiver(smsReceiver);
            } catch (IllegalArgumentException ex) {
            } catch (Exception ex) {
                logger.error(TAG, "Error removing SMS listener", ex);
            }
            // A notify sent before this thread reached wait is lost, and the thread then sleeps
            // the full ttl. This state check still ends it quietly when a code was received or
            // cancel ran.
            if (smsState == SmsState.SMS_RECEIVED || !running) {
                return;
            }
            // Timeout path: the finalize request reports the missed SMS with its sms id and the
            // ttl, and the finally block reports a stage-2 StageTimeout even if that request
            // fails.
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
            // Error logs are submitted only on the timeout path, after the failure is reported.
            submitErrorLogsAsyncTask.execute();
        }
    });

    /**
     * Attempts to cancel this verification attempt.
     */
    @Override
    public void cancel() {
        // With running false, a pending message 55 registers nothing, and waitThread returns after
        // unregistering; the notify ends its wait at once.
        logger.debug(TAG, "$MSG7 ");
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
            // The pattern must span the whole body from \A to \z, and . does not match line
            // breaks, so a body with a newline never matches. Group 4 is the
            // lowercase-alphanumeric run right after "<initiateId>:". For example, "k7Q:ab12Z"
            // yields "ab12", and "k7Q:AB12" yields null.
            Pattern pattern = Pattern.compile(String.format(Locale.US, "\\A(.*)(%s)(:)([0-9a-z]+)(.*)\\z", initiateId));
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
    protected void onResetStateVariables() {
        // Resetting smsState makes the receiver ignore any broadcast that arrives until a new
        // initiate succeeds.
        initiateId = null;
        smsState = SmsState.SMS_NOT_REQUESTED;
    }
}
