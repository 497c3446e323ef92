/*
 * Shows the phone login form, prefilled from the last stored phone credentials, and sends a login
 * through ClientCore with this activity registered as its login listener. onCreate builds the
 * country, phone and six-character code rows, wires the buttons, and may start registration or an
 * automatic login. attemptLogin validates the form and hands credentials to startLogin, which
 * shows a cancellable progress dialog and sets loginInProgress until a listener callback clears
 * it. Success finishes with RESULT_OK. Failure either shows an error or, for credentials taken
 * from a local SMS during recovery, reopens PasswordRecoveryActivity so the server is asked
 * instead. Results of registration (request 3) and recovery (request 5) come back through
 * onActivityResult.
 */
package drug.vokrug.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.facebook.FaceBookLoginButton;
import drug.vokrug.l10n.app.views.LocalizedTextView;
import drug.vokrug.objects.system.MessagesUpdates;
import drug.vokrug.receivers.MarketReferralReceiver;
import drug.vokrug.receivers.RetentionReceiver;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.ILoginListener;
import drug.vokrug.system.InputFilters;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.auth.PhoneAuthCredentials;
import drug.vokrug.system.component.ContextAccessComponent;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.SmsReader;
import drug.vokrug.utils.StaticContext;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.TableBuilder;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.emptyness.OptionalTextWatcher;

public class LoginActivity extends AnonymousActivity implements drug.vokrug.system.ILoginListener {
    /**
     * View ids given to the form rows. fillAndLogin looks the fields up by these ids, and
     * PasswordRecoveryActivity uses the same phone id value for its own phone row.
     */
    public static int phoneFieldId = 123452345;
    public static int passwordFieldId = 134124391;
    public static int countryFieldId = 1384057;
    private EditText phoneField2;
    private EditText passwordField;
    private InputMethodManager inputMethodManager;
    private FaceBookLoginButton facebookButton;
    /**
     * True when started with firstEnterExtra; it suppresses the automatic login and makes
     * hasUnsavedData return false.
     */
    private boolean firstEnter;
    /**
     * Set by startLogin and cleared by the listener callbacks, so a second tap or IME action while
     * a login is pending sends nothing.
     */
    boolean loginInProgress = false;
    /**
     * True only while logging in with credentials that recovery returned with non-null data; it
     * decides whether a failed login reopens recovery instead of showing the error dialog.
     */
    boolean recoveringPassword;
    private AuthStorage authStorage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // isReady is inherited; when it is false no view is built and the view fields stay null.
        if (isReady()) {
            setContentView(R.layout.activity_login);

            facebookButton = (FaceBookLoginButton) findViewById(R.id.btn_login_facebook);
            facebookButton.login(this, "fb_login_entering_dialog");

            inputMethodManager = (InputMethodManager)(getSystemService(Context.INPUT_METHOD_SERVICE));

            boolean autoEnter = true;
            // autoEnter defaults to true when there are no settings or no stored value.
            if (ContextAccessComponent.get().getSettings() != null) {
                autoEnter = ContextAccessComponent.get().getSettings().getBoolean("autoEnter", true);
            }

            String login = "";
            String countryCode = "";
            String password = "";
            authStorage = ClientCore.getInstance().getComponent(AuthStorage.class);
            AuthCredentials auth = authStorage.getLastAuth();
            if(auth instanceof PhoneAuthCredentials) {
                login = ((PhoneAuthCredentials) auth).login;
                countryCode = ((PhoneAuthCredentials) auth).countryCode;
                // Only a non-empty stored password replaces the empty default.
                if (!TextUtils.isEmpty(((PhoneAuthCredentials) auth).password)) {
                    password = ((PhoneAuthCredentials) auth).password;
                }
            }

            // Opened to register straight away. Registration runs under request code 3, and if it
            // does not return RESULT_OK, onActivityResult forwards that result and closes this
            // screen too.
            if (getIntent().hasExtra("startRegistration")) {
                String statKey = getIntent().getStringExtra("stat_key");
                Intent intent = new Intent(this, RegistrationActivity.class);
                if (statKey != null)
                    intent.putExtra("stat_key", statKey);
                startActivityForResult(intent, 3);
            } else {
                String key = "open.login";
                RetentionReceiver.trackIntent(getIntent(), key);
            }

            TableLayout tableLayout = (TableLayout) findViewById(R.id.tableLayout);

            View country = createCountryField(countryCode);
            TableBuilder.addRow(tableLayout, L10n.localize("country"), country, countryFieldId);

            phoneField2 = createPhoneField(login);
            TableBuilder.addRow(tableLayout, L10n.localize("phone"), phoneField2, phoneFieldId);

            // The code row takes phone-type input and its watcher calls onPhoneChanged, so the
            // login button state follows edits to both the phone and the code.
            passwordField = TableBuilder.addEditTextRow(tableLayout, L10n.localize("password"), password, L10n.localize("password"), passwordFieldId, true, InputType.TYPE_CLASS_PHONE, true, InputFilters.password,
                    new OptionalTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            onPhoneChanged();
                        }
                    });

            passwordField.setImeOptions(EditorInfo.IME_ACTION_DONE);
            passwordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        attemptLogin("IME_ACTION_DONE");
                        handled = true;
                    }

                    return handled;
                }
            });

            // A saved login shorter than nine characters, such as the empty default, is treated as
            // incomplete and the phone field gets focus; a longer one sends the cursor to the code
            // field.
            if (login.length() < 9) {
                phoneField2.requestFocus();
            } else {
                passwordField.requestFocus();
            }

            boolean askForIconPlacement = StaticContext.getInstance().getPreferences().getBoolean("ask_for_icon_placement", false);
            // The icon placement block is shown while the preference is false, which is also the
            // default when it was never stored.
            if(!askForIconPlacement) {
                View iconPlacingLayout = findViewById(R.id.iconPlacingLayout);
                iconPlacingLayout.setVisibility(View.VISIBLE);
            }

            LocalizedTextView text = (LocalizedTextView) findViewById(R.id.app_description);
            text.setTextWithoutLocalization(MessageBuilder.build(this, L10n.localizeWithDefault("app_description", getString(R.string.app_description)), MessageBuilder.BuildType.ALL));

            findViewById(R.id.loginButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    attemptLogin("btn");
                }
            });
            findViewById(R.id.forgotPassword).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPasswordRecovery(false);
                }
            });
            findViewById(R.id.registrationButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(LoginActivity.this, RegistrationActivity.class), 3);
                }
            });

            // Sets the initial enabled state of the login button from the prefilled values.
            onPhoneChanged();

            firstEnter = getIntent().getBooleanExtra("firstEnterExtra", false);
            // An incorrect-data request takes precedence over auto-login. Otherwise saved
            // credentials are tried unless this is a first entry or autoEnter is off, and
            // attemptLogin still drops them if they fail validation.
            if (getIntent().getBooleanExtra("showIncorrectDataDialog", false)) {
                showIncorrectDataDialog();
            } else if (autoEnter && !firstEnter) {
                attemptLogin("saved");
            }
        }
    }

    /**
     * sendCommand is passed as the auto send command extra; true makes the recovery screen send
     * its server request at once. The result arrives as request code 5.
     */
    private void openPasswordRecovery(boolean sendCommand) {
        Intent intent = new Intent(LoginActivity.this, PasswordRecoveryActivity.class);
        intent.putExtra("login", getFullNumber());
        intent.putExtra("auto send command", sendCommand);
        startActivityForResult(intent, 5);
    }

    @Override
    protected boolean validate(boolean emptyEnabled) {
        boolean isOk = super.validate(emptyEnabled);

        if (passwordField != null) {
            String sms = passwordField.getText().toString();
            isOk = isOk && isSmsCodeValid(sms);
        }
        return isOk;
    }

    @Override
    protected void onPhoneChanged() {
        super.onPhoneChanged();

        View button = findViewById(R.id.loginButton);
        if(validate(false)) {
            button.setEnabled(true);
        } else {
            button.setEnabled(false);
        }
    }

    /**
     * Does nothing when the form fails validation, for example with a five-character code.
     * Otherwise it hides the keyboard and clears recoveringPassword, since these credentials were
     * typed by the user, then starts the login. analyticsKey becomes the suffix of the login. tag
     * passed to ClientCore.
     */
    public void attemptLogin(String analyticsKey) {
        if (validate(false)) {
            Utils.hideKeyboard(this);
            inputMethodManager.hideSoftInputFromWindow(passwordField.getWindowToken(), 0);

            String login = getFullNumber();
            String password = passwordField.getText().toString();
            recoveringPassword = false;
            AuthCredentials auth = AuthCredentials.create(login, password, getCountryCode());
            startLogin(analyticsKey, auth);
        }
    }

    /**
     * Ignored while a login is already pending. The listener is registered before the login is
     * sent, so that login's callbacks reach this activity.
     */
    private void startLogin(String analyticsKey, AuthCredentials auth) {
        if (!loginInProgress) {
            showDialog(3453453);
            ClientCore.getInstance().setLoginListener((ILoginListener) this);
            Long marketReferral = MarketReferralReceiver.getReferrerId(this);
            ClientCore.getInstance().login(auth, "login." + analyticsKey, marketReferral);
            loginInProgress = true;
        }
    }

    /**
     * dismissDialog throws when the dialog was never shown through showDialog, so the exception is
     * swallowed to let callbacks call this in any state.
     */
    final void hideProgress() {
        try {
            dismissDialog(3453453);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            // Cancelling the progress dialog aborts the pending login and finishes with
            // RESULT_CANCELED and a killAll extra, leaving the next step to the caller.
            case 3453453:
                DialogInterface.OnCancelListener listener = new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(final DialogInterface arg0) {
                        ClientCore.getInstance().cancelLogin();
                        Intent intent = new Intent();
                        intent.putExtra("killAll", true);
                        setResult(Activity.RESULT_CANCELED, intent);
                        finish();
                    }
                };
                dialog = DialogBuilder.createProgressDialog(this, L10n.localize("circle_progress_text"), listener);
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The Facebook button gets the first chance at every result; only results it does not
        // consume reach the request-code switch.
        if (facebookButton.onActivityResult(requestCode, resultCode, data)) {
            //nothing
        } else switch (requestCode) {
            case 3: // registration
                // A successful registration returns its login, which fills the phone field and
                // leaves an empty code field for the user to fill in.
                if (resultCode == Activity.RESULT_OK) {
                    setPhone(data.getStringExtra("login"));
                    passwordField.setText("");
                    passwordField.requestFocus();
                } else if (getIntent().getBooleanExtra("startRegistration", false)) {
                    setResult(resultCode, data);
                    finish();
                }
                break;
            case 5:
                // password recovering
                if (resultCode == Activity.RESULT_OK) {
                    // Recovery stores the credentials to use, and a stored password lets login
                    // start at once. PasswordRecoveryActivity returns an Intent only after finding
                    // a password locally and returns no data after a server request, so non-null
                    // data marks the credentials as disposable.
                    AuthCredentials auth = authStorage.getLastAuth();
                    if(auth instanceof PhoneAuthCredentials) {
                        AuthCredentials auth2 = (PhoneAuthCredentials) auth;
                        setPhone(((PhoneAuthCredentials) auth2).login);
                        if (!TextUtils.isEmpty(((PhoneAuthCredentials) auth2).password)) {
                            boolean disposableCredentials = data != null;
                            if (disposableCredentials)
                                recoveringPassword = true;
                            startLogin("onActivityResult", auth2);
                        }
                    }
                }
        }
    }

    @Override
    protected boolean hasUnsavedData() {
        return !firstEnter;
    }

    @Override
    public void updateFieldStates() {
        RetentionReceiver.trackIntent(getIntent(), "login");
        if (recoveringPassword) {
            Statistics.trackEvent("fake.sms.password.recovery.login.complete");
        }
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loginInProgress = false;
                // BackupManager exists from API level 8, hence the check; dataChanged requests a
                // backup run.
                if (Build.VERSION.SDK_INT > 7) {
                    BackupManager backupManager = new BackupManager(LoginActivity.this);
                    backupManager.dataChanged();
                }
                ClientCore.getInstance().setLoginListener((ILoginListener) null);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void clearPhoneField() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                loginInProgress = false;
                if (recoveringPassword) {
                    SmsReader.setEnabled(LoginActivity.this, false);
                    openPasswordRecovery(true);
                    Statistics.trackEvent("fake.sms.password.recovery.login.fail");
                } else {
                    showIncorrectDataDialog();
                }
            }
        });
    }

    /**
     * Posts a non-cancelable dialog that closes only through its OK button.
     */
    final void showIncorrectDataDialog() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder alert = new AlertDialog.Builder(LoginActivity.this);
                alert.setMessage(L10n.localize("incorrect_login_or_pass"));
                alert.setCancelable(false);
                alert.setPositiveButton(L10n.localize("ok"), null);
                alert.show();
            }
        });
    }

    @Override
    public void onServerNotResponding() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loginInProgress = false;
                hideProgress();
                DialogBuilder.showMessage(L10n.localize("server_doesnt_respond_try_again_later"), LoginActivity.this);
            }
        });
    }

    /**
     * A code is valid only at exactly six characters: "123456" passes, while "12345" and "1234567"
     * fail. sms must not be null.
     */
    public static boolean isSmsCodeValid(String sms) {
        return sms.length() == 6;
    }

    @Override
    public boolean onMessagesUpdated(MessagesUpdates messagesUpdates) {
        return false;
    }

    /**
     * Fills both fields through the row ids and logs in under the sms tag. The views under those
     * ids must be the EditText fields for the casts to hold, and validation still applies.
     */
    public void fillAndLogin(String fullNumber, String password) {
        ((EditText) findViewById(LoginActivity.phoneFieldId)).setText(fullNumber);
        ((EditText) findViewById(LoginActivity.passwordFieldId)).setText(password);
        attemptLogin("sms");
    }
}
