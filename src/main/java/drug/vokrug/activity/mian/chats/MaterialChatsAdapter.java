package drug.vokrug.activity.mian.chats;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import drug.vokrug.R;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.dagger.Components;
import drug.vokrug.messaging.MegaChatShortMessage;
import drug.vokrug.messaging.mega.MegaChatUseCasesImpl;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.views.MainTabIndicator;
import drug.vokrug.views.shape.AvatarView;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The material chats list. The legacy list (ChatsFragment) borrows only its mega chat row binding,
 * for the header it shows above the chats outside chooser mode.
 */
public class MaterialChatsAdapter {

	public static class MegaChatViewHolder {

		/**
		 * Shows the mega chat icon and clears the row, then fills in the last mega chat message
		 * (sender's nick and text), its time and the unread count once the mega chat use cases
		 * give one. The user graph builds no mega chat use cases, so they are made here from the
		 * core graph's prefs and config; without a core graph the row stays empty.
		 */
		public static void bindMegaChatHeader(AvatarView icon, TextView mainText, TextView timestamp, View notification, TextView notificationText, UsersRepository userStorage) {
			icon.setCustomDrawable(ContextCompat.getDrawable(icon.getContext(), R.drawable.ic_megachat));
			// The row is cleared first, so a reused row shows none of its old message while the
			// new one loads, or if none comes.
			mainText.setText(null);
			timestamp.setText(null);
			notification.setVisibility(View.GONE);
			notificationText.setVisibility(View.GONE);

			IPrefsUseCases prefsUseCases = Components.getPrefUseCasesNullable();
			IConfigUseCases configUseCases = Components.getConfigUseCasesNullable();
			if (prefsUseCases == null || configUseCases == null) {
				return;
			}
			// take(1) fills the row once. Later messages or unread changes do not update it.
			new MegaChatUseCasesImpl(prefsUseCases, configUseCases)
					.getLastMessageAndUnreadCount()
					.take(1)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(
							pair -> {
								MegaChatShortMessage message = pair.getFirst();
								int unreadCount = pair.getSecond();
								// The sender's nick is shown only for a user already stored.
								UserInfo sender = userStorage != null && userStorage.hasUser(message.getUserId()) ? userStorage.getUser(message.getUserId()) : null;
								// A stored sender gives "nick: text"; otherwise the text alone is
								// shown.
								mainText.setText(sender == null ? message.getText() : sender.getNick() + ": " + message.getText());
								timestamp.setText(StringUtils.getTime(message.getServerTime(), true));
								if (unreadCount == 0) {
									notification.setVisibility(View.GONE);
									notificationText.setVisibility(View.GONE);
								} else {
									notification.setVisibility(View.VISIBLE);
									notificationText.setVisibility(View.VISIBLE);
									notificationText.setText(MainTabIndicator.getNotificationText(unreadCount));
								}
							},
							CrashCollector::logException);
		}
	}
}
