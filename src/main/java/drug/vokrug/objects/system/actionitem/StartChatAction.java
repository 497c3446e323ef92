package drug.vokrug.objects.system.actionitem;

import android.view.View;

import drug.vokrug.R;
import drug.vokrug.dagger.Components;
import drug.vokrug.messaging.OpenChatSource;
import drug.vokrug.objects.system.ActionItem;
import drug.vokrug.objects.system.ActionItemParam;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.widget.BaseViewHolder;

/**
 * Menu item that opens the chat with the user in param.uid. Without a source of its own the chat
 * counts as opened from a contact list, with param.from as the statistics source.
 */
public class StartChatAction extends BaseActionItem {
	private final String source;
	private final OpenChatSource openChatSource;

	public StartChatAction(ActionItemParam param) {
		// param.from becomes the statistics source. The other constructors take the source as an
		// argument.
		this(param, null, param.from, OpenChatSource.Contacts.INSTANCE);
	}

	public StartChatAction(ActionItemParam param, @UnifyStatistics.Source String source) {
		this(param, null, source, OpenChatSource.Contacts.INSTANCE);
	}

	public StartChatAction(ActionItemParam param, BaseViewHolder vh, @UnifyStatistics.Source String source) {
		this(param, vh, source, OpenChatSource.Contacts.INSTANCE);
	}

	public StartChatAction(ActionItemParam param, @UnifyStatistics.Source String source, OpenChatSource openChatSource) {
		this(param, null, source, openChatSource);
	}

	/**
	 * vh may be null, and the constructors that do not take vh pass null. Those not given an
	 * openChatSource use Contacts.
	 */
	public StartChatAction(ActionItemParam param, BaseViewHolder vh, @UnifyStatistics.Source String source, OpenChatSource openChatSource) {
		// Statistics key is "message." followed by param.from.
		super("action_button_send_message", R.drawable.ic_send_message, ActionItem.LIST_MENU_ACTION_MESSAGE, param, vh);
		this.source = source;
		this.openChatSource = openChatSource;
	}

	@Override
	public void performAction(View view) {
		// param.context and param.uid are used as given; neither is checked here.
		Components.getProfileActivityNavigator().startChat(param.context, param.uid, false, openChatSource, source);
	}
}
