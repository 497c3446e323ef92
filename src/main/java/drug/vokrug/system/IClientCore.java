package drug.vokrug.system;

import drug.vokrug.objects.business.DeviceInfo;
import drug.vokrug.objects.system.MessagesUpdates;

/**
 * Core client contract that also acts as a MessageSource for message listeners.
 */
public interface IClientCore extends MessageSource {

	/**
	 * The core's state as IStateListener receives it; listeners act once the user is logged in.
	 */
	enum CoreState {
		LOGINED
	}

	@Override
	void addMessageListener(IMessageListener listener);

	/**
	 * Named clear; what it resets is up to the implementation.
	 */
	void clear();

	DeviceInfo getPhoneInfo();

	boolean isLogined();

	void addStateListener(IStateListener listener);

	void removeStateListener(IStateListener listener);

	@Override
	void removeMessageListener(IMessageListener listener);

	@Override
	void showMessages(MessagesUpdates msg);
}
