/*
 * Static helpers that fill and update a screen's top panel in place. Each child view (header
 * image, header text, progress spinner) is looked up by its id and is created and added only when
 * it is absent, so repeated calls reuse the same views instead of stacking new ones.
 * tuneListTopPanel does the filling, with setup and tuneUserTopPanel feeding it. The update
 * methods change a panel that is already filled and create nothing. The drop-down menu is kept as
 * a tag on the panel view, which links attachMenu to isMenuVisible and hideMenu.
 */
package drug.vokrug.objects.system;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.utils.AvatarStorage;
import drug.vokrug.utils.UserInfoStorage;

/**
 * Fills the top panel of the older screens (R.layout.top_panel, an empty RelativeLayout with id
 * top_panel): a header image on the left, a centred header text, a progress spinner on the right,
 * and a menu that drops below the panel when the panel is tapped.
 */
public class TopPanelTuner {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private TopPanelTuner() {
    }

    /**
     * Header text and image of a list screen. A null image leaves the image out. With an activity,
     * tapping the image closes the screen.
     */
    public static void tuneListTopPanel(RelativeLayout topPanel, String headerText, Bitmap headerImage, final Activity activity) {
        // A screen without a panel gets a silent no-op instead of a NullPointerException.
        if (topPanel == null) {
            return;
        }
        // The image is created on the first call and found by id on later calls.
        ImageView image = getHeaderImageView(topPanel);
        if (headerImage != null) {
            image.setImageBitmap(headerImage);
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }
        // With a null activity no listener is set, so a listener set by an earlier call that
        // passed an activity stays on the image.
        if (activity != null) {
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
        getHeaderTextView(topPanel).setText(headerText);
    }

    /**
     * The same for a screen whose top panel sits inside parent.
     */
    public static void setup(RelativeLayout parent, String caption, Bitmap headerImage, Activity activity) {
        // If parent has no view with id top_panel, the lookup yields null and the call does
        // nothing. A view with that id that is not a RelativeLayout makes the cast fail.
        tuneListTopPanel((RelativeLayout) parent.findViewById(R.id.top_panel), caption, headerImage, activity);
    }

    /**
     * The user's nick and photo in the header.
     */
    public static void tuneUserTopPanel(RelativeLayout topPanel, Long userId) {
        // An unknown user gives an empty nick. Passing no activity means a tap on the photo does
        // not close the screen.
        tuneListTopPanel(topPanel, getNick(userId), AvatarStorage.getSmallPhoto(userId, true), null);
    }

    /**
     * The lookup searches the whole root subtree. If the header text was never created, nothing
     * changes.
     */
    public static void updateUserHeaderText(View root, Long userId) {
        TextView text = (TextView) root.findViewById(R.id.top_panel_header_text);
        if (text != null) {
            text.setText(getNick(userId));
        }
    }

    public static void updateUserHeaderImage(View root, Long userId) {
        ImageView image = (ImageView) root.findViewById(R.id.top_panel_image);
        if (image != null) {
            image.setImageBitmap(AvatarStorage.getSmallPhoto(userId, true));
            image.setVisibility(View.VISIBLE);
        }
    }

    /**
     * topPanel must not be null. The spinner is created once, at the right and vertically centred,
     * and is reused through its id after that.
     */
    public static void showProgress(RelativeLayout topPanel) {
        ProgressBar progress = (ProgressBar) topPanel.findViewById(R.id.top_panel_progress);
        if (progress == null) {
            progress = new ProgressBar(topPanel.getContext());
            progress.setId(R.id.top_panel_progress);
            progress.setIndeterminate(true);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            progress.setLayoutParams(lp);
            topPanel.addView(progress);
        }
        progress.setVisibility(View.VISIBLE);
    }

    public static void hideProgress(View root) {
        View progress = root.findViewById(R.id.top_panel_progress);
        if (progress != null) {
            // GONE keeps the spinner in the panel, so showProgress finds it again instead of
            // adding another.
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the menu into root below the top panel, hidden; a tap on the panel shows or hides it.
     */
    public static void attachMenu(RelativeLayout root, final View menu, Activity activity) {
        // root must hold a view with id top_panel, or the setTag call below throws.
        final View topPanel = root.findViewById(R.id.top_panel);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The BELOW rule only works because the menu is added to the same RelativeLayout as the
        // panel.
        lp.addRule(RelativeLayout.BELOW, R.id.top_panel);
        menu.setLayoutParams(lp);
        menu.setVisibility(View.GONE);
        root.addView(menu);
        // Storing the menu as a tag on the panel lets isMenuVisible and hideMenu reach it with
        // only the panel in hand.
        topPanel.setTag(R.id.top_panel_menu, menu);
        topPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    public static boolean isMenuVisible(View topPanel) {
        View menu = (View) topPanel.getTag(R.id.top_panel_menu);
        // A panel with no menu attached counts as not showing one.
        return menu != null && menu.getVisibility() == View.VISIBLE;
    }

    public static void hideMenu(View topPanel) {
        View menu = (View) topPanel.getTag(R.id.top_panel_menu);
        if (menu != null) {
            menu.setVisibility(View.GONE);
        }
    }

    private static String getNick(Long userId) {
        UserInfo user = UserInfoStorage.getUser2(userId);
        return user == null ? "" : user.getNick();
    }

    private static ImageView getHeaderImageView(RelativeLayout topPanel) {
        ImageView image = (ImageView) topPanel.findViewById(R.id.top_panel_image);
        if (image == null) {
            image = new ImageView(topPanel.getContext());
            image.setId(R.id.top_panel_image);
            // CENTER_CROP with MATCH_PARENT height and adjustViewBounds makes the image as tall as
            // the panel, with its width following the bitmap's aspect ratio.
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            image.setAdjustViewBounds(true);
            image.setLayoutParams(lp);
            topPanel.addView(image);
        }
        return image;
    }

    private static TextView getHeaderTextView(RelativeLayout topPanel) {
        TextView text = (TextView) topPanel.findViewById(R.id.top_panel_header_text);
        if (text == null) {
            // Inflating with a null root drops the layout's own layout parameters, so they are set
            // in code. Later lookups only find this view if the inflated layout carries the id
            // top_panel_header_text.
            text = (TextView) LayoutInflater.from(topPanel.getContext()).inflate(R.layout.top_panel_title_text, null);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            text.setLayoutParams(lp);
            topPanel.addView(text);
        }
        return text;
    }
}
