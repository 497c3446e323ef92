/*
 * Empty interface that declares no methods.
 */
package drug.vokrug.views;

public interface IScrollProvider {
	
}
