/*
 * Bottom sheet that asks the user to confirm a paid action. It shows an icon filled by the
 * caller's loader, a cost label and a confirm button. A click on the button runs the caller's
 * Runnable and then dismisses the sheet. When an animator is given, the icon animates while the
 * content is shown, and that animation is cancelled when the content hides.
 */
package drug.vokrug.utils.payments;

import android.animation.ValueAnimator;
import android.content.Context;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.uikit.bottomsheet.BottomSheet;
import drug.vokrug.typeface.TypefaceCompat;

public class PaidActionConfirmBottomSheet extends BottomSheet {

    /**
     * Fills the icon view; initContent calls it once, before any animation starts.
     */
    public interface ImageLoader {
        void loadImage(ImageView imageView);
    }

    /**
     * Starts an animation on the icon and returns it, so the sheet can cancel it when the content
     * hides.
     */
    public interface ImageAnimator {
        ValueAnimator animate(ImageView imageView);
    }

    private final ImageLoader loader;
    private final CharSequence costText;
    private final CharSequence confirmText;
    private final Runnable onConfirm;
    @Nullable
    private final ImageAnimator animator;

    public PaidActionConfirmBottomSheet(Context context,
                                        ImageLoader loader,
                                        CharSequence costText,
                                        CharSequence confirmText,
                                        Runnable onConfirm,
                                        @Nullable ImageAnimator animator) {
        super(context);
        this.loader = loader;
        this.costText = costText;
        this.confirmText = confirmText;
        this.onConfirm = onConfirm;
        this.animator = animator;
    }

    @Override
    public View inflateContent(LayoutInflater inflater, ViewGroup root) {
        // Inflates the layout into the sheet's own root field, not the root parameter, and returns
        // only the child with id content.
        return inflater.inflate(R.layout.bs_paid_confirm, this.root).findViewById(R.id.content);
    }

    @Override
    public void initContent(View view) {
        final ImageView icon = (ImageView) view.findViewById(R.id.icon);
        loader.loadImage(icon);

        // Consumes every touch on the content, so touches there never reach the views behind it.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        TextView action = (TextView) view.findViewById(R.id.action);
        action.setText(confirmText);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the confirm action first and dismisses afterwards. Each click runs the
                // action again.
                onConfirm.run();
                dismiss();
            }
        });

        TextView cost = (TextView) view.findViewById(R.id.cost);
        cost.setText(costText);
        TypefaceCompat.setRobotoMediumTypeface(cost);

        if (animator != null) {
            setVisibilityCallback(new IContentVisibilityCallback() {

                // Held per callback so onContentHidden can cancel the animator that onContentShown
                // started. It stays null until the content is first shown.
                private ValueAnimator valueAnimator;

                @Override
                public void onContentShown() {
                    valueAnimator = animator.animate(icon);
                }

                @Override
                public void onContentHidden() {
                    // Covers a hide that arrives before any show, when no animator exists yet.
                    if (valueAnimator != null) {
                        valueAnimator.cancel();
                    }
                }
            });
        }
    }
}
