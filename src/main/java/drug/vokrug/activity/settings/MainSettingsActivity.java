/*
 * Builds the main settings screen from R.xml.settings, fills its custom list, seek-bar and
 * language preferences with localized titles, keys and defaults, and removes entries the current
 * user should not see. Shared-preference changes arrive in onSharedPreferenceChanged. That
 * callback turns the bluetooth, volume and sound settings and the keys in prefIds into
 * SendSettingToServerCommand calls, and asks for a restart before switching language. The
 * languageChanging flag is shared by onCreate, that callback and the language dialog's cancel
 * button, so that setting the language value from code does not reopen the restart dialog.
 * Quiet-time hours live in the shared preference pushQuietTimeDetails as text such as 23:00-7:00,
 * written by the quiet-time dialog and read back for the summary.
 */
package drug.vokrug.activity.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.view.View;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.moderation.ModerationComponent;
import drug.vokrug.l10n.Localization;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.BluetoothService;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.auth.FBGeneratedPasswordCredentials;
import drug.vokrug.system.command.LanguageChangeCommand;
import drug.vokrug.system.command.SendSettingToServerCommand;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.BidiMap;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.SoundManager;
import drug.vokrug.utils.SoundNotifications.NotificationType;
import drug.vokrug.utils.StaticContext;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.UserInfoResources;
import drug.vokrug.views.CheckboxListPreference;
import drug.vokrug.views.NumberPicker;
import drug.vokrug.views.SeekBarPreference;

public class MainSettingsActivity extends SavablePreferenceActivity {
	/**
	 * Maps a preference key to the setting number sent with SendSettingToServerCommand. Any key
	 * found here has its boolean value, default true, sent whenever it changes. Keys from the
	 * sound and push-detail lists appear here, so each of those checkboxes reaches the server
	 * under its own number.
	 */
	public static final BidiMap<String, Integer> prefIds = new BidiMap<String, Integer>();

	static {
		prefIds.put("messagesSound", 7);
		prefIds.put("eventsSound", 8);
		prefIds.put("liveChatSound", 2);

		prefIds.put("btMeetingSound", 9);

		prefIds.put("vibro", 12);

		prefIds.put("push", 16);

		prefIds.put("pushMessage", 17);
		prefIds.put("pushVote", 18);
		prefIds.put("pushPresent", 19);
		prefIds.put("pushFriendshipRequest", 20);
		prefIds.put("pushFamiliar", 21);
		prefIds.put("pushUserNearby", 22);
		prefIds.put("pushGuest", 27);

		prefIds.put("receivePhotoFromFriends", 24);
		prefIds.put("savePhotoMessageToGallery", 26);
	}

	/**
	 * Kept as a field because the language dialog's cancel button writes the current language back
	 * into it.
	 */
	ListPreference languagePref;
	private IClientCore mClientCore;

	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		mClientCore = ClientCore.getInstance();
		ModerationComponent moderationComponent = mClientCore.getComponent(ModerationComponent.class);
		addPreferencesFromResource(R.xml.settings);

		// The live-chats entry opens WallSettingsActivity rather than holding a value of its own.
		findPreference("preference_live_chats").setIntent(new Intent(this, WallSettingsActivity.class));

		setupPreferences(findPreference("prefs"));

		PreferenceScreen preferenceScreen = getPreferenceScreen();

		// Titles, keys and defaults are parallel arrays: entry i shows title i, is stored under
		// key i and starts as default i. All three must keep the same order and length, which is
		// four here.
		CheckboxListPreference soundPref = (CheckboxListPreference) preferenceScreen.findPreference("soundCheckBox");
		soundPref.setTitles(
				new CharSequence[] {
						L10n.getString("preference_new_message"), L10n.getString("preference_events"),
						L10n.getString("preference_live_chat"), L10n.getString("preference_bt")
				}
		);
		soundPref.setKeys(
				new String[] { "messagesSound", "eventsSound", "liveChatSound", "btMeetingSound" }
		);
		soundPref.setDefaults(new boolean[] { true, true, false, true });
		soundPref.setDialogTitle(L10n.getString("preference_sound"));


		CheckboxListPreference vibroPref = (CheckboxListPreference) preferenceScreen.findPreference("vibroCheckBox");
		vibroPref.setTitles(
				new CharSequence[] {
						L10n.getString("preference_new_message"), L10n.getString("preference_events"),
						L10n.getString("preference_live_chat"), L10n.getString("preference_bt")
				}
		);
		vibroPref.setKeys(
				new String[] { "messagesVibro", "eventsVibro", "liveChatVibro", "btMeetingVibro" }
		);
		vibroPref.setDefaults(new boolean[] { true, true, false, true });
		vibroPref.setDialogTitle(L10n.getString("preference_vibro"));

		SeekBarPreference bluetoothSeek = (SeekBarPreference) preferenceScreen.findPreference("bluetooth");
		// Four labels, from off to intense; applyBluetoothSetting turns the stored value into a
		// level from 0 to 3, one per label.
		bluetoothSeek.setLabels(new CharSequence[] {
				L10n.getString("preference_bt_off"), L10n.getString("preference_bt_economical"),
				L10n.getString("preference_bt_standard"), L10n.getString("preference_bt_intense")
		});

		// Seven push categories, each on by default. Every key here is also in prefIds, so
		// toggling one sends it to the server.
		CheckboxListPreference pushDetailsPref = (CheckboxListPreference) preferenceScreen.findPreference("pushDetails");
		pushDetailsPref.setTitles(
				new CharSequence[] {
						L10n.getString("preference_push_details_message"), L10n.getString("preference_push_details_vote"),
						L10n.getString("preference_push_details_present"), L10n.getString("preference_push_details_friendship_request"),
						L10n.getString("preference_push_details_user_nearby"), L10n.getString("preference_push_details_familiar"),
						L10n.getString("preference_push_details_guest")
				}
		);
		pushDetailsPref.setKeys(
				new String[] { "pushMessage", "pushVote", "pushPresent", "pushFriendshipRequest", "pushUserNearby", "pushFamiliar", "pushGuest" }
		);
		pushDetailsPref.setDefaults(new boolean[] { true, true, true, true, true, true, true });
		pushDetailsPref.setDialogTitle(L10n.getString("preference_push_details"));

		languagePref = (ListPreference) preferenceScreen.findPreference("language");

		// Entry values are the language codes themselves, while the visible entries are the
		// strings looked up under language.<code>.
		String[] langs = L10n.getInstance().getLanguages();

		String[] entries = new String[langs.length];

		for (int i = 0; i < langs.length; ++i) {
			entries[i] = L10n.getString(languageKey(langs[i]));
		}
		languagePref.setEntries(entries);
		languagePref.setEntryValues(langs);
		// The flag is raised around setValue so that, if this changes the stored value,
		// onSharedPreferenceChanged skips its language branch instead of offering a restart.
		languageChanging = true;
		languagePref.setValue(L10n.getInstance().getLanguage());
		languageChanging = false;

		String language = languagePref.getValue();

		languagePref.setSummary(languageKey(language));

		// Only moderators keep the moderation switch.
		if (!moderationComponent.isModerator()) {
			preferenceScreen.removePreference(preferenceScreen.findPreference("moderationEnabled"));
		}

		// Logs adPref.true or adPref.false and returns true so the new value is stored.
		preferenceScreen.findPreference("eventsEnabled").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				Statistics.trackEvent("adPref." + newValue);
				return true;
			}
		});

		final CheckBoxPreference quietTimePref = (CheckBoxPreference) preferenceScreen.findPreference("pushQuietTime");
		// The summary shows the stored state at start-up, before any dialog runs.
		updateQuietTimeSummary(quietTimePref, quietTimePref.isChecked());
		quietTimePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				final boolean enabled = (Boolean) newValue;
				Statistics.trackEvent("user.action", enabled ? "quiet time.enabled" : "quiet time.disabled");

				// Turning quiet time off needs no period, so the change is accepted at once with
				// the off summary.
				if (!enabled) {
					updateQuietTimeSummary(quietTimePref, enabled);
					return true;
				}

				final AlertDialog.Builder alert = new AlertDialog.Builder(MainSettingsActivity.this);

				View periodSelector = LayoutInflater.from(MainSettingsActivity.this).inflate(R.layout.dialog_number_picker, null);

				SharedPreferences shPrefs = StaticContext.getInstance().getPreferences();
				// The stored period has the form H:MM-H:MM. The parsing below expects one dash and
				// one colon on each side, and falls back to 23:00-7:00 when nothing is saved yet.
				String quietTime = shPrefs.getString("pushQuietTimeDetails", "23:00-7:00");

				String[] parts = quietTime.split("-");
				String[] fromTime = parts[0].split(":");
				String[] toTime = parts[1].split(":");

				final NumberPicker fromHour = (NumberPicker) periodSelector.findViewById(R.id.hour);
				fromHour.setRange(0, 23);
				fromHour.setCurrent(Integer.valueOf(fromTime[0]));
				fromHour.setWheelBehavior(true);

				final NumberPicker fromMinute = (NumberPicker) periodSelector.findViewById(R.id.minute);
				fromMinute.setRange(0, 59);
				fromMinute.setCurrent(Integer.valueOf(fromTime[1]));
				fromMinute.setWheelBehavior(true);

				final NumberPicker toHour = (NumberPicker) periodSelector.findViewById(R.id.second_hour);
				toHour.setRange(0, 23);
				toHour.setCurrent(Integer.valueOf(toTime[0]));
				toHour.setWheelBehavior(true);

				final NumberPicker toMinute = (NumberPicker) periodSelector.findViewById(R.id.second_minute);
				toMinute.setRange(0, 59);
				toMinute.setCurrent(Integer.valueOf(toTime[1]));
				toMinute.setWheelBehavior(true);

				alert.setView(periodSelector);
				// Not cancelable, so the dialog ends only through OK or Cancel, and each of these
				// updates the summary to match.
				alert.setCancelable(false);

				alert.setPositiveButton(L10n.getString("ok"), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						fromHour.validateInput();
						fromMinute.validateInput();
						toHour.validateInput();
						toMinute.validateInput();

						int fromH = fromHour.getCurrent();
						int fromM = fromMinute.getCurrent();
						int toH = toHour.getCurrent();
						int toM = toMinute.getCurrent();

						// minutes are stored with two digits
						String newPeriod = fromH + ":" + (fromM < 10 ? "0" : "") + fromM + "-"
								+ toH + ":" + (toM < 10 ? "0" : "") + toM;

						// Hours are not padded, so 22:05 to 6:30 is saved as 22:05-6:30, the same
						// shape as the default.
						SharedPreferences shPrefs = StaticContext.getInstance().getPreferences();
						shPrefs.edit().putString("pushQuietTimeDetails", newPeriod).commit();

						updateQuietTimeSummary(quietTimePref, enabled);

						// Reports the period length in whole hours against buckets 1, 5, 8 and 12.
						// For 22:05-6:30, getMinutesDiff gives 505 minutes, and integer division
						// turns that into 8.
						Statistics.trackDistribution("user.action", "quiet time.period", new int[] { 1, 5, 8, 12 }, getMinutesDiff(fromH, fromM, toH, toM) / 60);
					}
				});

				// The change listener has already returned true, so the box is checked. Cancelling
				// unchecks it and restores the off summary.
				alert.setNegativeButton(L10n.getString("cancel"), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						quietTimePref.setChecked(false);
						updateQuietTimeSummary(quietTimePref, false);
					}
				});

				alert.show();
				return true;
			}
		});

		//скрываем настройку
		CurrentUserInfo currentUser = mClientCore.getComponent(UserStorageComponent.class).getCurrentUser();
		// Removes autoEnter only when a user is loaded, the config flag is on and the credentials
		// are FBGeneratedPasswordCredentials.
		if (currentUser != null && Config.FACEBOOK_LOGIN_HIDE_AUTOENTER_PREF.getBoolean() && currentUser.getCredentials() instanceof FBGeneratedPasswordCredentials) {
			preferenceScreen.removePreference(findPreference("autoEnter"));
		}

		// show_server_choice is removed for every user.
		preferenceScreen.removePreference(findPreference("show_server_choice"));
	}

	/**
	 * Length of the period in minutes, wrapping past midnight when the start is later than the
	 * end. For 23:00 to 7:00, from is 1380 and to is 420, so 1440 - 1380 + 420 = 480. Equal start
	 * and end give 0.
	 */
	private int getMinutesDiff(int fromH, int fromM, int toH, int toM) {
		int from = fromH * 60 + fromM;
		int to = toH * 60 + toM;

		if (from > to) return (24 * 60 - from + to);
		return to - from;
	}

	/**
	 * Builds the lookup key for a language's display name, so en becomes language.en.
	 */
	private String languageKey(CharSequence language) {
		return "language." + language;
	}

	/**
	 * True while code, not the user, sets the language value; onCreate and the language dialog's
	 * cancel button raise it.
	 */
	boolean languageChanging = false;

	/**
	 * When on, the summary shows both halves of the stored period, such as 23:00 and 7:00 from the
	 * default.
	 */
	private void updateQuietTimeSummary(Preference pref, boolean isEnabled) {
		if (!isEnabled) {
			pref.setSummary(L10n.getString("preference_push_quiet_time_summary_off"));
		} else {
			SharedPreferences shPrefs = StaticContext.getInstance().getPreferences();
			String[] parts = shPrefs.getString("pushQuietTimeDetails", "23:00-7:00").split("-");
			pref.setSummary(L10n.format("preference_push_quiet_time_summary_on", new Object[] { parts[0], parts[1] }));
		}
	}

	@Override
	protected void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Bluetooth changes go both to the local service and, through applyBluetoothSetting, to
		// the server.
		if ("bluetooth".equals(key)) {
			BluetoothService.applySettings(this);
			applyBluetoothSetting(sharedPreferences);
		} else if ("soundVolume".equals(key)) {
			// Volume is applied locally to the bluetooth-meeting sound and then mapped to a 1 to
			// 10 scale for setting 11. Both 0 and 1 to 10 give 1, 11 to 20 give 2, 50 gives 5 and
			// 100 gives 10.
			SoundManager.getInstance().setVolume(NotificationType.BT_MEETING, sharedPreferences.getInt("soundVolume", 50));
			int soundVolume = sharedPreferences.getInt("soundVolume", 50);
			int userSoundVolume;
			if (soundVolume == 0) {
				userSoundVolume = 1;
			} else {
				userSoundVolume = (soundVolume - 1) / 10 + 1;
			}
			(new SendSettingToServerCommand(11, userSoundVolume)).execute();
		} else if ("sound".equals(key)) {
			// Turning sound off sends volume 0 for setting 11; turning it back on sends nothing
			// from this branch.
			if (!sharedPreferences.getBoolean("sound", true)) {
				new SendSettingToServerCommand(11, 0).execute();
			}
		} else if (prefIds.containsKey(key)) {
			(new SendSettingToServerCommand(prefIds.get(key), sharedPreferences.getBoolean(key, true))).execute();
		} else if ("language".equals(key) && !languageChanging) {
			// This branch is reached only for user changes, because languageChanging is false
			// here. The new code is already stored, and it is captured now for the restart button.
			final String language = sharedPreferences.getString("language", L10n.getInstance().getLanguage());
			new AlertDialog.Builder(this)
					.setTitle(L10n.getString("language_will_be_changed_after_restart"))
					.setPositiveButton(L10n.getString("restart"), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// The code is sent to the server and made current in L10n before the
							// fresh Localization is built. Resources are reloaded and statistics
							// flushed before the client core restarts behind a progress dialog.
							new LanguageChangeCommand(language).execute();
							L10n.getInstance().setLanguage(language);
							ListPreference languagePref = (ListPreference) getPreferenceScreen().findPreference("language");
							languagePref.setSummary(languageKey(language));

							L10n.setInstance(new Localization(MainSettingsActivity.this));

							UserInfoResources.reload();
							Statistics.setParameter("session.info", "session", "");
							Statistics.trackEvent("user.action", "language." + language);
							Statistics.flush();
							ClientCore.getInstance().restart();
							DialogBuilder.showProgress(MainSettingsActivity.this, L10n.getString("restarting"));
						}
					})
					.setNegativeButton(L10n.getString("cancel"), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// The rejected code is already stored, so cancelling writes the
							// current language back, with the flag raised so that this write does
							// not reopen the dialog.
							languageChanging = true;
							languagePref.setValue(L10n.getInstance().getLanguage());
							languageChanging = false;
						}
					})
					.show();
		}
	}

	/** Применить настройки блютуса к серверу */
	public static void applyBluetoothSetting(SharedPreferences sharedPreferences) {
		// Maps the stored value, default 50, to a level for setting 3. Zero stays 0; any other
		// value becomes value/33 + 1, capped at 3. So 20 gives 1, 50 gives 2, and both 70 and 100
		// give 3.
		int volume = sharedPreferences.getInt("bluetooth", 50);
		int ibeaconSpeed = volume == 0 ? 0 : Math.min(volume / 33 + 1, 3);
		new SendSettingToServerCommand(3, ibeaconSpeed).execute();
	}
}
