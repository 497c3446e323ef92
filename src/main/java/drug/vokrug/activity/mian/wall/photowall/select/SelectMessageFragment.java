/*
 * Lets the user pick one of the fixed messages and returns it to the calling activity. onCreate
 * builds the message list for the current user and reads the double-tap flag from config;
 * onViewCreated wires the adapter and, only in double-tap mode, a tappable hint bar. Both the
 * adapter callback and the hint bar end in sendSelectedMessage, which puts the chosen message's
 * localization key and text in the result intent under "l10n" and "msg" and finishes the activity.
 */
package drug.vokrug.activity.mian.wall.photowall.select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.l10n.app.L10nFragment;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.component.UserStorageComponent;

public class SelectMessageFragment extends L10nFragment {
	RecyclerView list;
	View hintBar;
	private SelectMessageAdapter adapter;
	private HardcodedMessages messages;
	private boolean doubleTapEnabled;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CurrentUserInfo currentUser = ClientCore.getInstance().getComponent(UserStorageComponent.class).getCurrentUser();
		messages = new HardcodedMessages(getActivity(), currentUser);
		doubleTapEnabled = Config.HARDCODED_MESSAGES_DOUBLE_TAP.getBoolean();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
		View view = inflater.inflate(2130903157, root, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Relies on messages and doubleTapEnabled, which onCreate sets before the view exists.
		adapter = new SelectMessageAdapter(getActivity(), messages.getMessages(), doubleTapEnabled, new Runnable() {
			@Override
			public void run() {
				sendSelectedMessage();
			}
		});
		hintBar = view.findViewById(R.id.hintBar);
		hintBar.setBackgroundColor(0xFFFFC000);

		// In double-tap mode the hint bar is a second way to send the current selection; otherwise
		// it is hidden, because a single tap already sends.
		if (doubleTapEnabled) {
			hintBar.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					sendSelectedMessage();
				}
			});
		} else {
			hintBar.setVisibility(View.GONE);
		}

		list = (RecyclerView) view.findViewById(R.id.list);
		list.setLayoutManager(new LinearLayoutManager(getActivity()));
		list.setAdapter(adapter);

		TextView titleView = (TextView) view.findViewById(R.id.title);
		// Upper-cases whatever title text the layout supplied.
		titleView.setText(titleView.getText().toString().toUpperCase());
	}

	/**
	 * Sends whatever the adapter currently holds. In double-tap mode that starts at row 0, so
	 * tapping the hint bar before choosing sends the first message.
	 */
	final void sendSelectedMessage() {
		HardcodedMessages.Msg match = adapter.getSelectedMessage();

		Intent result = new Intent();
		result.putExtra("l10n", match.l10nKey);
		result.putExtra("msg", match.text.toString());
		FragmentActivity activity = getActivity();
		activity.setResult(Activity.RESULT_OK, result);
		activity.finish();
	}
}
