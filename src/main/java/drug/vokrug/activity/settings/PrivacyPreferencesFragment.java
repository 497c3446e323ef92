/*
 * Builds the privacy settings screen from an XML resource, hides entries based on remote config
 * flags, the last stored login type, an A/B test and the loyalty flag, and reacts to clicks and
 * stored-value changes. Clicks on the invisibility switch and its change notification both go
 * through handleInvisibilityPreference. That method sends a user without the ghost benefit to the
 * VIP screen and unchecks the switch. Changing VIP visibility sends the inverted value to the
 * server, requests a restart with login and closes the activity. The key fields compared in
 * onSharedPreferenceChanged are filled in onCreatePreferences and stay null until it runs.
 */
package drug.vokrug.activity.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.preference.Preference;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.auth.domain.AbTest;
import drug.vokrug.auth.domain.AuthType;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.CommandCodes;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.command.SendSettingToServerCommand;
import drug.vokrug.uikit.dialog.ConfirmDialog;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.views.LocalizedCheckBoxPreference;
import drug.vokrug.views.LocalizedSpinnerPreference;
import drug.vokrug.vip.IVipBenefitsUseCase;
import drug.vokrug.vip.model.VipBenefit;

public class PrivacyPreferencesFragment extends PreferencesFragment {

	private String messagePrivacyFakeKey;
	private String receivePhotoFromFriendsKey;
	private String invisibilitySetting;
	private String profileAgePrivacyKey;
	private String contactsSearchPrivacyKey;
	private String contactsSearchPrivacyDescriptionKey;
	private String vipVisibilityKey;
	private String vipVisibilityDescription;

	@Override
	public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
		UnifyStatistics.clientScreenPreferences("privacy");

		addPreferencesFromResource(R.xml.privacy_preferences);

		messagePrivacyFakeKey = getString(R.string.preference_message_privacy_fake);
		receivePhotoFromFriendsKey = getString(R.string.receive_photo_from_friends);
		invisibilitySetting = getString(R.string.invisibility_mode);
		profileAgePrivacyKey = getString(R.string.profile_age_privacy);
		contactsSearchPrivacyKey = getString(R.string.contacts_search_privacy);
		contactsSearchPrivacyDescriptionKey = getString(R.string.contacts_search_privacy_description);
		vipVisibilityKey = getString(R.string.vip_visibility);
		vipVisibilityDescription = getString(R.string.vip_visibility_description);

		// The casts assume the XML declares these keys with these preference classes; any other
		// type throws ClassCastException here.
		Preference searchPrivacyFake = findPreference(getString(R.string.preference_search_privacy_fake));
		((LocalizedCheckBoxPreference) searchPrivacyFake).setOnCheckedAction(this::onSearchFakeChecked);

		LocalizedSpinnerPreference messagePrivacyFake = (LocalizedSpinnerPreference) findPreference(getString(R.string.preference_message_privacy_fake));
		// Both a click and an item selection replace the spinner summary with the localized
		// "new_feature" text.
		messagePrivacyFake.setOnClickAction(PrivacyPreferencesFragment::setDefaultSummary);
		messagePrivacyFake.setOnItemSelectedAction(PrivacyPreferencesFragment::setDefaultSummary);

		// Hiding the two fake entries leaves their listeners in place.
		if (!Config.FAKE_PRIVACY_PREFERENCES_ENABLED.getBoolean()) {
			searchPrivacyFake.setVisible(false);
			messagePrivacyFake.setVisible(false);
		}
		// The loyalty check runs once per entry, so the toggle and its description are evaluated
		// separately.
		findPreference(vipVisibilityKey).setVisible(displayVipVisibilitySetting());
		findPreference(vipVisibilityDescription).setVisible(displayVipVisibilitySetting());
		findPreference(profileAgePrivacyKey).setVisible(displayProfileAgeSetting());
		// Computed once so the toggle and its description are always shown or hidden together.
		boolean displayContactsSearchSetting = displayContactsSearchSetting();
		findPreference(contactsSearchPrivacyKey).setVisible(displayContactsSearchSetting);
		findPreference(contactsSearchPrivacyDescriptionKey).setVisible(displayContactsSearchSetting);

		LocalizedSpinnerPreference photoFromFriendsPreference = (LocalizedSpinnerPreference) findPreference(getString(R.string.receive_photo_from_friends));
		// Only the click action is overridden for this spinner; item selection is left as the base
		// class sets it.
		photoFromFriendsPreference.setOnClickAction(PrivacyPreferencesFragment::setPhotoMessagesSummaryOff);
	}

	/**
	 * True only when the config flag is on and the last stored login used either phone-number
	 * type; no stored login or a null one hides the entry.
	 */
	private boolean displayContactsSearchSetting() {
		if (!Config.CONTACTS_SEARCH_PRIVACY_PREFERENCES_ENABLED.getBoolean()) {
			return false;
		}
		AuthStorage authStorage = Components.getAuthStorage();
		if (!authStorage.hasLastAuth()) {
			return false;
		}
		AuthCredentials lastAuth = authStorage.getLastAuth();
		if (lastAuth == null) {
			return false;
		}
		AuthType authType = lastAuth.type;
		return authType == AuthType.PHONE_NUMBER || authType == AuthType.PHONE_NUMBER_OLD;
	}

	private boolean displayProfileAgeSetting() {
		IUserUseCases userUseCases = Components.getIUserUseCases();
		if (userUseCases != null) {
			// Visible only while the current user's active A/B tests include the profile-age test.
			return userUseCases.getCurrentUserActiveAbTest().contains(AbTest.Active.PROFILE_AGE_SETTING_AVAILABLE);
		}
		return false;
	}

	private boolean displayVipVisibilitySetting() {
		IVipBenefitsUseCase vipBenefitsUseCase = Components.getVipBenefitsUseCase();
		if (vipBenefitsUseCase == null) {
			return false;
		}
		return vipBenefitsUseCase.isLoyaltyEnabled();
	}

	/**
	 * Only the invisibility key is intercepted; the handler's result decides whether the click
	 * counts as consumed.
	 */
	@Override
	public boolean onPreferenceTreeClick(Preference preference) {
		if (preference.getKey().equals(getString(R.string.invisibility_mode))) {
			return handleInvisibilityPreference(preference);
		}

		return super.onPreferenceTreeClick(preference);
	}

	/**
	 * Reads the value already saved for the switch (false if absent), logs enable or disable, and
	 * returns true only when a known user turns it on without the ghost benefit. If unchecking
	 * fires onSharedPreferenceChanged again, that pass reads false and returns false, so it does
	 * not recurse.
	 */
	private boolean handleInvisibilityPreference(Preference preference) {
		boolean value = preference.getSharedPreferences().getBoolean(preference.getKey(), false);
		CurrentUserInfo user = Components.getCurrentUser();
		if (value) {
			UnifyStatistics.clientTapSettingsPrivacyIncognitoEnable();
		} else {
			UnifyStatistics.clientTapSettingsPrivacyIncognitoDisable();
		}

		if (value && user != null && !isInvisibilityAvailable()) {
			Components.getVipNavigator().launchFromSettings(getActivity());
			((LocalizedCheckBoxPreference) preference).setChecked(false);
			return true;
		}

		return false;
	}

	private boolean isInvisibilityAvailable() {
		IVipBenefitsUseCase vipBenefitsUseCase = Components.getVipBenefitsUseCase();
		UserInfo user = Components.getCurrentUser();
		// Both the use case and the user must exist; the ghost benefit is checked against the
		// user's VIP level.
		return vipBenefitsUseCase != null && user != null && vipBenefitsUseCase.isBenefitAvailable(user.getVipLevel(), VipBenefit.GHOST);
	}

	/**
	 * The position is ignored; the summary is the same for every item.
	 */
	private static void setDefaultSummary(Integer position, TextView textView) throws Exception {
		textView.setText(L10n.localize("new_feature"));
	}

	private static void setPhotoMessagesSummaryOff(Integer pos, TextView spinnerTitle) throws Exception {
		spinnerTitle.setText(L10n.localize("preference_photo_messages_privacy_summary_off"));
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// VIP visibility returns before super is called, so the base handling never runs for this
		// key.
		if (key.equals(vipVisibilityKey)) {
			// The stored value means visible and the server receives its negation: switching it
			// off sends true.
			boolean isOn = sharedPreferences.getBoolean(key, true);
			new SendSettingToServerCommand(CommandCodes.SettingsCodes.VIP_VISIBILITY, !isOn).send();
			Components.getUserStateComponent().setRestartWithLogin(true);
			requireActivity().finish();
			return;
		}
		super.onSharedPreferenceChanged(sharedPreferences, key);

		// Runs the VIP gate again when the value changes by any path, not only through a tree
		// click.
		if (key.equals(invisibilitySetting)) {
			handleInvisibilityPreference(findPreference(key));
		}
		if (key.equals(profileAgePrivacyKey)) {
			UnifyStatistics.clientTapPreference("profile_age_privacy");
		}
		if (key.equals(contactsSearchPrivacyKey)) {
			UnifyStatistics.clientTapPreference("privacy_contacts_search");
		}
		// A missing value reads as true, so it is logged as friends-only and the coming-soon
		// dialog is shown.
		if (key.equals(messagePrivacyFakeKey)) {
			if (sharedPreferences.getBoolean(key, true)) {
				UnifyStatistics.clientSelectSettingsPrivacyMessagesFriends();
				showInfoDialog();
			} else {
				UnifyStatistics.clientSelectSettingsPrivacyMessagesAll();
			}
		} else if (key.equals(receivePhotoFromFriendsKey)) {
			if (sharedPreferences.getBoolean(key, true)) {
				UnifyStatistics.clientSelectSettingsPrivacyAttachmentsFriends();
			} else {
				UnifyStatistics.clientSelectSettingsPrivacyAttachmentsAll();
			}
		}
	}

	/**
	 * The checked state is ignored; any toggle logs the tap and shows the dialog.
	 */
	private void onSearchFakeChecked(Boolean checked) throws Exception {
		UnifyStatistics.clientTapPreference("privacy_search_fake");
		showInfoDialog();
	}

	/**
	 * Shows a dialog with a single OK button; all three strings come from localization keys.
	 */
	private void showInfoDialog() {
		ConfirmDialog.showTextWithOkButton(getActivity(),
				L10n.localize("ok"),
				L10n.localize("new_feature_soon"),
				L10n.localize("new_feature_info"));
	}
}
