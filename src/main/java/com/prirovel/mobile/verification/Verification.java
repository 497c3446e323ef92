/*
 * Drives a phone verification through stages on background threads. startAsync checks the SDK
 * level, permissions and token inputs on the calling thread. A worker thread then fetches a JWT
 * from jwtUrl when none was given, optionally requests a SafetyNet attestation, and reaches
 * runInitiate, which calls the subclass's initiate request and passes the result to onInitiateEnd.
 * The finalize request runs on verificationThread and ends with clearState and error-log
 * submission. Listener updates go only through dispatchMessage, and the running flag, token,
 * initiate result and timing fields are plain fields shared by all these threads.
 */
package com.prirovel.mobile.verification;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs the complete Mobile Verification flow. To start a verification,
 * call {@link #startAsync()}. Use {@link #setDebugLogging(boolean)} to enable
 * diagnostic logging for troubleshooting purposes.
 */
@SuppressWarnings("WeakerAccess")
public abstract class Verification extends AppContextHolder {
    /**
     * Endpoint environment for the requests.
     */
    public enum RestEndpoint {
        Global,
        China
    }

    private final static String TAG = Verification.class.getSimpleName();
    protected static final String MV_SDK_VERSION =
            "2.1.1";

    /**
     * Thrown by ensureActive when the running flag is false; it carries no data, so the catch that
     * receives it decides how the stop is reported.
     */
    private static final class NotRunningException extends Exception {
    }

    /**
     * Carries an error together with the stage it belongs to out of the request helpers, so one
     * catch in the caller can report the failure against that stage rather than the stage the
     * caller is in.
     */
    private static final class VerificationFailure extends Exception {
        private final VerificationError error;
        private final int stage;

        private VerificationFailure(VerificationError error, int stage) {
            this.error = error;
            this.stage = stage;
        }
    }

    protected SdkPreferences sharedPreferences;
    /**
     * Passed to the finalize request as its timeout in milliseconds; 30 * 1000 gives 30000.
     */
    protected long verificationTimeoutMs = 30 * 1000; // 30 seconds is default

    Logger logger;
    protected StopWatch initiateRequestTimer;
    protected StopWatch initiateResponseTimer;
    protected StopWatch signalTimer;
    protected StopWatch verificationTimer;
    protected SubmitErrorLogsAsyncTask submitErrorLogsAsyncTask;
    TelephonyManager telephonyManager;


    /**
     * Set by setSessionId and passed by requestInitiate as the third argument of callInitiate.
     */
    protected String sessionId = null;
    protected String verificationStartDatetime;
    /**
     * Either supplied to the constructor or fetched from jwtUrl by the worker thread; clearState
     * drops it only when jwtUrl is set, so a caller-supplied token is kept between runs.
     */
    protected JsonWebToken jsonWebToken = null;
    protected String jwtUrl = null;
    protected String phoneNumber = null;
    protected boolean isSafetyNetEnabled = false;
    protected String customerId = null;
    protected long initiateRequestTimeMs;
    protected long initiateResponseTimeMs;
    protected long signalWaitTimeMs;
    protected long safetyNetTimeInMs;
    protected VerificationFlags deviceRecord;
    protected InitiateRequest.InitiateResult initiateResponse;
    protected String verificationCode;
    ListenerHandler listenerHandler; // package-private
    /**
     * Replaced by setRestEndpoint; getInitiateUrl and getFinalizeUrl read it at call time, while
     * the RestClient built in the constructor receives the value current at construction.
     */
    protected String baseUrl = "https://rest-mobile.example";
    /**
     * Boxed flag read by isActive; each worker thread sets it true as it starts, and clearState
     * and the end of finalize set it false.
     */
    protected Boolean running = false;
    /**
     * Attestation result from the SafetyNet callback; null when attestation failed or was not
     * requested.
     */
    protected String safetyNetJws = null;

    /**
     * Both outcomes continue to initiate on a new thread, so a failed attestation does not stop
     * the verification; it only leaves safetyNetJws null and still records the duration.
     */
    private SafetyNet.Callback safetyNetCallback = new SafetyNet.Callback() {
        @Override
        public void onSuccess(String safetyNetJws, long duration) {
            logger.debug(TAG, String.format(Locale.US,
                    "safetyNetCallback.onSuccess() - duration: %d", duration));

            // Qualified with Verification.this because the parameter of the same name shadows the
            // field.
            Verification.this.safetyNetJws = safetyNetJws;
            safetyNetTimeInMs = duration;

            try {
                Thread runInitiateThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Set on this new thread because runInitiate begins with ensureActive,
                        // which throws unless the flag is true.
                        running = true;
                        runInitiate();
                    }
                });
                runInitiateThread.start();
            } catch (Exception e) {
                logger.error(TAG, "", e);
                notifyStageFailure(VerificationStage.INITIATE,
                        VerificationError.create(VerificationError.ErrorType.Unknown));
            }
        }

        @Override
        public void onError(String error, long duration) {
            logger.error(TAG, String.format(Locale.US,
                    "safetyNetCallback.onError() - error: %s, duration: %d", error, duration));

            // Cleared so the field holds only this attempt's outcome.
            Verification.this.safetyNetJws = null;
            safetyNetTimeInMs = duration;

            try {
                Thread runInitiateThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        running = true;
                        runInitiate();
                    }
                });
                runInitiateThread.start();
            } catch (Exception e) {
                logger.error(TAG, "", e);
                notifyStageFailure(VerificationStage.INITIATE,
                        VerificationError.create(VerificationError.ErrorType.Unknown));
            }
        }
    };

    /**
     * Creates a Mobile Verification instance.
     *
     * @param listener
     *        Listener for verification events.
     * @param jsonWebToken
     *        JSON Web Token.
     * @param jwtUrl
     *        JSON Web Token URL.
     * @param phoneNumber
     *        Phone number to verify.
     * @throws IllegalArgumentException if both jwtUrl and jsonWebToken are null
     */
    Verification(VerificationListener listener,
                 JsonWebToken jsonWebToken, String jwtUrl, String phoneNumber) {
        // Only requires that one source of the token exists; an empty jwtUrl passes here and is
        // rejected later in startAsync.
        if (jwtUrl == null && jsonWebToken == null) {
            throw new IllegalArgumentException("jwtUrl and jsonWebToken cannot both be null.");
        }

        // The same debug log file feeds the logger and is handed to SubmitErrorLogsAsyncTask,
        // which verificationThread executes after finalize.
        DebugLogFile debugLogFile = new DebugLogFile(sessionId);

        DeviceIdentity deviceIdentity = DeviceIdentity.getInstance(getContext());
        FileLogger fileLogger = new FileLogger(deviceIdentity);

        this.logger = new DefaultLogger(debugLogFile, fileLogger);
        logger.putMetadata("session_id", sessionId);

        this.telephonyManager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        RestClient restClient = new RestClient(getContext(), logger, baseUrl);
        this.submitErrorLogsAsyncTask = new SubmitErrorLogsAsyncTask(debugLogFile, deviceIdentity, restClient);

        this.jsonWebToken = jsonWebToken;
        this.jwtUrl = jwtUrl;
        this.phoneNumber = phoneNumber;

        // Built here and built again on each startAsync, since clearState sets it to null.
        deviceRecord = new VerificationFlags(getContext(), logger);

        sharedPreferences = new SdkPreferences(getContext());

        listenerHandler = new ListenerHandler(getContext(), logger, listener);

        // All four timers exist before any run, so startAsync and getFinalizeOptionalParams can
        // use them without null checks.
        signalTimer = new StopWatch();
        verificationTimer = new StopWatch();
        initiateRequestTimer = new StopWatch();
        initiateResponseTimer = new StopWatch();
    }

    /**
     * Enable or disable diagnostic logging.
     *
     * @param enabled {@code true} to enable
     */
    public void setDebugLogging(boolean enabled) {
        logger.setDebugLogging(enabled);
    }

    /**
     * Enable or disable SafetyNet request. Defaults to {@code false}.
     *
     * @param enabled {@code true} to enable
     */
    public void setSafetyNetEnabled(boolean enabled) {
        isSafetyNetEnabled = enabled;
    }

    /**
     * Set endpoint environment.
     *
     * @param restEndpoint the endpoint environment.
     */
    public void setRestEndpoint(RestEndpoint restEndpoint) {
        // A null endpoint throws NullPointerException at the switch; the default branch catches
        // any constant without a case here.
        switch (restEndpoint) {
            case Global:
                baseUrl = "https://rest-mobile.example";
                break;
            case China:
                baseUrl = "https://rest-cn.example";
                break;
            default:
                throw new IllegalArgumentException("Unexpected endpoint: "
                        + restEndpoint.toString());
        }
    }

    /**
     * Set the session ID for this verification.
     *
     * @param sessionId
     *        Session ID.
     */
    @SuppressWarnings("SameParameterValue")
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    protected abstract void onResetStateVariables();

    protected abstract boolean hasRequiredPermissions();

    protected abstract InitiateRequest.InitiateResult callInitiate(
            JsonWebToken jsonWebToken,
            String phoneNumber,
            String CustomerId)
            throws ServerException, ConnectionException, JSONException;

    /**
     * Remove a leading '+', leading zeros and spaces.
     */
    static String normalizePhoneNumber(String phoneNumber) {
        // Works by index: skips one '+', then every '0', then copies the rest without spaces, e.g.
        // "+0044 20 7" becomes "44207". Any exception returns the input unchanged: null comes back
        // null, an empty string throws at the first charAt, and a string of only '+' and zeros
        // such as "+000" runs past its end. A leading space stops the zero skipping, so " 044"
        // becomes "044".
        try {
            int strPos = 0;

            if (phoneNumber.charAt(strPos) == '+') {
                ++strPos; //first "cut" leading plus sign
            }

            while (phoneNumber.charAt(strPos) == '0') {
                strPos++; // cut leading zeros
            }

            StringBuilder sb = new StringBuilder();
            while (strPos < phoneNumber.length()) {
                char c = phoneNumber.charAt(strPos++);
                if (c != ' ') {
                    sb.append(c);
                }
            }

            phoneNumber = sb.toString();
        } catch (Exception ignored) {
        }

        return phoneNumber;
    }

    /**
     * This is the background posting of messages to the given listener.
     */
    final void dispatchMessage(
            int messageId, int stage, VerificationError verificationError) {
        // Non-error messages are posted only while running; errors are posted regardless, so setup
        // failures reported before a worker thread sets the flag still reach the listener. Nothing
        // is posted until startAsync enables the handler.
        if (isActive() || verificationError != null) {
            if (listenerHandler != null && listenerHandler.enabled) {
                // The message carries messageId, the stage, -1 as its second int, and the error
                // object, which is null for start and completion messages.
                listenerHandler
                        .obtainMessage(messageId, stage, -1, verificationError)
                        .sendToTarget();
            }
        }
    }

    /**
     * Message id 46 marks a stage start; notifyStageComplete uses 44 and notifyStageFailure uses
     * 45.
     */
    private void notifyStageStarted(int stage) {
        dispatchMessage(46, stage, null);
    }

    final void notifyStageComplete(int stage) {
        dispatchMessage(44, stage, null);
    }

    final void notifyStageFailure(int stage, VerificationError error) {
        String message = "notifyListenerOnStageFailure: " + error.toString();
        dispatchMessage(45, stage, error);
    }

    /**
     * Begin MobileVerification in a background thread.
     */
    public void startAsync() throws IllegalStateException {

        // The flag is set by the worker thread started below, not by this method.
        if (isActive()) {
            throw new IllegalStateException("Verification is already running.  Call cancel() " +
                    "to stop the current run");
        }

        try {
            // Records the start time in UTC with millisecond precision; clearState resets it to an
            // empty string.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            this.verificationStartDatetime = dateFormat.format(new Date());
            String datetimeMessage = "Datetime of verification start: " + this.verificationStartDatetime;

            // Both timers share the start instant; getFinalizeOptionalParams later reads
            // verificationTimer's elapsed time.
            verificationTimer.startNanos = System.nanoTime();
            initiateRequestTimer.startNanos = System.nanoTime();

            // Enabled before the checks below so their failures can be dispatched.
            listenerHandler.enabled = true;
            // API level 16 is the lowest accepted; older devices fail at SETUP and no thread is
            // started.
            if (Build.VERSION.SDK_INT < 16) {
                String errorMessage = String.format(Locale.US,
                        "Android SDK version %d is not supported.  Minimum version is %d.",
                        Build.VERSION.SDK_INT, 16);
                notifyStageFailure(VerificationStage.SETUP,
                        VerificationError.create(VerificationError.ErrorType.UnsupportedAndroidVersion));
                return;
            }

            //verify that we have required Android permissions before we go any further
            if (!hasRequiredPermissions()) {
                String message = "Missing required permissions to perform verification."
                        + " isActive: " + isActive();
                notifyStageFailure(VerificationStage.SETUP,
                        VerificationError.create(VerificationError.ErrorType.
                                MissingVerificationRequirements));
                return;
            }

            // This throw is caught by this method's outer catch and reported as an Unknown SETUP
            // failure, so it does not reach the caller.
            if (jsonWebToken == null && (jwtUrl == null || jwtUrl.isEmpty())) {
                throw new IllegalArgumentException("jwtUrl and jsonWebToken are both null or empty.");
            }

            listenerHandler.enabled = true;

            // Rebuilt for every run because clearState nulls deviceRecord; its metadata is copied
            // into the logger so later log lines carry it.
            deviceRecord = new VerificationFlags(getContext(), logger);
            Map<String, String> deviceRecordMap = deviceRecord.getMetadata();
            for (Map.Entry<String, String> elem : deviceRecordMap.entrySet()) {
                logger.putMetadata(elem.getKey(), elem.getValue());
            }

            Thread verificationManagerThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Each ensureActive below throws NotRunningException once the flag is cleared,
                    // for instance by clearState; that exception falls into the generic catch and
                    // is reported as an Unknown INITIATE failure.
                    running = true;
                    try {
                        ensureActive();

                        logger.debug(TAG, "#RUN_START");
                        logger.debug(TAG, deviceRecord.getParams().toString());

                        // A token is fetched only when none was passed in or clearState dropped
                        // the fetched one, and the REQUEST_TOKEN stage is reported only in that
                        // case.
                        if (jsonWebToken == null) {
                            notifyStageStarted(VerificationStage.REQUEST_TOKEN);

                            // Requesting JWT
                            jsonWebToken = requestJsonWebToken();
                            notifyStageComplete(VerificationStage.REQUEST_TOKEN);

                            ensureActive();
                        }

                        // The token's issuer becomes customerId, which the finalize request is
                        // built with.
                        customerId = jsonWebToken.issuer;
                        logger.putMetadata("jwt", jsonWebToken.toString());
                        logger.putMetadata("customer_id", customerId);
                        notifyStageStarted(VerificationStage.INITIATE);

                        // With SafetyNet on, this thread ends after requesting attestation with a
                        // fresh random UUID nonce, and the callback's thread continues with
                        // runInitiate; otherwise initiate runs on this thread.
                        if (isSafetyNetEnabled) {
                            try {
                                final SafetyNetWrapper safetyNetWrapper = new SafetyNetWrapper(getContext(), logger, safetyNetCallback);

                                String nonce = UUID.randomUUID().toString();
                                safetyNetWrapper.requestAttestation(nonce);
                            } catch (Exception e) {
                                logger.error(TAG, "", e);
                                // Any failure while creating or sending the attestation request is
                                // reported as an Unknown INITIATE failure, and initiate is not
                                // run.
                                throw new VerificationFailure(VerificationError.create(VerificationError.ErrorType.Unknown), VerificationStage.INITIATE);
                            }
                        } else {
                            runInitiate();
                        }

                    } catch (VerificationFailure ve) {
                        // Stage and error come from the helper that failed, e.g. REQUEST_TOKEN
                        // with JWTServerConnectionFailed when the JWT server throws
                        // ServerException.
                        notifyStageFailure(ve.stage, ve.error);
                    } catch (Exception e) {
                        logger.error(TAG, "", e);
                        notifyStageFailure(VerificationStage.INITIATE,
                                VerificationError.create(VerificationError.ErrorType.Unknown));
                    }
                }
            });

            verificationManagerThread.start();
        } catch (Exception e) {
            // Catches failures on the calling thread only, including the IllegalArgumentException
            // above; the worker thread reports its own failures through its catches.
            logger.error(TAG, "Unknown error during startAsync()", e);
            notifyStageFailure(VerificationStage.SETUP,
                    VerificationError.create(VerificationError.ErrorType.Unknown));
        }
    }

    /**
     * @return {@code true} if verification in progress or {@code false} otherwise.
     */
    public boolean isActive() {
        return running;
    }

    private void ensureActive() throws NotRunningException {
        if (!isActive()) {
            throw new NotRunningException();
        }
    }

    final void clearState() {
        running = false;
        // A token given to the constructor is kept because there is no URL to fetch it again; a
        // fetched token is dropped so the next run fetches a new one.
        if (jwtUrl != null) {
            jsonWebToken = null;
        }
        verificationStartDatetime = "";
        deviceRecord = null;
        initiateResponse = null;
        safetyNetJws = null;
        safetyNetTimeInMs = 0;
        signalWaitTimeMs = 0;
        initiateRequestTimeMs = 0;
        initiateResponseTimeMs = 0;
        verificationCode = null;

        // Subclasses reset their own fields here, after the shared fields are cleared.
        onResetStateVariables();
    }

    /**
     * Cancel a running verification.
     */
    public abstract void cancel();

    private JsonWebToken requestJsonWebToken() throws VerificationFailure {
        // Every failure becomes a REQUEST_TOKEN VerificationFailure: ServerException gives
        // JWTServerConnectionFailed, JSONException and ConnectionException give
        // JWTServerBadResponse, the latter with its HTTP status, and any other exception gives
        // Unknown.
        try {
            JsonWebToken jsonWebToken = new JsonWebTokenRequest(
                    getContext(), logger)
                    .request(jwtUrl);
            if (jsonWebToken == null) {
                throw new VerificationFailure(VerificationError.create(VerificationError.ErrorType.JWTServerBadResponse,
                        "Got bad JSON response from JWT server: " + jwtUrl),
                        VerificationStage.REQUEST_TOKEN);
            }

            return jsonWebToken;

        } catch (ServerException se) {
            logger.debug(TAG, "$MSG9 " + jwtUrl, se);
            throw new VerificationFailure(VerificationError.create(VerificationError.ErrorType.JWTServerConnectionFailed,
                    "Failed to connect to JWT server: " + jwtUrl),
                    VerificationStage.REQUEST_TOKEN);
        } catch (JSONException je) {
            logger.debug(TAG, "$MSG10 " + jwtUrl, je);
            throw new VerificationFailure(VerificationError.create(VerificationError.ErrorType.JWTServerBadResponse,
                    "Got bad JSON response from JWT server: " + jwtUrl),
                    VerificationStage.REQUEST_TOKEN);
        } catch (ConnectionException ce) {
            logger.debug(TAG, "$MSG10 " + jwtUrl, ce);
            throw new VerificationFailure(VerificationError.create(VerificationError.ErrorType.JWTServerBadResponse,
                    ce.httpStatusCode, "Got bad HTTP response from JWT server: " + jwtUrl),
                    VerificationStage.REQUEST_TOKEN);
        } catch (Exception e) {
            logger.error(TAG, "", e);
            throw new VerificationFailure(VerificationError.create(VerificationError.ErrorType.Unknown),
                    VerificationStage.REQUEST_TOKEN);
        }
    }

    private InitiateRequest.InitiateResult requestInitiate() throws VerificationFailure {
        // Initiate failures become INITIATE-stage errors; a ConnectionException keeps the server's
        // numeric code, which VerificationError turns into a type through ErrorType.fromCode, e.g.
        // -9 becomes RateLimitExceeded and an unlisted code becomes Unknown.
        try {
            return callInitiate(jsonWebToken, phoneNumber, sessionId);
        } catch (ServerException se) {
            logger.debug(TAG, "$MSG16 ", se);
            throw new VerificationFailure(VerificationError.create(VerificationError.ErrorType.MVServerConnectionFailed),
                    VerificationStage.INITIATE);
        } catch (ConnectionException ce) {
            logger.debug(TAG, "$MSG16 ", ce);
            throw new VerificationFailure(VerificationError.create(ce.errorCode, ce.httpStatusCode),
                    VerificationStage.INITIATE);
        } catch (JSONException je) {
            logger.debug(TAG, "$MSG16 ", je);
            throw new VerificationFailure(VerificationError.create(VerificationError.ErrorType.MVServerBadResponse,
                    "Could not parse response from MobileVerification server", je),
                    VerificationStage.INITIATE);
        } catch (Exception e) {
            logger.error(TAG, "", e);
            throw new VerificationFailure(VerificationError.create(VerificationError.ErrorType.Unknown),
                    VerificationStage.INITIATE);
        }
    }

    private void runInitiate() {
        try {
            // Checked first because the SafetyNet path reaches here on a separate thread, after
            // attestation returns.
            ensureActive();

            // Requesting Initiate
            initiateResponse = requestInitiate();
            // Tags later log lines with the id returned by initiate.
            logger.putMetadata("initiate_id", initiateResponse.initiateId);
            notifyStageComplete(VerificationStage.INITIATE);

            // FINALIZE is reported as started before control passes to the subclass through
            // onInitiateEnd.
            notifyStageStarted(VerificationStage.FINALIZE);
            onInitiateEnd(initiateResponse);
        } catch (VerificationFailure ve) {
            notifyStageFailure(ve.stage, ve.error);
        } catch (Exception e) {
            logger.error(TAG, "", e);
            notifyStageFailure(VerificationStage.INITIATE,
                    VerificationError.create(VerificationError.ErrorType.Unknown));
        }
    }

    private static String firstNonEmpty(String str1, String str2) {
        // TextUtils.isEmpty treats null and "" alike, so an unset or empty override falls back to
        // str2.
        return TextUtils.isEmpty(str1) ? str2 : str1;
    }

    protected String getInitiateUrl() {
        // A non-empty TS_INITIATE_URL in the SDK preferences overrides baseUrl; otherwise the
        // endpoint chosen by setRestEndpoint is used.
        String testingUrl = sharedPreferences.sharedPreferences.getString("TS_INITIATE_URL", null);
        return firstNonEmpty(testingUrl, baseUrl);
    }

    protected String getFinalizeUrl() {
        // Same override rule as getInitiateUrl, with the key TS_FINALIZE_URL.
        String testingUrl = sharedPreferences.sharedPreferences.getString("TS_FINALIZE_URL", null);
        return firstNonEmpty(testingUrl, baseUrl);
    }

    protected HashMap<String, String> getFinalizeOptionalParams() {
        // Starts from the device parameters and adds timings: verification_time_ms is measured
        // when this method runs, while the signal wait and initiate response times are whatever
        // the fields hold, 0 after clearState.
        HashMap<String, String> params = deviceRecord.getParams();
        params.put("signal_wait_time_ms",
                Long.toString(signalWaitTimeMs));
        params.put("verification_time_ms",
                Long.toString(verificationTimer.getElapsedMs()));
        params.put("initiate_response_time_ms",
                Long.toString(initiateResponseTimeMs));
        return params;
    }

    protected abstract void onInitiateEnd(InitiateRequest.InitiateResult ir);

    /**
     * Runs the finalize stage in the background.
     */
    final Thread verificationThread = new Thread(new Runnable() {
        @Override
        public void run() {
            // Request errors are stored in error instead of thrown, so the flag check and the
            // single reporting step below handle every outcome.
            try {
                VerificationError error = null;
                try {
                    // finalize
                    FinalizeRequest finalizeRequest = new FinalizeRequest(
                            getContext(),
                            logger,
                            customerId,
                            getFinalizeUrl());
                    // The URL is the finalize base, override or baseUrl, plus the fixed finalize
                    // path; the issuer, initiate id and verificationCode identify the run, and
                    // verificationTimeoutMs bounds the request.
                    JSONObject response = finalizeRequest.send(
                            "POST",
                            finalizeRequest.baseUrl + "/v1/mobile/verification/finalize",
                            jsonWebToken.issuer,
                            initiateResponse.initiateId,
                            verificationCode,
                            getFinalizeOptionalParams(),
                            verificationTimeoutMs);
                    // A missing "ok" throws JSONException; a false value fails the stage.
                    new FinalizeRequest.FinalizeResponse(response.getBoolean("ok"));
                    if (!response.getBoolean("ok")) {
                        error = VerificationError.create(VerificationError.ErrorType.Unknown);
                    }
                } catch (ConnectionException e) {
                    logger.debug(TAG, "$MSG17 ", e);
                    // Keeps the server's numeric code, resolved to a type by ErrorType.fromCode.
                    error = VerificationError.create(e.errorCode, e.httpStatusCode);
                } catch (JSONException e) {
                    logger.debug(TAG, "$MSG17 ", e);
                    error = VerificationError.create(VerificationError.ErrorType.MVServerBadResponse, e);
                } catch (ServerException e) {
                    logger.debug(TAG, "$MSG17 ", e);
                    error = VerificationError.create(VerificationError.ErrorType.MVServerConnectionFailed);
                }

                // If the flag was cleared while the request ran, NotRunningException skips the
                // reporting below and reaches the outer catch, which reports an Unknown FINALIZE
                // failure.
                ensureActive();

                if (error != null) {
                    notifyStageFailure(VerificationStage.FINALIZE, error);
                    // clearState is not called on this path, so the token and initiate result stay
                    // set, and the return skips the error-log submission at the end of run.
                    running = false;
                    return;
                } else {
                    notifyStageComplete(VerificationStage.FINALIZE);

                    // Message 43 with stage 0 follows the FINALIZE completion; clearState then
                    // resets the run state, including the running flag.
                    dispatchMessage(43, 0, null);
                    clearState();
                    running = false;
                }
            } catch (Exception e) {
                logger.error(TAG, "", e);
                notifyStageFailure(VerificationStage.FINALIZE,
                        VerificationError.create(VerificationError.ErrorType.Unknown));
            }

            // Reached after success and after the outer catch, but not after a reported finalize
            // error.
            submitErrorLogsAsyncTask.execute();
        }
    });

}
