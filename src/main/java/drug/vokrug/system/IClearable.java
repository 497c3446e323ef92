/*
 * Single-method contract, clear(), extended by the update service interface.
 */
package drug.vokrug.system;

interface IClearable {
	void clear();
}
