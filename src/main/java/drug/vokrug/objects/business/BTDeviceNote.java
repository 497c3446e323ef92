/*
 * Holds a note's text and a user id; the constructor's userId is stored as noteUserId.
 */
package drug.vokrug.objects.business;

public class BTDeviceNote {

	String text;
	long noteUserId;
	
	public BTDeviceNote(String text, long userId){
		this.text = text;
		this.noteUserId = userId;
	}

	public String getText() {
		return text;
	}

	public long getNoteUserId() {
		return noteUserId;
	}
	
	 
}
