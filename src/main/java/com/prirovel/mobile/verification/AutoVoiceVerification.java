/*
 * Verifies a phone number by waiting for an incoming call whose number contains a server-issued
 * caller id followed by a five-character code. callInitiate posts the auto-voice initiate request,
 * stores the expected caller id and timeout, and creates the call controller. onInitiateEnd then
 * registers the call-state listener and starts the timeout thread. When a matching call rings, the
 * listener extracts the code, marks the call received, wakes the timeout thread through callLock
 * and starts verification on another thread. If the wait ends without a received call, the timeout
 * thread finalizes (the unknown-caller variant if a non-matching call rang) and reports a stage
 * failure.
 */
package com.prirovel.mobile.verification;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AutoVoiceVerification verifies a device through an incoming voice call whose caller id carries
 * the verification code. <br/>
 * This class doesn't need Context to initialize.
 *
 * AutoVoiceVerification List of permissions required:
 * <ul>
 *     <li>
 *         Manifest.permission.CALL_PHONE (dangerous permission)
 *     </li>
 *     <li>
 *         Manifest.permission.READ_PHONE_STATE (dangerous permission)
 *     </li>
 * </ul>
 * <br/>
 * To verify that these permissions are enabled before running the process,
 * use {@link PermissionUtil#getMissingAutoVoicePermissions(android.content.Context)} to get a list of missing permissions.
 * <br/>
 * Use {@link PermissionUtil#hasAutoVoicePermissions(android.content.Context)} to ensure all permissions are enabled.
 */
public class AutoVoiceVerification extends Verification {

    private static final String LOG_TAG = AutoVoiceVerification.class.getSimpleName();

    /**
     * Set from the initiate response's caller_id field; an incoming number
     * must contain this value to count as the expected call.
     */
    private String expectedCallerId;
    /**
     * Number of the last ringing call that did not contain the expected caller id; it is sent as
     * unknown_caller_id on timeout and may be null when that call had no number.
     */
    private String callerId;
    /**
     * Created in callInitiate, so it is null until an initiate request succeeds; only cancel
     * checks for null before using it.
     */
    private CallFlowController callController;
    /**
     * Goes from CALL_NOT_REQUESTED to CALL_REQUESTED after initiate, then to CALL_RECEIVED once a
     * matching call yields a code. Only CALL_REQUESTED lets the listener act on ringing calls, and
     * CALL_RECEIVED makes the timeout thread return early and makes cancel refuse.
     */
    private CallState callState = CallState.CALL_NOT_REQUESTED;
    /**
     * Monitor the timeout thread waits on; the listener notifies it when the code arrives and
     * cancel notifies it, ending the wait before the timeout.
     */
    private final Object callLock = new Object();

    /**
     * Selects the unknown-caller finalize endpoint when the timeout thread gives up.
     */
    private boolean callerMismatch = false;
    /**
     * True from code extraction until the next non-ringing state, at which point the listener
     * unregisters itself.
     */
    private boolean codeReceived = false;

    private enum CallState {
        CALL_NOT_REQUESTED,
        CALL_REQUESTED,
        CALL_RECEIVED
    }

    /**
     * Should be called from your app.
     *
     * @param phoneNumber     The phone number you'd like to verify.
     * @param listener        A callback for notifying the result of the verification.
     * @param customerId      The customer id.
     */
    public AutoVoiceVerification(String phoneNumber, VerificationListener listener, String customerId){
        super(listener, null, phoneNumber, customerId);
    }

    public AutoVoiceVerification(JsonWebToken jsonWebToken, VerificationListener listener, String customerId){
        super(listener, jsonWebToken, null, customerId);
    }

    /**
     * Returns the code as the five characters that follow the expected caller id, or null when
     * callerId is null or nothing matches.
     */
    final String firstNonEmpty(String callerId, String callerIdFromInitiate) {
        String code = null;
        int requiredCodeLength = 5;
        if (callerId != null) {
            // The caller id is inserted into the pattern as regex, not as literal text, and only
            // digits and lowercase letters are accepted for the code. For example, prefix "999"
            // with "99912345" gives "12345", with "9991234" gives null (only four characters
            // follow), and with "999ABCDE" gives null.
            String regexPattern = String.format(Locale.US, "\\A(.*)(%s)([0-9a-z]{%s})(.*)\\z", callerIdFromInitiate, requiredCodeLength);
            try {
                Pattern p = Pattern.compile(regexPattern);
                Matcher m = p.matcher(callerId);
                // Because of \A and \z, find must cover the whole string, and the greedy first
                // group makes the last qualifying occurrence of the prefix win.
                if (m.find()) {
                    code = m.group(3);
                }
            } catch (Exception e) {
                // Covers a pattern that fails to compile, such as a prefix with an unbalanced "(";
                // the method then returns null.
                logger.error(LOG_TAG, "", e);
            }
        }
        return code;
    }

    /**
     * Resets the per-attempt state; callerId and callController keep their values.
     */
    @Override
    protected void onResetStateVariables() {
        this.expectedCallerId = null;
        this.callState = CallState.CALL_NOT_REQUESTED;
        this.callerMismatch = false;
        this.codeReceived = false;
    }

    @Override
    protected InitiateRequest.InitiateResult callInitiate(JsonWebToken jsonWebToken, String countryCode, String phoneNumber)
            throws ServerException, ConnectionException, JSONException {
        initiateRequestTimeMs = initiateRequestTimer.elapsedMs();

        initiateResponseTimer.startNanos = System.nanoTime();

        InitiateRequest initiateRequest = new InitiateRequest(getContext(), logger, customerId, getInitiateUrl());

        HashMap<String, String> optionalParams = deviceRecord.getParams();
        optionalParams.put("session_id", phoneNumber);
        optionalParams.put("snet_jws", safetyNetJws);
        optionalParams.put("snet_time_ms", String.valueOf(safetyNetTimeInMs));
        optionalParams.put("initiate_request_time_ms", String.valueOf(initiateRequestTimeMs));

        optionalParams.put("verification_start_datetime_utc", String.valueOf(verificationStartDatetime));

        // A missing initiate_id, initiate_ttl_ms, caller_id or auto_verification_method makes
        // getString or getInt throw JSONException, which propagates before any of the state below
        // is set.
        JSONObject resp = initiateRequest.send("POST", initiateRequest.baseUrl + "/v1/mobile/verification/initiate/voice/auto", jsonWebToken, countryCode, optionalParams);

        InitiateRequest.AutoInitiateResult initiateResult = new InitiateRequest.AutoInitiateResult(
                resp.getString("initiate_id"),
                resp.getInt("initiate_ttl_ms"),
                resp.getString("caller_id"),
                resp.getString("auto_verification_method")
        );

        // The signal timer starts only after the response is parsed, so signalWaitTimeMs measures
        // just the wait for the call.
        signalTimer.startNanos = System.nanoTime();
        initiateResponseTimeMs = initiateResponseTimer.elapsedMs();

        this.callState = CallState.CALL_REQUESTED;
        this.expectedCallerId = resp.getString("caller_id");
        // If this is 0, callLock.wait in the timeout thread has no time limit.
        this.verificationTimeoutMs = initiateResult.verificationTimeoutMs;

        this.callController = new DefaultCallFlowController(getContext(), logger);

        return initiateResult;
    }

    /**
     * Receives the call state changes of incoming phone calls.
     */
    private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            try {
                logger.info(LOG_TAG, String.format(Locale.US, "Incoming call with caller id \"%s\" and state \"%d\".", incomingNumber, state));

                //Once the code was received, stop listening as soon as the call is no longer ringing.
                if(codeReceived && state != TelephonyManager.CALL_STATE_RINGING) {
                    codeReceived = false;
                    logger.info(LOG_TAG, "$MSG43");
                    telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
                    return;
                }

                // Off-hook is passed to the call controller whatever the callState or caller id.
                if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    callController.onOffHook();
                    return;
                }

                // The raw incoming number is checked with contains, but the code is then extracted
                // from the normalized form.
                if (state == TelephonyManager.CALL_STATE_RINGING
                        && callState == CallState.CALL_REQUESTED
                        && incomingNumber != null
                        && incomingNumber.contains(expectedCallerId)) {
                    String callerIdFromPhoneCall = normalizePhoneNumber(incomingNumber);

                    logger.info(LOG_TAG, "$MSG44 " + incomingNumber);
                    logger.info(LOG_TAG, "$MSG45 " + callerIdFromPhoneCall);
                    logger.info(LOG_TAG, "$MSG46 " + expectedCallerId);

                    // A null code only logs and leaves callState at CALL_REQUESTED, so a later
                    // ringing call can still match.
                    String code = firstNonEmpty(callerIdFromPhoneCall, expectedCallerId);

                    if (code != null) {
                        // callState is set to CALL_RECEIVED before notify, so the woken timeout
                        // thread sees it and returns instead of finalizing.
                        verificationCode = code;
                        codeReceived = true;
                        signalWaitTimeMs = signalTimer.elapsedMs();
                        logger.info(LOG_TAG, "$MSG49 " + code);
                        callController.onCodeReceived();
                        callState = CallState.CALL_RECEIVED;

                        synchronized (callLock) {
                            callLock.notify();
                        }

                        // Finalizing is started from a separate thread
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                verificationThread.start();
                            }
                        }).start();
                    } else {
                        logger.info(LOG_TAG,
                                String.format("$MSG47 (%s, %s)",
                                        expectedCallerId,
                                        callerIdFromPhoneCall));
                    }
                } else if (state == TelephonyManager.CALL_STATE_RINGING
                        && callState == CallState.CALL_REQUESTED
                        && (incomingNumber == null || !incomingNumber.contains(expectedCallerId))) {
                    // Any other ringing call while a call is requested is recorded, including one
                    // with no number. A later one overwrites callerId, and the listener keeps
                    // listening.
                    callerMismatch = true;
                    callerId = incomingNumber;
                    signalWaitTimeMs = signalTimer.elapsedMs();
                }

            } catch (Exception e) {
                // Any exception, including one from a null callController, is logged and the
                // callback returns normally.
                logger.error(LOG_TAG, "Error during onCallStateChanged", e);
            }
        }
    };

    /**
     * This thread exists to block until a call is received or to handle a timeout when a call isn't received in time.
     */
    private final Thread timeoutThread = new Thread(new Runnable() {
        @Override
        public void run() {
            try {
                synchronized (callLock) {
                    // The wait ends on timeout, on notify from the listener or cancel, or
                    // spuriously; what follows depends only on callState, not on why the wait
                    // ended.
                    callLock.wait(verificationTimeoutMs);
                }

                logger.info(LOG_TAG, "$MSG54 " + callState.toString());
            } catch (Exception e) {
                logger.info(LOG_TAG, "", e);
            }

            // A received call means the listener has already started verification, so no finalize
            // request or failure is sent.
            if (callState == CallState.CALL_RECEIVED) {
                return;
            }

            try {
                // Unregisters the listener and stops the controller before finalizing, so later
                // calls no longer reach the listener.
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
                callController.stop();

                FinalizeRequest finalizeRequest = new FinalizeRequest(
                        AppContextHolder.getContext(),
                        logger,
                        customerId,
                        getFinalizeUrl());
                // The unknown-caller endpoint gets the usual finalize parameters plus the
                // mismatched number; otherwise the default finalize send is used.
                if (callerMismatch) {
                    JSONObject resp = finalizeRequest.send(
                            "POST",
                            finalizeRequest.baseUrl + "/v1/mobile/verification/finalize/voice/unknown",
                            jsonWebToken.issuer,
                            initiateResponse.token,
                            null,
                            getFinalizeOptionalParams(callerId),
                            verificationTimeoutMs);
                    // getBoolean throws JSONException if "ok" is absent, and the catch below logs
                    // it like any other failure.
                    new FinalizeRequest.FinalizeResponse(resp.getBoolean("ok"));
                } else {
                    finalizeRequest.send(
                            jsonWebToken.issuer,
                            initiateResponse.token,
                            getFinalizeOptionalParams(),
                            verificationTimeoutMs);
                }
            } catch (Exception e) {
                logger.error(LOG_TAG, "", e);
            } finally {
                // Runs whether finalizing succeeded or threw, and also after a cancel, because
                // cancel proceeds only when no call was received. So every outcome other than a
                // received call reports the stage 2 timeout and clears state.
                logger.info(LOG_TAG, "$MSG55");
                VerificationError error = VerificationError.create(VerificationError.ErrorType.StageTimeout, "Did not receive call within time window");
                notifyStageFailure(2, error);
                clearState();
            }
        }
    });

    @Override
    protected void onInitiateEnd(InitiateRequest.InitiateResult result) {
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        // timeoutThread is a final field and a Thread can be started only once, so a second
        // onInitiateEnd on the same instance throws IllegalThreadStateException.
        timeoutThread.start();
    }

    @Override
    protected boolean hasRequiredPermissions() {
        // Requires CALL_PHONE and READ_PHONE_STATE, as listed in PermissionUtil.
        return PermissionUtil.hasAutoVoicePermissions(getContext());
    }

    @Override
    public void cancel() {
        logger.info(LOG_TAG, "$MSG7");

        // Cancellation is honoured until the call with the code has been received.
        boolean safeToCancel = callState != CallState.CALL_RECEIVED;

        if (safeToCancel) {
            // Notifying callLock afterwards ends the timeout thread's wait, and that thread then
            // finalizes and reports the failure.
            this.running = false;
            clearState();

            if (callController != null) {
                // callController is null if cancel comes before callInitiate has finished.
                callController.stop();
            }

            synchronized (callLock) {
                callLock.notify();
            }
        } else {
            logger.info(LOG_TAG, "cancellation requested, but the phone call has already been received");
            // Only the cancel request flag is reset; running, the listener and the controller are
            // left as they are.
            verificationFlags.cancelRequested = false;
        }
    }

    /**
     * Extends the base finalize parameters with unknown_caller_id for the unknown-caller endpoint.
     */
    protected HashMap<String, String> getFinalizeOptionalParams(String callerId){
        HashMap<String, String> optionalParams = super.getFinalizeOptionalParams();
        optionalParams.put("unknown_caller_id", callerId);
        return optionalParams;
    }
}
