/*
 * Asks for a phone number and recovers its password, either from a password found in locally read
 * SMS or by sending a server recovery command. Both paths store credentials in AuthStorage, turn
 * on the autoEnter preference and finish with RESULT_OK, which LoginActivity reads under request
 * code 5. The local path returns an empty Intent and the server path returns no data. When the
 * activity is started with the auto send command extra, the server request goes out from onCreate.
 */
package drug.vokrug.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;

import com.ralvilin.net.client.ICommandListener;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.receivers.SmsReceiver;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.command.PasswordRecoveryCommand;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.SmsReader;
import drug.vokrug.utils.StaticContext;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.TableBuilder;

public class PasswordRecoveryActivity extends AnonymousActivity {
    private Button recoverButton;
    AuthStorage authStorage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authStorage = ClientCore.getInstance().getComponent(AuthStorage.class);

        setContentView(R.layout.recovery_password);
        TableLayout tableLayout = (TableLayout) findViewById(R.id.tableLayout);
        // A missing login extra becomes an empty phone field.
        String login = getIntent().getStringExtra("login");
        if (login == null) {
            login = "";
        }
        // onPhoneChanged dereferences recoverButton, so the button must be found before the phone
        // field is created and onPhoneChanged is called.
        recoverButton = (Button) findViewById(R.id.recoverButton);

        // Row ids 245 and 123452345; the phone id matches LoginActivity.phoneFieldId.
        View country = createCountryField("");
        TableBuilder.addRow(tableLayout, L10n.localize("country"), country, 245);

        EditText phone = createPhoneField(login);
        TableBuilder.addRow(tableLayout, L10n.localize("phone"), phone, 123452345);

        // Sets the initial button state from the prefilled number.
        onPhoneChanged();

        // LoginActivity sets this after a locally recovered password failed, so the server request
        // is sent for the prefilled number without a tap.
        if (getIntent().getBooleanExtra("auto send command", false)) {
            sendRecoveryCommand(getFullNumber());
        }

        recoverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fullNumber = getFullNumber();
                String password = null;
                // The map of passwords read from SMS is consulted only when the config flag is on.
                // With the flag off, or with no entry for the full number, the server request is
                // sent instead.
                if (Config.LOCAL_PASSWORD_RECOVERY_ENABLE.isEnabled()) {
                    password = (String) SmsReader.readPasswords(PasswordRecoveryActivity.this).get(fullNumber);
                }
                if (password == null) {
                    Statistics.trackEvent("fake.sms.password.recovery.password.not.found");
                    sendRecoveryCommand(fullNumber);
                } else {
                    Statistics.trackEvent("fake.sms.password.recovery.password.found");
                    Statistics.trackEvent("fake pass recovery");
                    // A password found locally is saved as credentials and autoEnter is forced on;
                    // the empty Intent result marks them as disposable for LoginActivity.
                    authStorage.save(AuthCredentials.create(fullNumber, password, getCountryCode()));
                    SharedPreferences settings = StaticContext.getInstance().getPreferences();
                    settings.edit().putBoolean("autoEnter", true).commit();
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                }
            }
        });
    }

    /**
     * Shows progress dialog 234234 and tells SmsReceiver to expect a pass SMS before sending. The
     * first response element is a code. On 1 the number is saved without a password, and once the
     * message is acknowledged the screen finishes with RESULT_OK and autoEnter on. On 2 or 3 a
     * too-frequent or unregistered message is shown and the screen stays open. Any other code only
     * closes the progress dialog.
     */
    final void sendRecoveryCommand(final String login) {
        showDialog(234234);
        Statistics.startAction("pass recovery", "");
        SmsReceiver.expectSms("pass");
        new PasswordRecoveryCommand(login, getCountryCode()).send(new ICommandListener() {
            @Override
            public void onCommandResult(Long id, Object[] commandResponse) {
                Statistics.finishAction("pass recovery", "");
                dismissDialog(234234);

                // commandResponse[0] must be a Long; it is unboxed for the comparisons.
                long result = (Long) commandResponse[0];
                if (result == 1) {
                    Statistics.trackAction("system.action", "pass recovery ok");
                    authStorage.save(AuthCredentials.createWithoutPassword(login, getCountryCode()));
                    DialogBuilder.showMessageWithCallback(L10n.localize("sms_will_be_sended"), PasswordRecoveryActivity.this, new Runnable() {
                        @Override
                        public void run() {
                            SharedPreferences settings = StaticContext.getInstance().getPreferences();
                            settings.edit().putBoolean("autoEnter", true).commit();
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                } else if (result == 2) {
                    Statistics.trackAction("system.action", "pass recovery too frequent");
                    DialogBuilder.showMessage(L10n.localize("too_many_tries_for_today"), PasswordRecoveryActivity.this);
                } else if (result == 3) {
                    Statistics.trackAction("system.action", "pass recovery bad phone");
                    DialogBuilder.showMessage(L10n.localize("such_number_is_not_registrated"), PasswordRecoveryActivity.this);
                }

            }

            @Override
            public void onCommandError() {
                // On a command error the dialog is dismissed and the action is marked failed, and
                // the screen stays open for a retry.
                dismissDialog(234234);
                Statistics.failAction("pass recovery", "");
                DialogBuilder.showMessage(L10n.localize("server_doesnt_respond_try_again_later"), PasswordRecoveryActivity.this);
            }
        });
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        // progress dialogs
        switch (id) {
            case 234234:
                dialog = DialogBuilder.createSimpleProgressDialog(this, L10n.localize("circle_progress_text"));
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    @Override
    protected boolean hasUnsavedData() {
        return false;
    }

    @Override
    protected void onPhoneChanged() {
        super.onPhoneChanged();
        if(validate(false)) {
            recoverButton.setEnabled(true);
        } else {
            recoverButton.setEnabled(false);
        }
    }
}
