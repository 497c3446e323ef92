/*
 * Callback that receives the client core's new state when it changes.
 */
package drug.vokrug.system;

public interface IStateListener {
	
	void stateChanged(IClientCore.CoreState coreState);
}
