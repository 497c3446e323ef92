/*
 * Gives typed access to the city location form: a geo button, a location icon, a search field, and
 * an embedded geo record info section. inflate loads fragment_city_geo_record_info, and bind
 * resolves these under a LinearLayout root. The info section is wrapped in its own
 * FragmentGeoRecordInfoBinding. Binding aborts with a NullPointerException naming the first id
 * that has no view.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class FragmentCityGeoRecordInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout geoButton;

    @NonNull
    public final AppCompatImageView geoLocation;

    /**
     * This field is a nested binding for the included section, not a view, so its child views are
     * reached through that binding's fields.
     */
    @NonNull
    public final FragmentGeoRecordInfoBinding geoRecordInfoView;

    @NonNull
    public final EditText searchInput;

    private FragmentCityGeoRecordInfoBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout geoButton, @NonNull AppCompatImageView geoLocation,
            @NonNull FragmentGeoRecordInfoBinding geoRecordInfoView,
            @NonNull EditText searchInput) {
        this.rootView = rootView;
        this.geoButton = geoButton;
        this.geoLocation = geoLocation;
        this.geoRecordInfoView = geoRecordInfoView;
        this.searchInput = searchInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCityGeoRecordInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCityGeoRecordInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so the inflater only uses the parent for layout
        // params. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_city_geo_record_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCityGeoRecordInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.geo_button;
            LinearLayout geoButton = ViewBindings.findChildViewById(rootView, id);
            if (geoButton == null) {
                break missingId;
            }

            id = R.id.geo_location;
            AppCompatImageView geoLocation = ViewBindings.findChildViewById(rootView, id);
            if (geoLocation == null) {
                break missingId;
            }

            id = R.id.geo_record_info_view;
            // Only a plain View is needed here, because its subtree is handed to the nested
            // binding rather than stored.
            View geoRecordInfoView = ViewBindings.findChildViewById(rootView, id);
            if (geoRecordInfoView == null) {
                break missingId;
            }
            // The nested section is bound before search_input is looked up, so a failure inside
            // the section is raised before that lookup runs.
            FragmentGeoRecordInfoBinding binding_geoRecordInfoView = FragmentGeoRecordInfoBinding.bind(geoRecordInfoView);

            id = R.id.search_input;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            return new FragmentCityGeoRecordInfoBinding((LinearLayout) rootView, geoButton,
                    geoLocation, binding_geoRecordInfoView, searchInput);
        }
        // id is still the failed lookup. For example, a missing search_input gives a message that
        // names R.id.search_input.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
