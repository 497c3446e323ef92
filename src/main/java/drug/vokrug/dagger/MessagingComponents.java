/*
 * Holds process-wide static slots for three Dagger subcomponents used by the chat screens: chat
 * settings, the group chat main view and the chats list. Each slot follows the same cycle: a
 * setter stores an instance, the getter hands it out, and the drop method resets it to null. After
 * a drop the getter returns null until the next set. The slots share no state with one another.
 */
package drug.vokrug.dagger;

import drug.vokrug.messaging.chatlist.presentation.ChatsListFragmentModule_ContributeChatsListFragment;
import drug.vokrug.messaging.group.ChatSettingsFragmentModule_GetFragment;
import drug.vokrug.messaging.group.GroupChatMainFragmentModule_GetFragment;

public final class MessagingComponents {
    /**
     * These fields are static and package-private, so every caller in the process shares the
     * stored instance, and code within drug.vokrug.dagger can assign it without the setter.
     */
    static ChatSettingsFragmentModule_GetFragment.ChatSettingsFragmentSubcomponent chatSettingsFragmentSubcomponent;
    static GroupChatMainFragmentModule_GetFragment.GroupChatMainFragmentSubcomponent groupChatMainFragmentSubcomponent;
    static ChatsListFragmentModule_ContributeChatsListFragment.ChatsListFragmentSubcomponent chatsListFragmentSubcomponent;

    /**
     * Yields null if called before the setter or after the drop method.
     */
    public static ChatSettingsFragmentModule_GetFragment.ChatSettingsFragmentSubcomponent getChatSettingsFragmentSubcomponent() {
        return chatSettingsFragmentSubcomponent;
    }

    /**
     * Returns early when nothing is stored and otherwise clears the slot, so repeated calls are
     * harmless.
     */
    public static void dropChatSettingsFragmentSubcomponent() {
        if (chatSettingsFragmentSubcomponent == null) {
            return;
        }
        chatSettingsFragmentSubcomponent = null;
    }

    public static void setChatSettingsFragmentSubcomponent(ChatSettingsFragmentModule_GetFragment.ChatSettingsFragmentSubcomponent chatSettingsFragmentSubcomponent) {
        MessagingComponents.chatSettingsFragmentSubcomponent = chatSettingsFragmentSubcomponent;
    }

    public static GroupChatMainFragmentModule_GetFragment.GroupChatMainFragmentSubcomponent getGroupChatMainFragmentSubcomponent() {
        return groupChatMainFragmentSubcomponent;
    }

    public static void dropGroupChatMainFragmentSubcomponent() {
        if (groupChatMainFragmentSubcomponent == null) {
            return;
        }
        groupChatMainFragmentSubcomponent = null;
    }

    public static void setGroupChatMainFragmentSubcomponent(GroupChatMainFragmentModule_GetFragment.GroupChatMainFragmentSubcomponent groupChatMainFragmentSubcomponent) {
        MessagingComponents.groupChatMainFragmentSubcomponent = groupChatMainFragmentSubcomponent;
    }

    public static ChatsListFragmentModule_ContributeChatsListFragment.ChatsListFragmentSubcomponent getChatsListFragmentSubcomponent() {
        return chatsListFragmentSubcomponent;
    }

    public static void dropChatsListFragmentSubcomponent() {
        if (chatsListFragmentSubcomponent == null) {
            return;
        }
        chatsListFragmentSubcomponent = null;
    }

    /**
     * Replaces any stored chats list subcomponent. A null argument leaves the slot empty, as
     * dropping would.
     */
    public static void setChatsListFragmentSubcomponent(ChatsListFragmentModule_ContributeChatsListFragment.ChatsListFragmentSubcomponent chatsListFragmentSubcomponent) {
        MessagingComponents.chatsListFragmentSubcomponent = chatsListFragmentSubcomponent;
    }
}
