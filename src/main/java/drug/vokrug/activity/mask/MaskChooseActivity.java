package drug.vokrug.activity.mask;

import android.os.Bundle;

import drug.vokrug.R;
import drug.vokrug.activity.UpdateableActivity;

/**
 * Mask chooser that MaskActivity starts for a result: it holds MaskChooseFragment, which sets the
 * chosen mask id as the result and finishes it.
 */
public class MaskChooseActivity extends UpdateableActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on first creation, when the container is still empty.
        setContentView(R.layout.activity_mask_choose);
        // On recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new MaskChooseFragment()).commit();
        }
    }
}
