/*
 * Collects status updates as a map from message type to value, keeping one value per type, and
 * hands the whole set to the client core in raiseUpdate. The constants name the types and values
 * that callers use as keys and values.
 */
package drug.vokrug.objects.system;

import drug.vokrug.dagger.Components;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

public class MessagesUpdates {
    public static final int MSG_PARAM_OK = 1;
    public static final int MSG_PARAM_NO_MONEY = 2;
    public static final int MSG_PARAM_ERROR = 3;

    public static final int MSG_VALUE_EMPTY = 0;

    public static final int MSG_TYPE_AVA_STATE_CHANGED = 11;
    public static final int MSG_TYPE_PHOTO_ROTATE = 10;
    public static final int MSG_TYPE_LIVE_STATE_CHANGED = 12;
    public static final int MSG_TYPE_ERROR_PAYMENT_BY_SMS = 13;
    public static final int MSG_TYPE_CHECKOUT_PAYMENT_SUCCESS = 14;
    public static final int MSG_TYPE_CHECKOUT_REFUND_SUCCESS = 15;
    public static final int MSG_TYPE_CHECKOUT_WILL_PROCCESSED = 16;
    public static final int MSG_TYPE_CHECKOUT_SERVICE_SUCCESS = 17;

    private final Map<Integer, Integer> messages = new HashMap<Integer, Integer> ();
    
    public static boolean isEmpty(final MessagesUpdates msg){
    	return msg == null || msg.isEmpty();
    }

    public MessagesUpdates () {
    }
    /**
     * Merges another set in ascending key order; for shared types its values overwrite ours. Null
     * is ignored. Example: ours {11:1} and theirs {11:3, 10:1} give {10:1, 11:3}.
     */
    public void addAll(MessagesUpdates messages) {
        if (messages == null) {
            return;
        }
        TreeSet<Integer> keys = new TreeSet<>(messages.messages.keySet());
        for (Integer key : keys) {
            addMessage(key, messages.messages.get(key));
        }
    }
    public MessagesUpdates addMessage (Integer type, Integer upd) {
        // Removing before putting leaves the same map as a plain put: the newest value for a type
        // always wins.
        if (messages.containsKey (type)) messages.remove (type);
        messages.put (type, upd);
        return this;
    }

    public Map<Integer, Integer> getMessages () {
        // Returns the live map, so a caller's changes affect this object.
        return messages;
    }

    public void raiseUpdate () {
        Components.getClientCore().showMessages (this);
    }

    public boolean isEmpty() {
    	return messages.isEmpty();
    }
}
