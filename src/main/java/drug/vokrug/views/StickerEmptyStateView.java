/*
 * An empty-state panel that inflates sticker_empty_state_layout with an icon, a description label
 * and a button, and gives the button the main-color button background. Optional XML attributes set
 * the sticker ID, the description and the button text. In any orientation other than landscape it
 * loads the chosen sticker into the icon through StickersProvider; in landscape the icon keeps
 * what the layout gave it. Every constructor funnels into setUpView.
 */
package drug.vokrug.views;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import drug.vokrug.R;
import drug.vokrug.drawable.DrawableFactory;
import drug.vokrug.uikit.l10n.LocalizedButton;
import drug.vokrug.l10n.app.views.LocalizedTextView;
import drug.vokrug.utils.sticker.StickersProvider;

public class StickerEmptyStateView extends FrameLayout {

    /**
     * Sticker ID used when no attribute overrides it.
     */
    private static final int EMPTY_STATE_STICKER_ID = 656;

    private ImageView icon;
    private LocalizedTextView label;
    private LocalizedButton button;

    public StickerEmptyStateView(@NonNull Context context) {
        super(context);
        setUpView(context, null);
    }

    public StickerEmptyStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setUpView(context, attrs);
    }

    public StickerEmptyStateView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpView(context, attrs);
    }

    public void setButtonOnClickListener(OnClickListener onClickListener) {
        // This relies on setUpView having found the button, which each constructor does.
        button.setOnClickListener(onClickListener);
    }

    private void setUpView(@NonNull Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.sticker_empty_state_layout, this);
        icon = findViewById(R.id.icon);
        label = findViewById(R.id.label_description);
        button = findViewById(R.id.button);
        button.setBackground(DrawableFactory.createButton(R.color.dgvg_main, context));

        int stickerId = EMPTY_STATE_STICKER_ID;

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StickerEmptyStateView);

            // Attributes are read by index: 2 holds the sticker ID, 3 the description, 1 the
            // show-button flag and 0 the button text.
            stickerId = ta.getInt(2, EMPTY_STATE_STICKER_ID);

            String description = ta.getString(3);
            // A missing description leaves the layout's own text.
            if (description != null) {
                label.setText(description);
            }

            // The button is made visible only when the flag is true and text is given; otherwise
            // its visibility stays as the layout set it.
            if (ta.getBoolean(1, false)) {
                String buttonText = ta.getString(0);
                if (buttonText != null) {
                    button.setText(buttonText);
                    button.setVisibility(View.VISIBLE);
                }
            }

            // Recycled after the last read; the TypedArray must not be used after this.
            ta.recycle();
        }

        // Square or undefined orientations count as portrait, since only landscape is excluded.
        boolean isPortrait = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;

        if (isPortrait) {
            StickersProvider.getInstance().loadMessageImage(stickerId, icon);
        }
    }
}
