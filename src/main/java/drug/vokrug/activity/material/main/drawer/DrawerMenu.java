/*
 * Describes one drawer menu entry: a localization key for its title, an icon chosen by iconType, a
 * click action, and a right-hand label with its colors. MenuViewFactory binds setTextAction,
 * setColorAction and setIconAction to the built view. Several setters here store the new value and
 * then re-run the matching action to repaint it.
 */
package drug.vokrug.activity.material.main.drawer;

import drug.vokrug.R;

import io.reactivex.functions.Action;

public class DrawerMenu {

    static final int TYPE_RESOURCE = 0;
    public static final int TYPE_STICKER = 1;

    final String l10nTitleKey;
    final Runnable action;
    final int iconType;
    String rightLabel;
    int rightLabelTextColor = R.color.text_white;
    int rightLabelBackgroundColor = R.color.strip_notification;
    /**
     * Held as a long so it can carry either a drawable resource id or a sticker id. The resource
     * case casts it back to int.
     */
    long icon;
    int textColor = R.color.pager_selected_title;
    Action setTextAction;
    Action setColorAction;
    Action setIconAction;

    public DrawerMenu(String l10nTitleKey, long icon, Runnable action) {
        this(l10nTitleKey, icon, TYPE_RESOURCE, action);
    }

    public DrawerMenu(String l10nTitleKey, long icon, int iconType, Runnable action) {
        this.l10nTitleKey = l10nTitleKey;
        this.icon = icon;
        this.iconType = iconType;
        this.action = action;
    }

    public void setRightLabelBackgroundColor(int rightLabelBackgroundColor) {
        this.rightLabelBackgroundColor = rightLabelBackgroundColor;
    }

    public void setRightLabelTextColor(int rightLabelTextColor) {
        this.rightLabelTextColor = rightLabelTextColor;
        if (setColorAction != null) {
            try {
                setColorAction.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * No action is re-run here. textColor is read only when MenuViewFactory builds the item, so
     * later changes do not repaint.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setRightLabel(String rightLabel) {
        this.rightLabel = rightLabel;
        // Before the factory binds it, setTextAction is null. The catch then prints the stack
        // trace, and the stored label appears once the factory runs the action.
        try {
            setTextAction.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setIcon(int iconRes) {
        this.icon = iconRes;
        if (setIconAction != null) {
            try {
                setIconAction.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String toString() {
        return "DrawerMenu{" +
                "title='" + l10nTitleKey + '\'' +
                '}';
    }
}
