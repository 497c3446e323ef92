/*
 * A square grid cell that shows a user's avatar and name over a nick background. The
 * SEARCH_HIDE_BUTTONS config value sets how much is shown: HIDE_ALL removes the background, and
 * HIDE_NICK keeps it but hides the name. bindView fills the cell, hideAll blanks it, and
 * animateFadeIn fades the avatar and background in over 200 ms.
 */
package drug.vokrug.activity.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.views.shape.AvatarView;
import drug.vokrug.views.square.SquareFrameLayout;

public class SearchItemView extends SquareFrameLayout {
	public static final int HIDE_ALL = 3;
	public static final int HIDE_ICON = 2;
	public static final int HIDE_NICK = 1;

	public static final int FADE_IN_DURATION = 200;

	public AvatarView avatar;
	public TextView nick;
	public View gradient;

	/**
	 * Read once per instance, so a config change affects only views created afterwards.
	 */
	final int hideButtonsMode = Config.SEARCH_HIDE_BUTTONS.getInt();
	private final Drawable fgSelector;

	public SearchItemView(Context context, AttributeSet attrs) {
		super(context, attrs);

		fgSelector = context.getResources().getDrawable(R.drawable.fg_list_item_avatar);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		avatar = (AvatarView) findViewById(R.id.avatar);
		nick = (TextView) findViewById(R.id.nick);
		gradient = findViewById(R.id.gradient);
		avatar.setBadgeEnabled(false, null);

		if (hideButtonsMode == HIDE_ALL) {
			gradient.setVisibility(GONE);
		} else {
			// The config value "gradient" selects the gradient background; any other value,
			// including null, selects the plain one.
			String bgName = Config.NEW_SEARCH_NICK_BG.getString();
			if ("gradient".equals(bgName)) {
				gradient.setBackgroundResource(R.drawable.bg_search_stub_nick_gradient_selector);
			} else {
				gradient.setBackgroundResource(R.drawable.bg_search_stub_nick);
			}
			if (hideButtonsMode == HIDE_NICK) {
				nick.setVisibility(INVISIBLE);
			}
		}
	}

	public void bindView(UserInfo userInfo) {
		setForeground(fgSelector);
		String name = userInfo.getName();
		// Falls back to the nick when the name is null or empty.
		if(TextUtils.isEmpty(name)) {
			nick.setText(userInfo.getNick());
		} else {
			nick.setText(name);
		}

		// Restores the background that hideAll made invisible.
		if (hideButtonsMode != HIDE_ALL) {
			gradient.setVisibility(VISIBLE);
		}

		avatar.showUser(userInfo);
	}

	public void hideAll() {
		// A null user clears the avatar.
		avatar.showUser((UserInfo) null);

		if (hideButtonsMode != HIDE_ALL) {
			gradient.setVisibility(INVISIBLE);
		}
	}

	public void animateFadeIn() {
		fade(avatar);

		if (hideButtonsMode != HIDE_ALL) {
			fade(gradient);
		}
	}

	private void fade(View view) {
		// Alpha is reset to zero first, so the fade always starts from fully transparent even if
		// the view was already visible.
		view.setAlpha(0.0f);
		view.animate().alpha(1.0f).setDuration(FADE_IN_DURATION);
	}

	public void setBageSize(int childCount) {
	}
}
