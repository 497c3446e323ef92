/*
 * An event carrying no data; its type alone is the signal to subscribers.
 */
package drug.vokrug.system.chat;

import drug.vokrug.events.IEvent;

public class ChatInfoEvent implements IEvent {


    public ChatInfoEvent() {
    }

}
