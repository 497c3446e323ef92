package drug.vokrug.uikit.hacks;

import android.view.View;

/**
 * One hint bubble of a {@link Showcase}: where it stands against its anchor view (Gravity.TOP puts
 * it above, anything else below), its text, and the height of its arrow as a dimension resource id.
 */
final class ShowcaseHint {
  final int gravity;
  final View anchorView;
  final CharSequence text;
  /**
   * A dimension resource id, not pixels; it must be resolved before use.
   */
  final int arrowHeight;

  ShowcaseHint(int gravity, View anchorView, CharSequence text, int arrowHeight) {
    this.gravity = gravity;
    this.anchorView = anchorView;
    this.text = text;
    this.arrowHeight = arrowHeight;
  }
}
