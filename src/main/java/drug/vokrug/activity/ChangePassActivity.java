/*
 * Lets a phone-login user change their password. Three password fields share one watcher that
 * enables submit only when each holds exactly six characters. Submit checks that the two new
 * entries match, shows a progress dialog and sends a ChangePassCommand with the old password
 * salted by the phone number. The reply's result code picks the message shown; on success the new
 * credentials are saved to AuthStorage, and on a timeout the dialog is dismissed with an error.
 */
package drug.vokrug.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;

import com.ralvilin.net.client.ICommandListener;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.dagger.Components;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.InputFilters;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.auth.PhoneAuthCredentials;
import drug.vokrug.system.command.ChangePassCommand;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.TableBuilder;
import drug.vokrug.utils.emptyness.OptionalTextWatcher;

public class ChangePassActivity extends UpdateableActivity {

	/**
	 * Cast from the last saved auth in onCreate, so this screen assumes a phone login; another
	 * credential type makes the cast throw ClassCastException.
	 */
	PhoneAuthCredentials credentials;
	AuthStorage authStorage;

	public static void open(Context context) {
		Intent intent = new Intent(context, ChangePassActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		authStorage = Components.getAuthStorage();
		credentials = (PhoneAuthCredentials) authStorage.getLastAuth();

		setContentView(R.layout.change_pass_activity);
		TableLayout table = (TableLayout) findViewById(R.id.tableLayout);

		final Button submitButton = (Button) findViewById(R.id.submitButton);
		submitButton.setEnabled(false);

		OptionalTextWatcher passFieldChangeListener = new OptionalTextWatcher() {
			public void afterTextChanged(Editable s) {
				updateSubmitButton();
			}
		};

		// The ids given here (123545, 13412341, 15341) are the ones onClick looks the fields up
		// by, so they must stay in step.
		final int INPUT_TYPE = InputType.TYPE_CLASS_PHONE;
		oldPassField = TableBuilder.addEditTextRow(table, L10n.localize("old_pass"), "", "", 123545, true,
				INPUT_TYPE, true, InputFilters.PASSWORD, passFieldChangeListener);
		newPassField = TableBuilder.addEditTextRow(table, L10n.localize("new_pass"), "", "", 13412341, true,
				INPUT_TYPE, true, InputFilters.PASSWORD, passFieldChangeListener);
		repeatPassField = TableBuilder.addEditTextRow(table, L10n.localize("repeat_new_pass"), "", "", 15341,
				true, INPUT_TYPE, true, InputFilters.PASSWORD, passFieldChangeListener);

		submitButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// These locals shadow the fields of the same name, which is why the result handler
				// writes through ChangePassActivity.this.newPassField.
				final EditText newPassField = (EditText) findViewById(13412341);
				final EditText reenterField = (EditText) findViewById(15341);
				final EditText oldPassField = (EditText) findViewById(123545);

				final String newPass = newPassField.getText().toString();
				String reenterPass = reenterField.getText().toString();
				String oldPass = oldPassField.getText().toString();
				final String login = credentials.phone;

				// Compared ignoring case; a mismatch shows a message and sends nothing.
				if (!newPass.equalsIgnoreCase(reenterPass)) {
					DialogBuilder.showMessage(
							L10n.localize("passwords_does_not_match"),
							ChangePassActivity.this);
					return;
				}

				// Dialog 34 is the progress dialog built in onCreateDialog; both the reply and the
				// timeout path dismiss it.
				showDialog(34);
				Statistics.trackServerActionStart("change pass", "");
				// Only the old password is salted with the phone number; the new one is sent as
				// typed.
				new ChangePassCommand(PhoneAuthCredentials.salt(login, oldPass),
						newPass).send(new ICommandListener() {

					public void commandReceived(Long uniq, Object[] data) {
						runOnUiThread(new Runnable() {
							public void run() {
								// After any reply submit stays off until the next edit re-enables
								// it.
								submitButton.setEnabled(false);
							}
						});
						Statistics.trackServerActionFinish("change pass", "");
						dismissDialog(34);
						// The first reply element is a Long result code: 0 success, 1 wrong old
						// password, 2 too simple, 3 too many tries; any other value shows the
						// server error message.
						switch ((int) (long) (Long) data[0]) {
						case 0:
							Statistics.trackAction("system.action",
									"change pass ok");
							String phoneNumber = credentials.phone;
							AuthCredentials newCredentials = AuthCredentials.createWithPlainPasswordPhone(phoneNumber, newPass,
									credentials.regionCode);
							// Saves credentials built from the new plain password so later logins
							// use it.
							authStorage.save(newCredentials);

							DialogBuilder.showMessageDialog(L10n.localize("pass_was_changed"),
									ChangePassActivity.this);
							break;
						case 1:
							Statistics
									.trackAction("system.action",
											"change pass incorrect old");
							DialogBuilder
									.showMessage(L10n.localize("incorrect_old_pass"),
											ChangePassActivity.this);
							break;
						case 2:
							Statistics.trackAction("system.action",
									"change pass too simple");
							DialogBuilder.showMessage(
									L10n.localize("password_too_simple"),
									ChangePassActivity.this);
							// Clears both new-password fields and focuses the first so the user
							// can retype.
							runOnUiThread(new Runnable() {
								public void run() {
									ChangePassActivity.this.newPassField.setText("");
									ChangePassActivity.this.newPassField.requestFocus();
									repeatPassField.setText("");
								}
							});
							break;
						case 3:
							Statistics
									.trackAction("system.action",
											"change pass too frequent");
							DialogBuilder.showMessage(
									L10n.localize("too_many_tries_for_today"),
									ChangePassActivity.this);
							break;
						default:
							Statistics
									.trackAction("system.action",
											"change pass unknown result");
							DialogBuilder
									.showMessage(L10n.localize("server_doesnt_respond_try_again_later"),
											ChangePassActivity.this);
							break;
						}
					}

					// No reply: dismisses the progress dialog, logs the failure and shows the
					// server error message.
					public void timeout() {
						dismissDialog(34);
						Statistics.trackServerActionFail("change pass", "");
						DialogBuilder.showMessage(
								L10n.localize("server_doesnt_respond_try_again_later"),
								ChangePassActivity.this);
					}

				});
			}
		});
	}

	EditText newPassField;
	EditText repeatPassField;
	private EditText oldPassField;

	/**
	 * Enables submit only when all three fields hold exactly 6 characters, e.g.
	 * 123456/654321/654321; 5 or 7 characters in any field keep it disabled.
	 */
	final void updateSubmitButton() {
		boolean enabled = true;
		String newPass = newPassField.getText().toString();
		String reenterPass = repeatPassField.getText().toString();
		String oldPass = oldPassField.getText().toString();

		enabled &= oldPass.length() == 6;
		enabled &= newPass.length() == 6;
		enabled &= reenterPass.length() == 6;

		findViewById(R.id.submitButton).setEnabled(enabled);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 34:
			return DialogBuilder.createProgressDialog(this, L10n.localize("circle_progress_text"));
		default:
			return super.onCreateDialog(id);
		}
	}
}
