/*
 * Second screen of the deletion flow, asking why the user is leaving. Unlike step one, it always
 * shows the Next item, so the user can go on without choosing. The chosen reason is logged through
 * DeleteProfileActivity.s, with "skip_answer2" when none of the four listed answers is checked.
 * The fragment is then replaced by DeleteProfileFinalStep.
 */
package drug.vokrug.activity.delete;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.l10n.app.L10nFragment;

public class DeleteProfileStep2Fragment extends L10nFragment {

	private RadioGroup radioGroup;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_delete_profile_step2, container, false);
		return rootView;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		ActionBar actionBar = ((DeleteProfileActivity) getActivity()).getSupportActionBar();
		actionBar.setTitle(L10n.localize("profile_delete_title_reason"));

		radioGroup = view.< RadioGroup >findViewById(R.id.answer_list);
		radioGroup.setOnCheckedChangeListener((v, checkedId) -> getActivity().supportInvalidateOptionsMenu());
	}

	@Override
	public void onCreateLocalizedOptionsMenu(Menu menu, MenuInflater menuInflater) {
		menuInflater.inflate(R.menu.delete_profile, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_next) {
			// getCheckedRadioButtonId returns -1 when nothing is checked. That matches no answer
			// id, so the code falls through to the "skip_answer2" branch.
			int checkId = radioGroup.getCheckedRadioButtonId();
			if (checkId == R.id.answer_want_to_hide_a_phone) {
				DeleteProfileActivity.s.userAction("answer_want_to_hide_a_phone");
			} else if (checkId == R.id.answer_found_love) {
				DeleteProfileActivity.s.userAction("answer_found_love");
			} else if (checkId == R.id.answer_too_many_ads) {
				DeleteProfileActivity.s.userAction("answer_too_many_ads");
			} else if (checkId == R.id.answer_i_dont_understand) {
				DeleteProfileActivity.s.userAction("answer_i_dont_understand");
			} else {
				DeleteProfileActivity.s.userAction("skip_answer2");
			}
			// Runs after logging in every branch, so the final step is reached whatever the answer
			// was.
			showFinalStep();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void showFinalStep() {
		// The fragment is replaced without adding it to the back stack, so Back does not return
		// here through the fragment manager.
		getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new DeleteProfileFinalStep()).commit();
	}
}
