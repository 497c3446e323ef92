/*
 * Complaint about a user's photo, whose id is that user's id.
 */
package drug.vokrug.objects.system;

public class PhotoComplaint extends Complaint {

	public PhotoComplaint(Long userId) {
		super(userId);
	}

	@Override
	public Long getId() {
		return getUserId();
	}

}
