/*
 * Kinds of push notification; PushStorage saves the constant's name in push_type.
 */
package drug.vokrug.receivers;

public enum PushType {
	
	MESSAGE, 
	VOTE,
	PRESENT,
	FRIENDSHIP_REQUEST,
	NEW_FAMILIAR, 
	USER_NEARBY,
	GUEST;
}
