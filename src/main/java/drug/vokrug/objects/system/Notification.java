package drug.vokrug.objects.system;

/**
 * A server notice to the current user (friendship request, present, vote), made by
 * NotificationFactory from its record: the notice id (the one NotificationDeleteCommand removes),
 * its server time, the user it is about and whether it is read (resolved).
 */
public abstract class Notification {

	private final Long id;
	private final Long serverTime;
	private final Long userId;
	/**
	 * Only read can change after construction; id, time and user stay as built.
	 */
	private Boolean read;

	public Notification(Long id, Long serverTime, Long userId, Boolean read) {
		this.id = id;
		this.serverTime = serverTime;
		this.userId = userId;
		this.read = read;
	}

	public Long getId() {
		return id;
	}

	public Long getServerTime() {
		return serverTime;
	}

	public Long getUserId() {
		return userId;
	}

	/**
	 * Boxed: a notice built with null gives null here, and unboxing that throws.
	 */
	public Boolean getRead() {
		return read;
	}

	public void setRead(Boolean read) {
		this.read = read;
	}
}
