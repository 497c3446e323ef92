/*
 * Turns taps on list rows into a result for the hosting activity. A single user or chat finishes
 * it at once. In multi-select mode each tap toggles a user, updates that row's check state and
 * posts a SelectorEvent. The selection set is the shared state behind getSelectionCount,
 * isSelected and getSelectionArray, and finishWithResult returns only users that were not
 * pre-selected.
 */
package drug.vokrug.activity.share;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import android.view.View;

import drug.vokrug.activity.mian.friends.FriendsListAdapter;
import drug.vokrug.events.bus.EventBus;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.widget.BaseViewHolder;
import drug.vokrug.widget.IOrangeMenu;
import drug.vokrug.widget.OrangeMenu;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

public class ChooserItemClickListener extends OrangeMenu.MenuItemClickListener implements ISelector {

    private final Set<Long> selection = new HashSet<Long>();
    /**
     * Users chosen before the screen opened; they count as selected but cannot be toggled off and
     * are stripped in finishWithResult.
     */
    private final Set<Long> preSelected = new HashSet<Long>();

    /**
     * Zero means single pick, where a user tap finishes at once; any other value toggles a
     * multi-selection.
     */
    private final int mode;

    private final FragmentActivity activity;

    public ChooserItemClickListener(final int mode, IOrangeMenu adapter, FragmentActivity activity, @Nullable long[] preSelected) {
        super(adapter, null);
        this.mode = mode;
        this.activity = activity;
        if (preSelected != null) {
            for (long user : preSelected) {
                this.selection.add(user);
                this.preSelected.add(user);
            }
        }
    }

    @Override
    public boolean itemClick(View v) {
        onClicked(v);
        return true;
    }

    @Override
    public void avaClick(View v) {
        onClicked(v);
    }

    private void onClicked(View v) {
        Long user = getUserId(v);
        // With no user id on the view, only a Chat held by the row's holder is acted on: a dialog
        // returns its opponent as a user, and any other chat returns the chat id.
        if (user == null) {
            BaseViewHolder holder = (BaseViewHolder)v.getTag();
            if (holder == null) {
                return;
            }

            Object object = holder.getIdObject();
            if (object instanceof Chat) {
                Chat chat = (Chat)object;
                if (chat.isDialog()) {
                    Long opponent = chat.getDialogOpponent();
                    if (opponent != null) {
                        finishWithUserResult(opponent);
                    }
                } else {
                    finishWithChatResult(chat.getChatId());
                }
            }
            return;
        }
        if (this.mode == 0) {
            finishWithUserResult(user);
            return;
        }
        if(preSelected.contains(user)) return;
        boolean isSelected = true;
        // Remove returns true when the user was already selected, so a second tap deselects.
        if (selection.remove(user)) {
            isSelected = false;
        } else {
            selection.add(user);
        }
        Object tag = null;
        // Climbs from the tapped view through its parents to the friends-list row holder, since
        // the tap may hit a child view; if none is found, tag holds the topmost view's tag.
        for (; v != null; v = v.getParent() instanceof View ? (View)v.getParent() : null) {
            tag = v.getTag();
            if (tag != null) {
                if (tag instanceof FriendsListAdapter.ViewHolder) {
                    break;
                }
            }
        }
        if (tag != null) {
            if (tag instanceof ISelectableHolder) {
                ((ISelectableHolder)tag).updateSelectedState(true, isSelected);
            }
        }

        EventBus.instance.post(new SelectorEvent());
    }

    @Override
    public int getSelectionCount() {
        return selection.size();
    }

    @Override
    public void finishWithResult() {
        // Changes the selection itself. Example: with pre-selected {5}, taps on 7, 9, 7 leave {5,
        // 9} with count 2, and the result is [9].
        selection.removeAll(preSelected);
        finishWithUsersResult(getSelectionArray());
    }

    /**
     * Order follows HashSet iteration and is unspecified.
     */
    public long[] getSelectionArray() {
        long[] result = new long[selection.size()];
        Iterator<Long> iter = selection.iterator();
        for (int i = 0; i < result.length; i++) {
            result[i] = iter.next();
        }
        return result;
    }

    @Override
    public boolean isSelected(Long user) {
        return selection.contains(user);
    }

    /**
     * Each finish helper reports RESULT_OK with its own extra key, "user", "users" or "chat", then
     * closes the activity.
     */
    private void finishWithUserResult(long user) {
        Intent data = new Intent();
        data.putExtra("user", user);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    private void finishWithUsersResult(long[] users) {
        Intent data = new Intent();
        data.putExtra("users", users);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    private void finishWithChatResult(long chat) {
        Intent data = new Intent();
        data.putExtra("chat", chat);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    /**
     * These users are not marked pre-selected, so they can be deselected and are returned.
     */
    public void setSelection(long[] array) {
        for (long u : array) {
            selection.add(u);
        }
    }
}
