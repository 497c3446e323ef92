/*
 * Switch screen for one notification group. show() passes the group key as an intent extra, and
 * onCreate reads it back from the host activity's intent to build one SwitchPreferenceCompat per
 * SwitchData. Each shared-preference change is pushed by key into a PublishSubject. Each switch
 * can have up to three subscriptions on it: dependency-based enabling, sending to the server and
 * clearing cached notifications. onDestroy disposes all of them and completes the subject.
 */
package drug.vokrug.activity.settings.notifications.view;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import drug.vokrug.R;
import drug.vokrug.activity.settings.PreferenceFragmentActivity;
import drug.vokrug.activity.settings.PreferencesFragment;
import drug.vokrug.activity.settings.notifications.entities.SwitchData;
import drug.vokrug.activity.settings.notifications.usecase.NotificationPreferencesUseCase;

import java.util.List;

import io.reactivex.subjects.PublishSubject;

public class NotificationChannelPreferencesFragment extends PreferencesFragment {

    private static final String NOTIFICATION_KEY = "notification_key";

    /**
     * Emits only keys that change after a subscription exists, because a PublishSubject replays
     * nothing.
     */
    PublishSubject<String> preferenceChangedPublishSubject = PublishSubject.create();
    /**
     * Holds the non-null disposables from createSwitch so onDestroy can release them together.
     */
    CompositeDisposable subscriptions = new CompositeDisposable();

    public static void show(Context context, String key, String title) {
        Intent intent = new Intent(context, PreferenceFragmentActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("layout", R.layout.notification_channel_preferenses_layout);
        intent.putExtra(NOTIFICATION_KEY, key);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPreferenceScreen(createPreferences());
    }

    private PreferenceScreen createPreferences() {
        PreferenceScreen preferenceScreen = getPreferenceManager().createPreferenceScreen(getPreferenceManager().getContext());
        Intent intent = getActivity().getIntent();
        // Depends on the host activity having been started by show(), which puts the group key
        // under NOTIFICATION_KEY.
        List<SwitchData> settings = NotificationPreferencesUseCase.getSwitchDataList(intent.getStringExtra(NOTIFICATION_KEY));
        for (SwitchData item : settings) {
            preferenceScreen.addPreference(createSwitch(item));
        }
        return preferenceScreen;
    }

    private Preference createSwitch(SwitchData switchData) {
        SwitchPreferenceCompat switchCompat = new SwitchPreferenceCompat(getPreferenceManager().getContext());
        switchCompat.setWidgetLayoutResource(R.layout.preference_widget_switch_compat);
        switchCompat.setKey(switchData.getKey());
        // The default applies until the key has a stored value.
        switchCompat.setDefaultValue(switchData.getDefaultValue());
        switchCompat.setTitle(switchData.getTitle());
        switchCompat.setSummaryOn(switchData.getSummaryOn());
        switchCompat.setSummaryOff(switchData.getSummaryOff());


        SharedPreferences sharedPreferences = getPreferenceManager().getSharedPreferences();
        // Each use-case call returns null when it has nothing to subscribe, so only non-null
        // disposables are added. The dependency call also sets the switch's enabled state
        // immediately.
        Disposable disposable = NotificationPreferencesUseCase.subscribeOnDependenciesAndSetupPreference(preferenceChangedPublishSubject, sharedPreferences, switchCompat, switchData.getDependencies());
        if (disposable != null) subscriptions.add(disposable);
        disposable = NotificationPreferencesUseCase.subscribeForSendSettings(preferenceChangedPublishSubject, sharedPreferences, switchData);
        if (disposable != null) subscriptions.add(disposable);
        disposable = NotificationPreferencesUseCase.subscribeForCleanNotificationCache(preferenceChangedPublishSubject, switchData);
        if (disposable != null) subscriptions.add(disposable);
        return switchCompat;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing first detaches all listeners; after onComplete, the subject ignores any
        // further onNext calls.
        subscriptions.dispose();
        preferenceChangedPublishSubject.onComplete();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        super.onSharedPreferenceChanged(sharedPreferences, key);
        // Every changed key, including ones that belong to no switch here, is pushed; each
        // subscription filters for its own keys.
        preferenceChangedPublishSubject.onNext(key);
    }
}
