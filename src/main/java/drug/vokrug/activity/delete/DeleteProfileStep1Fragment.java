/*
 * First screen of the profile-deletion flow. The user picks an answer in a radio group, and only
 * then does the Next menu item appear. The disable-notifications answer opens the notification
 * settings screen and logs "disable_notifications". Any other answer puts
 * DeleteProfileStep2Fragment in the activity's fragment container and logs "disable_delete". The
 * host activity must be a DeleteProfileActivity, because the fragment casts to it to reach the
 * action bar.
 */
package drug.vokrug.activity.delete;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.settings.notifications.view.AdvancedNotificationPreferencesFragment;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.l10n.app.L10nFragment;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;

public class DeleteProfileStep1Fragment extends L10nFragment {

	private RadioGroup radioGroup;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_delete_profile_step1, container, false);
		return rootView;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment's menu callbacks run only when this is set, and without them the Next item
		// would never appear.
		setHasOptionsMenu(true);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

		((DeleteProfileActivity) getActivity()).getSupportActionBar().setTitle(L10n.localize("profile_delete_title"));
		ImageHelperKt.showServerImage(view.<ImageView>findViewById(R.id.img), ImageType.STICKER.getMessageRef(171), ShapeProvider.ORIGINAL);

		radioGroup = view.< RadioGroup >findViewById(R.id.answer_list);
		// Each change of selection invalidates the options menu, so onCreateLocalizedOptionsMenu
		// runs again and can add Next once an answer is checked.
		radioGroup.setOnCheckedChangeListener((v, checkedId) -> getActivity().supportInvalidateOptionsMenu());
	}

	@Override
	public void onCreateLocalizedOptionsMenu(Menu menu, MenuInflater menuInflater) {
		// A null group means the view does not exist yet, and -1 means no answer is checked. In
		// both cases the menu stays empty, so Next cannot be tapped until an answer is picked.
		if (radioGroup == null || radioGroup.getCheckedRadioButtonId() == -1)
			return;
		menuInflater.inflate(R.menu.delete_profile, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_next) {
			int id = radioGroup.getCheckedRadioButtonId();
			if (id == R.id.answer_disable_notifications) {
				disableNotifications();
				DeleteProfileActivity.s.userAction("disable_notifications");
			} else {
				showStep2();
				DeleteProfileActivity.s.userAction("disable_delete");
			}

			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	private void showStep2() {
		// The transaction is not added to the back stack, so Back does not bring this fragment
		// back through the fragment manager.
		getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new DeleteProfileStep2Fragment()).commit();
	}

	private void disableNotifications() {
		AdvancedNotificationPreferencesFragment.show(getActivity());
	}


}
