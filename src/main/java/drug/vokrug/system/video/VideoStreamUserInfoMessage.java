/*
 * Builds stream chat notices about one user: a new watcher, a new subscriber or a block. Each
 * static factory fills the private constructor with the user's id, a fixed type code, the stream
 * info color and text localized by the user's sex, and copyFrom overwrites an existing notice with
 * another notice's fields.
 */
package drug.vokrug.system.video;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.app.DVApplication;
import drug.vokrug.objects.business.UserInfo;

public class VideoStreamUserInfoMessage extends VideoStreamMessage {

	public long userId;
	public int textColor;
	public String nick;
	public int type;
	public String text;
	public boolean colorizeNick;
	public boolean clickable;

	/**
	 * Private, so notices are created only through the factories below.
	 */
	private VideoStreamUserInfoMessage(long userId, String nick, int type,
			int textColor, String text, boolean colorizeNick, boolean clickable) {
		super();
		this.userId = userId;
		this.nick = nick;
		this.type = type;
		this.textColor = textColor;
		this.text = text;
		this.colorizeNick = colorizeNick;
		this.clickable = clickable;
	}

	/**
	 * Copies all seven fields, so afterwards this notice shows exactly what answer holds; answer
	 * must not be null.
	 */
	void copyFrom(VideoStreamUserInfoMessage answer) {
		this.userId = answer.userId;
		this.textColor = answer.textColor;
		this.nick = answer.nick;
		this.type = answer.type;
		this.text = answer.text;
		this.colorizeNick = answer.colorizeNick;
		this.clickable = answer.clickable;		
	}
	public static VideoStreamMessage watcher(UserInfo user, String nick){
		return new VideoStreamUserInfoMessage(user.getId(), nick, 4, DVApplication.get().getResources().getColor(R.color.stream_info), 
				L10n.localizeSex("streaming_info_new_watcher", user.isMale()), true, true);
	}
	public static VideoStreamMessage subscriber(UserInfo user, String nick){
		return new VideoStreamUserInfoMessage(user.getId(), nick, 5, DVApplication.get().getResources().getColor(R.color.stream_info), 
				L10n.localizeSex("streaming_info_new_subscriber", user.isMale()), true, true);
	}
	
	/**
	 * Unlike the other two factories, the nick here is neither colorized nor clickable.
	 */
	public static VideoStreamMessage blocked(UserInfo user, String nick){
		return new VideoStreamUserInfoMessage(user.getId(), nick, 6, DVApplication.get().getColor(R.color.stream_info),
				L10n.localizeSex("streaming_info_block", user.isMale()), false, false);
	}
}
