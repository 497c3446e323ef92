/*
 * Lifecycle states of a photo message; CASUAL is the default.
 */
package drug.vokrug.objects.business.message;

public enum PhotoMessage$State {
	INIT,
	UPLOADING,
	PROCEED,
	CASUAL, NO_PHOTO;
}
