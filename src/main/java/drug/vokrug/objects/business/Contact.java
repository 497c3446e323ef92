/*
 * Holds a user's id and name parts for the contacts-analysis list, and sends a friendship request
 * for that user on demand. getFullName joins whichever name parts are non-empty. After
 * sendRequest, isRequestSent reports true for this object.
 */
package drug.vokrug.objects.business;

import android.text.TextUtils;

import drug.vokrug.activity.AnalysisContactsResultActivity;
import drug.vokrug.system.command.AddToFriendsCommand;
import drug.vokrug.system.command.FamiliarEditCommand;
import drug.vokrug.utils.UserInfoStorage;

public class Contact {
	private Long userId;
	private String name;
	private String surname;
	private boolean sendRequest = false;
	
	public Contact(Long userId, String name, String surname){
		this.name = name;
		this.surname = surname;
		this.userId = userId;
	}
	
	/**
	 * Joins name and surname with one space when both are non-empty, otherwise returns whichever
	 * one is non-empty, and returns null when both are empty or null; name "Ann" with surname ""
	 * gives "Ann".
	 */
	public String getFullName(){
		if (!TextUtils.isEmpty(surname) && !TextUtils.isEmpty(name)){
			return name + " " + surname;
		}else if (!TextUtils.isEmpty(name)){
			return name;
		}else if (!TextUtils.isEmpty(surname)){
			return surname;
		}else{
			return null;
		}
	}
	
	/**
	 * Sets the flag and notifies the activity first. It then sends three commands in order: add
	 * the user as familiar, request friendship, and clear the fresh mark. Last, it applies the
	 * same two changes to the current user in UserInfoStorage so local state matches what was
	 * sent.
	 */
	public void sendRequest(AnalysisContactsResultActivity activity){
		//send request to user
		sendRequest = true;
		activity.registerAddToFriends();
		new FamiliarEditCommand(new Long[]{userId}, FamiliarEditCommand.ActivityType.add).send();
		new AddToFriendsCommand(userId).send();
		
		new FamiliarEditCommand(new Long[]{userId}, FamiliarEditCommand.ActivityType.clearFresh).send();
		UserInfoStorage.getCurrentUser().removeFromFreshFamiliars(userId);
		UserInfoStorage.getCurrentUser().addFamiliar(userId);
		
	}
	
	public boolean isRequestSent(){
		return sendRequest;
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSurname() {
		return surname;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

}
