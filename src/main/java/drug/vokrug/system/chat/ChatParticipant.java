/*
 * One member of a chat: the user id, the inviter, message-id markers for joining, receiving and
 * reading, and a bitmask of roles. Equality and hashing use only the user id.
 */
package drug.vokrug.system.chat;

import drug.vokrug.widget.OrangeMenu;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChatParticipant implements OrangeMenu.Identifiable {

	/**
	 * Each role is one bit, so a role value can combine several; a value of 5 grants adding users
	 * and editing the title.
	 */
	public static final int ROLE_ADDIND_USERS = 1;
	public static final int ROLE_DELETING_USERS = 1 << 1;
	public static final int ROLE_EDIT_TITLE = 1 << 2;
	public static final int ROLE_EDIT_IMAGE = 1 << 3;
	public static final int ROLE_EDIT_ROLES = 1 << 4;

	@NotNull
	private final Chat chat;
	@NotNull
	private Long userId;
	private Long inviterId;
	private Long messageIdBeforeJoin;
	private Long receivedMessageId;
	/**
	 * Значит message read in UI
	 */
	private Long readMessageId;
	boolean tmpForAdding;
	private Long role;

	public ChatParticipant(@NotNull Chat chat, @NotNull Long userId, Long inviterId, Long messageIdBeforeJoin, Long receivedMessageId, Long readMessageId, Long role) {
		this.chat = chat;
		this.userId = userId;
		this.inviterId = inviterId;
		this.messageIdBeforeJoin = messageIdBeforeJoin;
		this.receivedMessageId = receivedMessageId;
		// The read marker must start non-null, because setReadMessageId compares new values
		// against it.
		if (readMessageId == null) throw new IllegalArgumentException();
		this.readMessageId = readMessageId;
		this.role = role;
	}

	@NotNull
	@Override
	public Long getUserId() {
		return userId;
	}

	@Deprecated
	@Override
	public OrangeMenu.Identifiable getIdObject() {
		return null;
	}

	@Deprecated
	@Nullable
	@Override
	public Long getId() {
		return null;
	}

	public Long getMessageIdBeforeJoin() {
		return messageIdBeforeJoin;
	}

	public void setReceivedMessageId(Long receivedMessageId) {
		this.receivedMessageId = receivedMessageId;
	}

	public Long getReadMessageId() {
		return readMessageId;
	}

	/**
	 * The read marker only moves forward: from 10, an argument of 8 is ignored and 12 replaces it.
	 * A null argument is ignored.
	 */
	public void setReadMessageId(Long readMessageId) {
		if (readMessageId == null) return;
		if (this.readMessageId == null) return;
		if (readMessageId > this.readMessageId) {
			this.readMessageId = readMessageId;
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ChatParticipant that = (ChatParticipant) o;

		return userId.equals(that.userId);
	}

	@Override
	public int hashCode() {
		return userId.hashCode();
	}
	
	/**
	 * The creator is recognised by having invited itself.
	 */
	public boolean isCreator() {
		return userId.equals(inviterId);
	}

	/**
	 * Compares join markers. A missing marker on the current participant counts as 0, and a
	 * missing marker on this participant counts as joined. With the current user at 0 and this
	 * participant at 5, the result is false.
	 */
	public boolean isJoinedOnChatCreation() {
		ChatParticipant currentParticipant = chat.getCurrentParticipant();
		Long currentUserJoinTime = currentParticipant == null || currentParticipant.getMessageIdBeforeJoin() == null ? 0L : currentParticipant.getMessageIdBeforeJoin();
		return messageIdBeforeJoin == null || messageIdBeforeJoin <= currentUserJoinTime;
	}
	
	public boolean isTmpForAdding() {
		return tmpForAdding;
	}
	
	public void setTmpForAdding(boolean tmpForAdding) {
		this.tmpForAdding = tmpForAdding;
	}

	/**
	 * A nonzero intersection means any one requested bit suffices: with role 5, hasRole(4) is true
	 * and hasRole(2) is false. The stored role must be non-null here or unboxing throws.
	 */
	public boolean hasRole(int role) {
		return (role & this.role) != 0;
	}

	public Long getRole() {
		return role;
	}

	public void setRole(Long role) {
		this.role = role;
	}
}
