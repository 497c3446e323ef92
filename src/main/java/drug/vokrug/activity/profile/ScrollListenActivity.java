/*
 * Contract for activities that let callers set and read an action bar state as a float.
 */
package drug.vokrug.activity.profile;

public interface ScrollListenActivity {

	void setActionBarState(float state);
	float getActionBarState();
}
