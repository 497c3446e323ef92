/*
 * Entry screen for signed-out users, which either forwards at once to LoginActivity or offers
 * three ways in: register, log in, or Facebook. The static noPreviousAuth flag is set in onCreate
 * from AuthStorage's last auth, and onActivityResult later uses it to decide whether to close.
 * Every path opens LoginActivity with request code 0. The Facebook button gets the first chance at
 * each result, and only unclaimed results reach the closing logic. A "stat_key" extra, when
 * present, is passed on to LoginActivity for statistics.
 */
package drug.vokrug.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import drug.vokrug.AppProfile;
import drug.vokrug.R;
import drug.vokrug.facebook.FaceBookLoginButton;
import drug.vokrug.receivers.RetentionReceiver;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.ILoginListener;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.stats.Statistics;

/**
 * Приветственный экран приложения.
 */
public class GreetingActivity extends AnonymousActivity implements ILoginListener {
    private static boolean noPreviousAuth = true; // true, если пользователь не авторизовался ранее.
    private FaceBookLoginButton facebookButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (canShowContent()) {
            // The flag is true only when AuthStorage has no last auth; because it is static, it is
            // shared with every instance.
            GreetingActivity.noPreviousAuth = ((ClientCore.getInstance().getComponent(AuthStorage.class).getLastAuth())) == null;
            final String stringExtra = getIntent().getStringExtra("stat_key");
            final boolean retentionForwardReg = getIntent().getBooleanExtra("retention.forward_reg", false);
            RetentionReceiver.reportOpen(getIntent(), "open.greetings");

            // A returning user skips the greeting and goes straight to login with firstEnterExtra
            // false, and the incorrect-data dialog request is forwarded only when it was set.
            if (noPreviousAuth == false) {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("firstEnterExtra", false);
                if (getIntent().getBooleanExtra("showIncorrectDataDialog", false)) {
                    intent.putExtra("showIncorrectDataDialog", true);
                }
                startActivityForResult(intent, 0);
            } else if (stringExtra != null && retentionForwardReg) {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("startRegistration", true).putExtra("firstEnterExtra", true);
                intent.putExtra("stat_key", stringExtra);
                startActivityForResult(intent, 0);
            }

            // The layout is set even when login was already started above, so the greeting stays
            // underneath when LoginActivity returns.
            setContentView(R.layout.greeting);

            facebookButton = (FaceBookLoginButton) findViewById(R.id.facebook_button);
            // The button is bound here; onActivityResult depends on facebookButton, so results
            // should only come back after this line has run.
            facebookButton.login(GreetingActivity.this, "fb_login_entering_dialog");

            findViewById(R.id.register).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Statistics.trackEvent("user.action", "new user");
                    // Registration and login differ only in the startRegistration flag; both send
                    // firstEnterExtra true.
                    Intent intent = new Intent(GreetingActivity.this, LoginActivity.class).putExtra("startRegistration", true).putExtra("firstEnterExtra", true);
                    if (stringExtra != null) {
                        intent.putExtra("stat_key", stringExtra);
                    }
                    startActivityForResult(intent, 0);
                }
            });
            findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Statistics.trackEvent("user.action", "existing user");
                    Intent intent = new Intent(GreetingActivity.this, LoginActivity.class);
                    if (stringExtra != null) {
                        intent.putExtra("stat_key", stringExtra);
                    }
                    startActivityForResult(intent.putExtra("firstEnterExtra", true), 0);
                }
            });
            // On profiles with Facebook disabled, the whole Facebook block is hidden, not just the
            // button.
            if(AppProfile.facebookDisabled) {
                View facebookLayout = findViewById(R.id.facebook_layout);
                facebookLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The button returns true when it handles the result itself, and then this screen stays
        // open.
        if (!facebookButton.onActivityResult(requestCode, resultCode, data)) {

            // если пользователь уже авторизовался ранее, или сейчас успешно вошел, или
            // если в результате передан флаг killAll,
            // то закрываем этот экран и отдаем результат.
            if (noPreviousAuth == false ||
                    resultCode == RESULT_OK ||
                    data != null && data.hasExtra("killAll")) {
                // The child's result code and data are forwarded unchanged to whoever started this
                // screen.
                setResult(resultCode, data);
                finish();
            }
        }
    }

    @Override
    protected boolean hasUnsavedData() {
        // Always reports unsaved data, whatever the screen state.
        return true;
    }

    @Override
    public void updateFieldStates() {
        // As an ILoginListener, a field-state update is treated as a finished login, so the screen
        // closes with RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onServerNotResponding() {}
    
    @Override
    public void clearPhoneField() {}
}
