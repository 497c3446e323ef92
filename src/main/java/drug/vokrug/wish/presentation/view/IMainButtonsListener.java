/*
 * Receives positive and negative button clicks; both default to no-op.
 */
package drug.vokrug.wish.presentation.view;

public interface IMainButtonsListener {
    default void onClickPositiveButton() {

    }

    default void onClickNegativeButton() {

    }
}
