package drug.vokrug.objects.system;

import android.view.View;

public class ActionItem implements View.OnClickListener {

	public static final String FROM_FAST_MENU    = "fast menu";
    public static final String LIST_MENU_ACTION_MESSAGE = "message.";
    public static final String LIST_MENU_ACTION_PROFILE = "profile.";
    public static final String LIST_MENU_ACTION_UNIGNORE = "unignore.";

    private final int iconId;
	private final Long id;
	private final String title;
	private View.OnClickListener listener;

	public ActionItem(String title, int iconId) {
		this (title, iconId, null);
	}

	public ActionItem(String title, int iconId, Long id) {
		this.iconId = iconId;
		this.title = title;
		this.id = id;
	}

	/**
	 * Get icon id
	 * @return	icon id
	 */
    public int getIcon() {
        return iconId;
    }
	/**
	 * Get action id
	 * @return	action id
	 */
	public long getId() {
		// Without an explicit id, the identity hash is used, so two id-less items usually differ
		// but the value can change between runs.
		return id == null ? hashCode() : id;
	}

	/**
	 * Get title
	 * @return	action title
	 */
	public String getTitle() {
		return title;
	}

    public View.OnClickListener getListener() {
        // Hands out this item rather than the stored listener, so a listener set later still
        // receives clicks.
        return this;
    }

	@Override
	public void onClick(View v) {
		// Clicks that arrive before a listener is set are dropped.
		if (listener != null) listener.onClick(v);
	}

	/**
	 * Set on click listener
	 * @param listener on click listener
	 */
	public void setOnClickListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public String toString() {
		return "ActionItem{" +
				"id=" + id +
				", title='" + title + '\'' +
				'}';
	}
}
