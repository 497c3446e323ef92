/*
 * Torn down with the client core passed in as an argument.
 */
package drug.vokrug.system;

public interface IDestroyable {
	
	void destroy(IClientCore clientCore);
}
