/*
 * Single no-argument callback, so a method reference like this::finish fits.
 */
package drug.vokrug.utils.dialog;

public interface OnDismissListener {
	void onDismiss();
}
