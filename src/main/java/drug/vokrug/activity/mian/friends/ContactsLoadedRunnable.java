/*
 * Runs on the UI thread after each loading batch and first rebuilds the adapter rows. When loading
 * is finished it hides the loading view; otherwise it shows the view and animates its percent
 * property from the previous count to the new one. The empty-list text changes to match either
 * case.
 */
package drug.vokrug.activity.mian.friends;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

class ContactsLoadedRunnable implements Runnable {
		final ContactsFragment fragment;
		final boolean finished;
		final int previousCount;
		final int newCount;
		
		ContactsLoadedRunnable(ContactsFragment fragment, boolean finished, int previousCount, int newCount) {
			this.fragment = fragment;
			this.finished = finished;
			this.previousCount = previousCount;
			this.newCount = newCount;
		}
		
		@Override
		public void run() {
			fragment.adapter.reload();
			if (finished) {
			    fragment.loadingView.setVisibility(View.GONE);
			    fragment.emptyView.setL10Text(2131492977);
			} else {
			    fragment.loadingView.setVisibility(View.VISIBLE);
			    ObjectAnimator.ofFloat(fragment.loadingView, "percent", previousCount, newCount).start();
			    fragment.emptyView.setL10Text(2131492980);
			}
		}
	}
