/*
 * Binds a profile's for and against vote counters, two proportional bars and two vote buttons
 * found inside a given frame. The constructor looks up the views, picks the button icons, and
 * hides every child of the votes container when the user is deleted. When a config flag is on, it
 * sometimes swaps the icons for smile images. updateVotes is then called with fresh user data. It
 * skips the work when the counts are unchanged after the first call and sets the bar weights from
 * the counts. If setAnimate(true) was called beforehand, it also pulses each counter whose value
 * changed.
 */
package drug.vokrug.activity.profile;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.app.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.component.SmilesComponent;
import drug.vokrug.utils.smile.Smile;

import java.util.Random;

class VoteViewsHolder {

    /**
     * Peak scale of the pulse: a counter grows to 2x, then settles back to 1x.
     */
    private static final float INCREASE_RATIO = 2;
    /**
     * Durations are in milliseconds: a 200 ms grow followed by a 1000 ms bounce back, so one pulse
     * takes 1.2 s.
     */
    private static final long INCREASE_DURATION = 200;
    private static final long DECREASE_DURATION = 1000;

    View root;
    View voteUpBarView;
    View voteDownBarView;
    TextView voteUpCounterTextView;
    TextView voteDownCounterTextView;
    TextView voteUpBtn;
    TextView voteDownBtn;
    /**
     * Last rendered counts; updateVotes compares against these to detect changes.
     */
    private int voteForCount;
    private int voteAgainstCount;
    /**
     * Forces the first updateVotes call to render even when both counts equal the default 0, which
     * would otherwise count as unchanged.
     */
    private boolean initSetup = true;

    /**
     * Off by default, so counters change without animation until setAnimate(true) is called.
     */
    private boolean animate = false;
    private final UserInfo user;

    private Drawable voteUpIcon;
    private Drawable voteDownIcon;

    private LinearLayout.LayoutParams voteUpBarLayoutParams;
    private LinearLayout.LayoutParams voteDownBarLayoutParams;

    public VoteViewsHolder(View frame, UserInfo user) {
        this.user = user;
        voteUpCounterTextView = (TextView) frame.findViewById(R.id.profile_vote_up_counter);
        voteDownCounterTextView = (TextView) frame.findViewById(R.id.profile_vote_down_counter);
        voteUpBarView = frame.findViewById(R.id.profile_vote_up_bar);
        voteDownBarView = frame.findViewById(R.id.profile_vote_down_bar);
        voteUpBtn = (TextView) frame.findViewById(R.id.profile_vote_up_btn);
        voteDownBtn = (TextView) frame.findViewById(R.id.profile_vote_down_btn);
        root = frame.findViewById(R.id.votes);

        // Kept so that updateVotes can change the bar weights in place; the cast requires the bars
        // to have LinearLayout params.
        voteUpBarLayoutParams = (LinearLayout.LayoutParams) voteUpBarView.getLayoutParams();
        voteDownBarLayoutParams = (LinearLayout.LayoutParams) voteDownBarView.getLayoutParams();

        voteUpIcon = frame.getResources().getDrawable(R.drawable.ic_profile_vote_up_0);
        voteDownIcon = frame.getResources().getDrawable(R.drawable.ic_profile_vote_down_0);

        // When the flag is on, nextInt(222) == 0 makes roughly one holder in 222 use smile images.
        // Each smile that is not found leaves its default icon.
        if (Config.VOTES_EE.getBoolean()) {
            boolean f = new Random().nextInt(222) == 0;
            if (f) {
                SmilesComponent smilesComponent = Components.getSmilesComponent();
                Smile smile = smilesComponent.getSmileByCode("*t*");
                if (smile != null)
                    voteUpIcon = new BitmapDrawable(frame.getResources(), smile.getChoiceImage(true));
                smile = smilesComponent.getSmileByCode("*f*");
                if (smile != null)
                    voteDownIcon = new BitmapDrawable(frame.getResources(), smile.getChoiceImage(true));
            }
        }

        // The up icon goes on the left of its button and the down icon on the right.
        voteUpBtn.setCompoundDrawablesWithIntrinsicBounds(voteUpIcon, null, null, null);
        voteDownBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, voteDownIcon, null);

        // Only the direct children are hidden; the votes container itself keeps its visibility.
        if (this.user.isDeleted()) {
            ViewGroup rootGroup = (ViewGroup) root;
            for (int i = 0; i < rootGroup.getChildCount(); i++) {
                rootGroup.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    private String getBtnText(boolean isVoteUp) {
        return L10n.localize(isVoteUp ? "profile_vote_up" : "profile_vote_down");
    }

    /**
     * Change detection compares against the last rendered counts held in the fields. That is why
     * both flags are computed before the fields are overwritten.
     */
    public void updateVotes(UserInfo user) {
        int newVoteForCount = user.getVoteFor();
        int newVoteAgainstCount = user.getVoteAgainst();
        boolean hasVoteForChanged = voteForCount != newVoteForCount;
        boolean hasVoteAgainstChanged = voteAgainstCount != newVoteAgainstCount;

        // Returns early only when neither count changed and the first render has already happened.
        if (!(hasVoteAgainstChanged || hasVoteForChanged) && !initSetup) {
            return;
        } else {
            initSetup = false;
        }

        voteForCount = newVoteForCount;
        voteAgainstCount = newVoteAgainstCount;
        // Bar widths follow the weights: e.g. 3 for and 1 against gives the up bar three quarters
        // of the combined weight.
        voteUpBarLayoutParams.weight = newVoteForCount;
        voteDownBarLayoutParams.weight = newVoteAgainstCount;

        // With no votes at all, the buttons show localized labels and the counters are hidden. The
        // up bar gets weight 1 while the down bar keeps 0, and the up bar is made transparent.
        if (newVoteForCount == 0 && newVoteAgainstCount == 0) {
            voteUpBtn.setText(getBtnText(true));
            voteDownBtn.setText(getBtnText(false));
            voteUpCounterTextView.setVisibility(View.GONE);
            voteDownCounterTextView.setVisibility(View.GONE);
            voteUpBarView.setBackgroundResource(android.R.color.transparent);
            voteUpBarLayoutParams.weight = 1;
        } else {
            // Once any vote exists, the buttons show icons only and the counters show the numbers.
            voteUpBtn.setText("");
            voteDownBtn.setText("");
            voteUpCounterTextView.setText(String.format("%d", newVoteForCount));
            voteDownCounterTextView.setText(String.format("%d", newVoteAgainstCount));
            voteUpCounterTextView.setVisibility(View.VISIBLE);
            voteDownCounterTextView.setVisibility(View.VISIBLE);

            // Only a counter whose value differs from the last render is pulsed. On the first
            // call, any nonzero count differs from the initial 0.
            if (hasVoteForChanged) {
                animateIncrease(voteUpCounterTextView);
            }
            if (hasVoteAgainstChanged) {
                animateIncrease(voteDownCounterTextView);
            }
            // Restores the up bar's color, since the zero-vote branch may have made it transparent
            // earlier.
            voteUpBarView.setBackgroundResource(R.color.vote_up);
        }
    }

    /**
     * Does nothing unless animate is set. Otherwise it plays a decelerating grow from 1x to 2x and
     * then a bouncing shrink back, with one listener scaling X and Y together.
     */
    private void animateIncrease(final View view) {
        if (!animate) {
            return;
        }

        ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                view.setScaleX(value);
                view.setScaleY(value);
            }
        };
        ValueAnimator upAnimator = new ValueAnimator();
        upAnimator.setDuration(INCREASE_DURATION);
        upAnimator.setInterpolator(new DecelerateInterpolator());
        upAnimator.setFloatValues(new float[]{1, INCREASE_RATIO});
        upAnimator.addUpdateListener(updateListener);

        ValueAnimator downAnimator = new ValueAnimator();
        downAnimator.setInterpolator(new BounceInterpolator());
        downAnimator.setDuration(DECREASE_DURATION);
        downAnimator.setFloatValues(new float[]{INCREASE_RATIO, 1});
        downAnimator.addUpdateListener(updateListener);

        AnimatorSet animatorSet = new AnimatorSet();
        // Sequential play makes the shrink start only after the grow finishes.
        animatorSet.playSequentially(upAnimator, downAnimator);
        animatorSet.start();
    }

    /**
     * Affects only later updateVotes calls; set it before the first update to animate the initial
     * counts.
     */
    public void setAnimate(boolean animate) {
        this.animate = animate;
    }
}
