package drug.vokrug.uikit.hacks;

import android.view.View;
import android.view.ViewTreeObserver;

import drug.vokrug.uikit.AnimationUtils;

/**
 * Shows a {@link Showcase} at the first pre-draw of the decor view, when the anchor views have
 * been laid out and their positions on screen are known. It unregisters itself first, so the
 * showcase is shown once; the frame is drawn.
 */
final class ShowcasePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  private final Showcase showcase;
  private final View decorView;

  ShowcasePreDrawListener(Showcase showcase, View decorView) {
    this.showcase = showcase;
    this.decorView = decorView;
  }

  @Override
  public boolean onPreDraw() {
    // Removed before showing, so a pre-draw triggered while showing cannot show the showcase a
    // second time.
    AnimationUtils.removeOnPreDrawListener(decorView, this);
    showcase.showImpl(decorView);
    // true lets this frame draw rather than being cancelled.
    return true;
  }
}
