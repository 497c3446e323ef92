/*
 * An activity whose onCreate only hands the saved state on to FragmentActivity and adds no
 * behaviour of its own.
 */
package drug.vokrug.messaging.mega;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class MegaChatEduActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
