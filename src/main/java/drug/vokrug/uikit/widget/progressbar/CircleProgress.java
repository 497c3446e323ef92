package drug.vokrug.uikit.widget.progressbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The circular upload progress under the name the uikit callers import; it is
 * {@link drug.vokrug.activity.profile.view.CircleProgress}, and also tells the progress last set.
 */
public class CircleProgress extends drug.vokrug.activity.profile.view.CircleProgress {

	/**
	 * The last value given to either setter. It starts at 0.
	 */
	private int progress;

	public CircleProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getProgress() {
		return progress;
	}

	@Override
	public void setProgress(int progress) {
		// Stored before handing on, so getProgress tells the value set even while the parent is
		// still drawing toward it.
		this.progress = progress;
		super.setProgress(progress);
	}

	@Override
	public void setProgressWithoutAnimation(int progress) {
		// Kept in step with setProgress.
		this.progress = progress;
		super.setProgressWithoutAnimation(progress);
	}
}
