/*
 * Reads a one-time SMS through the SMS User Consent flow and passes its text to the delegate. The
 * constructor registers a receiver for SMS-retrieved broadcasts right away. requestSmsMessage sets
 * isRequested and starts consent listening, and the receiver acts only while that flag is set. On
 * a success status it launches the consent intent with this service as the result callback, and
 * onActivityResult sends the message text to the delegate.
 */
package core.services;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import core.Platform;
import core.activityResultFragment.Contract;
import core.services.platforms.PlatformSmsService;

public class SmsService implements PlatformSmsService, ActivityResultCallback<ActivityResult> {
    private static final String TAG = "Core.SmsService";

    private final AndroidSmsServiceDelegate delegate;
    /**
     * Set by requestSmsMessage and cleared only by cancelRequestSmsMessage. Delivering a message
     * does not clear it, so later broadcasts are still handled.
     */
    private boolean isRequested;

    @Override
    public void onActivityResult(final ActivityResult result) {
        // Cancel and unexpected codes are only logged; only RESULT_OK can reach the delegate.
        switch (result.getResultCode()) {
            case Activity.RESULT_CANCELED:
                Log.i(TAG, "consent activity result canceled");
                break;
            case Activity.RESULT_OK:
                final Intent data = result.getData();
                // Missing result data or a missing message extra is logged, and the delegate is
                // not called.
                final String s = data != null ? data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                        : null;

                if (s != null) {
                    this.delegate.onSmsMessageReceived(s);
                } else {
                    Log.w(TAG, "sms message is null");
                }

                break;
            default:
                Log.w(TAG, "unexpected activity result code: " + result.getResultCode());

        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public SmsService(final AndroidSmsServiceDelegate delegate) {
        this.delegate = delegate;

        final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                // Broadcasts arriving while no request is active are dropped without inspection.
                if (!isRequested) {
                    return;
                }

                final Bundle extras = intent.getExtras();
                final Status status = extras != null ? (Status) extras.getParcelable(
                        SmsRetriever.EXTRA_STATUS) : null;
                if (status != null) {
                    final int statusCode = status.getStatusCode();
                    // Only a SUCCESS status leads on; any other code is logged and the request
                    // stays open.
                    if (statusCode == CommonStatusCodes.SUCCESS) {
                        final Intent consentIntent = extras != null ? (Intent)
                                extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT) : null;
                        if (consentIntent != null) {
                            // Passing this service as the callback routes the user's consent
                            // choice to onActivityResult.
                            Platform.startActivityForResult(Contract.ActivityResult, consentIntent,
                                    SmsService.this);
                        } else {
                            Log.w(TAG, "consent intent is null");
                        }

                    } else {
                        Log.w(TAG, "intent has unexpected extra status code " + statusCode);
                    }
                } else {
                    Log.w(TAG, "intent has not extra status");
                }

            }
        };

        final IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);

        // On API 33 and later, registration uses the overload that takes an export flag and marks
        // the receiver exported. Both paths accept only senders holding
        // SmsRetriever.SEND_PERMISSION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Platform.activity().registerReceiver(broadcastReceiver, intentFilter,
                    SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
        } else {
            Platform.activity().registerReceiver(broadcastReceiver, intentFilter,
                    SmsRetriever.SEND_PERMISSION, null);
        }
    }

    public static void logConsentFailure(Exception e) {
        logConsentFailureImpl(e);
    }

    /**
     * Static accessor for the request flag.
     */
    public static boolean isRequested(SmsService s) {
        return s.isRequested;
    }

    private static void logConsentFailureImpl(Exception e) {
        Log.w(TAG, "failed to start SMS User Consent", e);
    }

    @Override
    public void cancelRequestSmsMessage() {
        this.isRequested = false;
    }

    @Override
    public void requestSmsMessage() {
        // The flag is set before listening starts, so a broadcast that arrives quickly is not
        // ignored. If starting fails, the failure is only logged and the flag stays set.
        this.isRequested = true;
        SmsRetriever.getClient(Platform.activity())
                .startSmsUserConsent(null)
                .addOnFailureListener(e -> Log.w(TAG, "sms user consent failed to start", e));
    }
}
