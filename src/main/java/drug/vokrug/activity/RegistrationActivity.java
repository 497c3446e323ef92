/*
 * Registration form that collects nick, sex, birthday, country, city and phone, prefilling them
 * from device data where it can. onCreate builds the rows into a static table and starts
 * background location detection, which may fill the city field. The register button runs validate,
 * shows a progress dialog and sends a RegistrationCommand. The server's result code then decides
 * between saving credentials and finishing with the login, or showing an error. Statistics record
 * whether each submitted value matches what was prefilled.
 */
package drug.vokrug.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.ralvilin.net.client.ICommandListener;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.dagger.Components;
import drug.vokrug.l10n.app.views.LocalizedTextView;
import drug.vokrug.objects.system.CityDebugCommand;
import drug.vokrug.receivers.RetentionAction;
import drug.vokrug.receivers.RetentionReceiver;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.ConfigManager;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.InputFilters;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.command.RegistrationCommand;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.utils.DeviceProfileUtils;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.TableBuilder;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.UserInfoResources;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.crash.CrashCollector;

import java.util.Calendar;

public class RegistrationActivity extends AnonymousActivity {

    /**
     * These hold the prefilled or detected values. On submit they are compared with what the user
     * actually sent, to report whether each suggestion was kept.
     */
    String nick = "";
    String city = "";
    String phone = "";
    String country = "";
    /**
     * Written by the location thread and sent along with the city debug command. They stay null
     * when no location is known.
     */
    String latitude;
    String longitude;

    /**
     * Result codes read from params[0] of the registration reply. Any value other than 0, 2 or 3,
     * including 1, takes the wrong-phone branch.
     */
    final static Long resultSuccess = 0L;
    private final static Long resultOther = 1L;
    final static Long resultUserExists = 2L;
    final static Long resultPhoneTaken = 3L;
    /**
     * Initialised with a literal, so it is a constant expression and can be a case label in
     * onCreateDialog.
     */
    private final int progressDialogId = 234234;

    private IClientCore clientCore;
    private LinearLayout rootLayout;
    /**
     * Static, but cleared in onDestroy. onDestroy detaches it from rootLayout so that the view
     * is not left attached to a destroyed activity's layout.
     */
    private static TableLayout formTable;

    /**
     * true or false from the spinner position, and null when the spinner reports that nothing is
     * selected.
     */
    Boolean sexSelected;
    Calendar birthday;
    AuthStorage authStorage;
    private PreferencesComponent preferences;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the static table from this activity's layout before the reference is cleared.
        rootLayout.removeView(formTable);
        formTable = null;
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        clientCore = Components.getClientCore();
        authStorage = Components.getAuthStorage();

        preferences = Components.getPreferencesComponent();
        preferences.registrationLaunched();

        RetentionReceiver.trackIntent(getIntent(), "open.registration");

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootLayout = (LinearLayout) inflater.inflate(R.layout.registration, null);
        formTable = (TableLayout) rootLayout.findViewById(R.id.registration_table);

        // the form fields get fixed view ids: nick 436436, sex 7658, birthday 747658,
        // country 7565875, city 65364537, phone 765875
        nick = getAccountName(this);
        // The nick is prefilled from the device account name, which may be an empty string.
        TableBuilder.addEditTextRow(formTable, L10n.localize("user_profile_nick"), nick, L10n.localize("user_profile_nick"), 436436, true, -1, false, InputFilters.NICK, null);

        sexSelected = true;
        // Position 0 sets sexSelected to false and any other position to true. It starts as true
        // until the spinner reports a choice.
        Spinner spinner = Utils.createSpinner(this, UserInfoResources.getGendersArray(), 1, new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sexSelected = position != 0;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                sexSelected = null;
            }
        });
        TableBuilder.addDoubleColumnRowWithTextViewAndView(formTable, L10n.localize("user_profile_sex"), spinner, 7658);

        // default birthday is 18 years back
        birthday = Calendar.getInstance();
        // roll changes only the year field, so the default date has today's day and month,
        // eighteen years earlier.
        birthday.roll(Calendar.YEAR, -18);
        TableBuilder.addDateRow(formTable, L10n.localize("user_profile_birthday"), birthday, 747658, L10n.localize("user_profile_birthday"));

        View countryField = createCountryField("");
        // The country starts as the detected region code. applyRegionOnUiThread later replaces it
        // with the chosen region's title.
        country = RegionsComponent.get().getDetectedRegionCode();
        TableBuilder.addDoubleColumnRowWithTextViewAndView(formTable, L10n.localize("country"), countryField, 7565875);

        TableBuilder.addEditTextRow(formTable,
                L10n.localize("user_profile_city"),
                null,
                L10n.localize("user_profile_city"),
                65364537,
                true,
                -1,
                false,
                InputFilters.CITY,
                null);

        // Prefilled from the device when available. The asterisk in the label marks the phone
        // field.
        phone = DeviceProfileUtils.getPhoneNumber(this);
        EditText phoneField = createPhoneField(phone);
        TableBuilder.addDoubleColumnRowWithTextViewAndView(formTable, L10n.localize("phone") + '*', phoneField, 765875);

        setContentView(rootLayout);

        LocalizedTextView userAgreementText = (LocalizedTextView) rootLayout.findViewById(R.id.userAgreementText);
        // The agreement link text is underlined and highlighted, and a tap anywhere on the view
        // opens the localized agreement URL in a browser.
        userAgreementText.setTextWithoutLocalization(MessageBuilder.build(this,
                L10n.localize("tip_about_user_agreement",
                        MessageBuilder.highlight(
                                MessageBuilder.underline(L10n.localize("tip_about_user_agreement_link_part"))
                        )
                ),
                IRichTextInteractor.BuildType.TAGS));
        userAgreementText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Statistics.trackAction("registration", "ua link");
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(L10n.localize("user_agreement_url")));
                startActivity(browserIntent);
            }
        });

        // Started after setContentView, so the runnable it posts back can find the city field by
        // id.
        detectLocation();

        findViewById(R.id.registration_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Statistics.trackAction("registration", "btn click");
                if (validate(true)) {
                    showDialog(progressDialogId);

                    // getFullNumber, createCountryField, createPhoneField, countryCode and
                    // getCountryCode come from AnonymousActivity.
                    final String phoneNumber = getFullNumber();

                    // These locals shadow the fields, so the fields keep the prefilled or detected
                    // values for the comparisons below.
                    String city = ((TextView) findViewById(65364537)).getText().toString();
                    String nick = ((TextView) findViewById(436436)).getText().toString();

                    // Logs "nick.true" when the submitted nick equals the prefilled account name,
                    // and "nick.false" otherwise. City and phone are logged the same way.
                    Statistics.trackAction("registration", "nick." + nick.equals(RegistrationActivity.this.nick));
                    Statistics.trackAction("registration", "city." + city.equals(RegistrationActivity.this.city));
                    Statistics.trackAction("registration", "phone." + phoneNumber.equals(RegistrationActivity.this.phone));
                    if (!TextUtils.isEmpty(country)) {
                        Statistics.trackAction("registration", "country." + country.equals(countryCode));
                    }

                    Statistics.trackServerActionStart("registration", "");

                    // The SMS retriever is started before the registration command is sent.
                    Components.getSmsRetrieverUseCases().retrieve();

                    new RegistrationCommand(phoneNumber, nick, sexSelected, city, L10n.getLocalization().getLanguage(), birthday, countryCode).send(new ICommandListener() {
                        @Override
                        public void commandReceived(Long resultCode, Object[] params) {
                            Statistics.trackServerActionFinish("registration", "");

                            // result is a primitive long, so comparing it with the Long constants
                            // unboxes them and compares numbers, not references.
                            long result = (Long) params[0];
                            dismissDialog(progressDialogId);

                            if (result == resultSuccess) {
                                Statistics.trackAction("registration", "srv_answer.success");

                                DialogBuilder.showToastShort("password_sended_to_you");

                                Intent intent = new Intent();
                                intent.putExtra("login", phoneNumber);

                                // Credentials are stored with the phone as login and an empty
                                // password.
                                authStorage.save(AuthCredentials.createWithEmptyPass(phoneNumber, getCountryCode()));

                                RetentionReceiver.trackIntent(getIntent(), "reg");

                                setResult(Activity.RESULT_OK, intent);
                                finish();
                                RetentionReceiver.event(RegistrationActivity.this, RetentionAction.REGISTRATION);

                            } else if (result == resultUserExists) {
                                Statistics.trackAction("registration", "srv_answer.user exist");
                                DialogBuilder.showMessage(L10n.localize("user_with_this_phone_number_already_exists"), RegistrationActivity.this);
                            } else if (result == resultPhoneTaken) {
                                Statistics.trackAction("registration", "srv_answer.user exist");
                                DialogBuilder.showMessage(L10n.localize("user_with_this_phone_number_already_exists"), RegistrationActivity.this);
                            } else {
                                Statistics.trackAction("registration", "srv_answer.wrong phone");
                                DialogBuilder.showMessage(L10n.localize("registration_wrong_phone"), RegistrationActivity.this);
                            }
                        }

                        @Override
                        public void timeout() {
                            Statistics.trackServerActionFail("registration", "");

                            dismissDialog(progressDialogId);
                            DialogBuilder.showMessage(L10n.localize("server_doesnt_respond_try_again_later"), RegistrationActivity.this);
                        }
                    });
                    // Sent right after the registration command without waiting for its reply. It
                    // carries the typed city, the detected city and the coordinates.
                    if (ConfigManager.getInstance().getBooleanValue(ConfigManager.USE_CITY_DEBUG)) {
                        new CityDebugCommand(city, RegistrationActivity.this.city, latitude, longitude).send();
                    }
                }
            }

        });
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case progressDialogId:
                return DialogBuilder.createProgressDialog(this, L10n.localize("regestration_in_process"));
        }
        return super.onCreateDialog(id);
    }

    @Override
    protected boolean validate(boolean forceValidate) {
        EditText et = (EditText) findViewById(436436);
        if (et.getText().length() < 1) {
            Statistics.trackAction("registration", "error.nick");
            DialogBuilder.showMessage(L10n.localize("you_should_fill_all_fields"), this);
            return false;
        } else if (et.getText().length() < 3) {
            Statistics.trackAction("registration", "error.nick");
            DialogBuilder.showMessage(L10n.localize("nick_should_be_longer_than_3_symbols"), this);
            return false;
        }

        et = (EditText) findViewById(747658);
        if (et.getText().length() < 1) {
            Statistics.trackAction("registration", "error.age");
            DialogBuilder.showMessage(L10n.localize("you_should_fill_all_fields"), this);
            return false;
        }
        // Accepted ages run from 14 to 100 inclusive. For example, 13 and 101 are both rejected
        // with their own messages.
        int age = TimeUtils.getAge(birthday);
        if (age < 14) {
            Statistics.trackAction("registration", "error.age");
            DialogBuilder.showMessage(L10n.localize("birthday_should_be_greater_then_bottom_age_constriction"), this);
            return false;
        } else if (age > 100) {
            Statistics.trackAction("registration", "error.age");
            DialogBuilder.showMessage(L10n.localize("birthday_should_be_less_then_top_age_constriction"), this);
            return false;
        }

        // The base class check runs before the city check, so its message takes precedence over an
        // empty city.
        if (!super.validate(true))
            return false;

        EditText tv = (EditText) findViewById(65364537);
        if (tv.getText().length() < 1) {
            Statistics.trackAction("registration", "error.city");
            DialogBuilder.showMessage(L10n.localize("you_should_fill_all_fields"), this);
            return false;
        }

        return true;
    }

    /**
     * Returns the part before '@' of the first Google account. With no such account, it falls back
     * to the Bluetooth adapter name when the adapter exists and is enabled, and otherwise returns
     * an empty string.
     */
    public static String getAccountName(Context context) {

        String name = "";
        AccountManager accountManager = AccountManager.get(context);

        Account[] accounts = accountManager.getAccountsByType("com.google");

        if (accounts.length > 0) {
            name = accounts[0].name.split("@")[0];
        } else {

            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();

            if (defaultAdapter != null && defaultAdapter.isEnabled()) {
                name = BluetoothAdapter.getDefaultAdapter().getName();
            }
        }

        return name;
    }

    /**
     * Runs on its own thread. It reads the last network-provider location and reverse-geocodes it
     * to a city. Any exception is only passed to CrashCollector.
     */
    private void detectLocation() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    LocationManager locationManager;
                    Location location = null;

                    locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                    if (location != null) {
                        latitude = String.valueOf(location.getLatitude());
                        longitude = String.valueOf(location.getLongitude());
                        Log.d("RegistrationActivity", String.format("location: [%s, %s]", latitude, longitude));
                        Geocoder geo = new Geocoder(RegistrationActivity.this);
                        // Takes the first geocoder result. An empty list throws here, and the
                        // catch below handles it.
                        Address address = geo.getFromLocation(location.getLatitude(), location.getLongitude(), 1).get(0);
                        if (address != null && address.getLocality() != null) {
                            city = address.getLocality();
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    EditText townTextView = (EditText) findViewById(65364537);
                                    // Fills the city only while the field is still empty, so text
                                    // the user already typed is kept.
                                    if (townTextView != null && TextUtils.isEmpty(townTextView.getText())) {
                                        townTextView.setText(city);
                                    }
                                }
                            });
                        }
                    }

                } catch (Exception e) {
                    CrashCollector.logException(e);
                }

            }
        }).start();
    }

    @Override
    protected boolean hasUnsavedData() {
        return false;
    }

    @Override
    public void applyRegionOnUiThread(final String defaultTitle, final String countryCode, final Long regionId) {
        super.applyRegionOnUiThread(defaultTitle, countryCode, regionId);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                country = defaultTitle;
            }
        });
    }
}
