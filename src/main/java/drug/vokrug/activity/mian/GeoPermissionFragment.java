/*
 * Shows a screen that asks the user to allow location detection. Its button requests the
 * permission and, if none is active, subscribes once to detection errors. When the location
 * component reports a detected city, the city is saved to the user's profile, along with the city
 * code when the city was not geo-detected. The config version is then stored in preferences and
 * sent to the server, and the activity finishes. All subscriptions are collected in
 * onCreateSubscription.
 */
package drug.vokrug.activity.mian;

import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.R;
import drug.vokrug.activity.geofilter.CityGeoRecordInfoActivity;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.app.Components;
import drug.vokrug.system.command.SaveUserInfoCommand;
import drug.vokrug.system.command.SendSettingToServerCommand;
import drug.vokrug.system.component.location.GeoLocationConfig;
import drug.vokrug.system.component.location.LocationComponent;
import drug.vokrug.utils.UnifyStatistics;
import drug.vokrug.utils.dialog.ConfirmDialog;
import drug.vokrug.views.StickerEmptyStateView;
import drug.vokrug.widget.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.Subscriptions;

public class GeoPermissionFragment extends BaseFragment {

    /**
     * Parsed when the fragment instance is created; only its version is used, in finishActivity.
     */
    GeoLocationConfig config = GeoLocationConfig.parse();
    /**
     * Starts unsubscribed so the first detectLocation call subscribes to errors.
     */
    private Subscription errorSubscription = Subscriptions.unsubscribed();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_geo_permission, container, false);
        StickerEmptyStateView emptyStateView = (StickerEmptyStateView) root.findViewById(R.id.empty);
        emptyStateView.setButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detectLocation();
            }
        });
        // City results are handled on the main thread because the handler finishes the activity.
        onCreateSubscription.add(Components.getLocationComponent().onCityDetected()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onCityDetected()));
        return root;
    }

    private void finishActivity() {
        // Stores config.version under the key named by the string resource, then sends the same
        // version to the server.
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putInt((getString(R.string.geo_location_request_version)), config.version).apply();
        new SendSettingToServerCommand(Integer.valueOf(200), config.version).send();
        getActivity().finish();
    }

    private void detectLocation() {
        final LocationComponent locationComponent = Components.getLocationComponent();
        // take(1) ends the subscription after the first error, so a later tap subscribes again,
        // while repeated taps during a live subscription add no duplicates.
        if (errorSubscription.isUnsubscribed()) {
            errorSubscription = locationComponent.onDetectionError()
                    .take(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onCityDetectionError(), RxUtils.LOG_THROWABLE);

            onCreateSubscription.add(errorSubscription);
        }
        UnifyStatistics.clientTapAutoDetectCity();
        // The error listener is set up before the permission request, so an error from this
        // request already has a handler.
        locationComponent.requestPermission(getActivity());
    }

    private Action1<LocationComponent.LocationError> onCityDetectionError() {
        ConfirmDialog.OnNegative onNegative = new ConfirmDialog.OnNegative() {

            @Override
            public void run() {
                // The dialog's negative button opens the city info screen with this fragment's
                // activity.
                CityGeoRecordInfoActivity.start(getActivity());
            }
        };
        return Components.getLocationComponent().getOnLocationErrorDefaultAction(getActivity(), onNegative);
    }

    private Action1<LocationComponent.City> onCityDetected() {
        return new Action1<LocationComponent.City>() {

            @Override
            public void call(LocationComponent.City location) {
                List<SaveUserInfoCommand.UserInfoData> dataList = new ArrayList<>();
                dataList.add(new SaveUserInfoCommand.UserInfoData(SaveUserInfoCommand.Field.CITY, location.getCity()));
                // The city code is added only when the city was not geo-detected; a detected city
                // saves just the city name.
                if (!location.isGeoDetected()) {
                    dataList.add(new SaveUserInfoCommand.UserInfoData(SaveUserInfoCommand.Field.CITYCODE, location.getCityCode()));
                }
                SaveUserInfoCommand saveUserInfoCommand = new SaveUserInfoCommand(dataList);
                // Subscribing before send means the region-change action sees the command's
                // published data.
                saveUserInfoCommand.getInfoDataPublishSubject().subscribe(SaveUserInfoCommand.getOnRegionChangeDefaultAction(), RxUtils.LOG_THROWABLE);
                saveUserInfoCommand.send();
                // The activity finishes right after sending, without waiting for the save result.
                finishActivity();
            }
        };
    }
}
