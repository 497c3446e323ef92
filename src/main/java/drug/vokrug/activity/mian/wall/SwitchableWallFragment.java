/*
 * Shows a switched-off region wall as a single button that turns it on. onCreate requires the
 * region argument and throws without it. Pressing the button enables the wall for that region
 * through PreferencesComponent, then asks the hosting activity, cast to IMainActivity, to reopen
 * at its current position.
 */
package drug.vokrug.activity.mian.wall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.material.main.IMainActivity;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.typeface.TypefaceCompat;

public class SwitchableWallFragment extends WallPageFragment {

    public final static String ARG_REGION_ID = "SwitchableWallFragment.WALL_ID";

    /**
     * Region whose wall the button enables; set in onCreate from the required argument.
     */
    private String regionCode;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null && getArguments().containsKey(ARG_REGION_ID)) {
            regionCode = getArguments().getString(ARG_REGION_ID);
        } else {
            throw new NullPointerException("args hasn't been passed");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_switchable_wall, container, false);
    }

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
        Button b = (Button) view.findViewById(R.id.btn_switch_on_wall);
        // The label is the localized "swich_on" string, upper-cased and set in Roboto Medium.
        b.setText(L10n.localize("swich_on").toUpperCase());
        TypefaceCompat.setRobotoMediumTypeface(b);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferencesComponent.get().enableWall(regionCode);
                ((IMainActivity)getActivity()).reopenWithCurrentPosition();
            }
        });
    }
}
