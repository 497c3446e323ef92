/*
 * Builds the drawer's menu views into a LinearLayout from a list of categories, each a list of
 * DrawerMenu entries. For each entry it inflates an item, wires the click, and installs three
 * lambdas on the DrawerMenu that redraw the icon, the label text and the label colors, then runs
 * them once. Later setter calls on a DrawerMenu re-run these lambdas against the views from the
 * most recent create call. An optional menuClickAction runs before each item's own action.
 */
package drug.vokrug.activity.material.main.drawer;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.typeface.TypefaceCompat;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.utils.Utils;

import java.util.List;

public class MenuViewFactory {
    private final LayoutInflater viewFactory;
    private final Context ctx;
    private Runnable menuClickAction;

    public MenuViewFactory(Context ctx) {
        this.ctx = ctx;
        this.viewFactory = LayoutInflater.from(ctx);
    }

    /**
     * Dividers go first and between categories but not after the last, so three categories give
     * three dividers. An empty category throws IllegalStateException, leaving the views already
     * added in the container.
     */
    public void create(LinearLayout container, List<List<DrawerMenu>> categories) {
        createDivider(container);
        for (int i = 0; i < categories.size(); i++) {
            List<DrawerMenu> category = categories.get(i);
            if (category.isEmpty()) {
                throw new IllegalStateException(String.format("category at position %d is empty", i));
            }
            createCategory(container, category);
            if (i != categories.size() - 1) {
                createDivider(container);
            }
        }
    }

    private void createDivider(LinearLayout container) {
        Context ctx = container.getContext();
        View divider = new View(ctx);
        divider.setBackgroundColor(0xffd7d7d7);
        container.addView(divider, LinearLayout.LayoutParams.MATCH_PARENT, 1);
    }

    private void createCategory(LinearLayout container, List<DrawerMenu> menus) {
        final int margin = Utils.dp(8, ctx);
        final Context ctx = container.getContext();

        for (int i = 0; i < menus.size(); i++) {
            final DrawerMenu menu = menus.get(i);
            View item = viewFactory.inflate(R.layout.drawer_menu_item, container, false);
            ImageView iconImg = item.findViewById(R.id.menu_icon);
            TextView titleTxt = item.findViewById(R.id.menu_title);
            final TextView rightLabel = item.findViewById(R.id.menu_right_label);
            // menuClickAction is read at click time, so setMenuClickAction may be called after
            // create.
            item.setOnClickListener(v -> {
                if (menuClickAction != null) {
                    menuClickAction.run();
                }
                menu.action.run();
            });
            menu.setIconAction = () -> {
                // A resource icon of 0 hides the image, and TYPE_STICKER loads the server sticker
                // for the id. Any other iconType leaves the image as inflated.
                if(menu.iconType == DrawerMenu.TYPE_RESOURCE) {
                    if (menu.icon == 0) {
                        iconImg.setVisibility(View.GONE);
                    } else {
                        iconImg.setImageResource((int) menu.icon);
                    }
                } else if(menu.iconType == DrawerMenu.TYPE_STICKER) {
                    ImageHelperKt.showServerImage(iconImg, ImageType.STICKER.getChoiceRef(menu.icon), ShapeProvider.ORIGINAL);
                }
            };
            titleTxt.setText(L10n.localize(menu.l10nTitleKey));
            titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            titleTxt.setTextColor(ContextCompat.getColor(ctx, menu.textColor));
            TypefaceCompat.setRobotoMediumTypeface(titleTxt);

            LinearLayout.LayoutParams itemParams = (LinearLayout.LayoutParams) item.getLayoutParams();
            // The first item gets an 8 dp top margin and the last an 8 dp bottom margin, so a
            // one-item category gets both.
            if (i == 0) {
                itemParams.topMargin = margin;
            }
            if (i == menus.size() - 1) {
                itemParams.bottomMargin = margin;
            }

            menu.setTextAction = () -> {
                // Null and empty labels both hide the view. Only non-empty text is shown.
                if (menu.rightLabel != null) {
                    if (menu.rightLabel.isEmpty()) {
                        rightLabel.setVisibility(View.GONE);
                    } else {
                        rightLabel.setVisibility(View.VISIBLE);
                        rightLabel.setText(menu.rightLabel);
                    }
                } else {
                    rightLabel.setVisibility(View.GONE);
                }
            };

            menu.setColorAction = () -> {
                rightLabel.setTextColor(ContextCompat.getColor(ctx, menu.rightLabelTextColor));
                createRightLabelBackground(menu, rightLabel);
            };

            // An exception in one action is logged and skips the actions after it, but the item is
            // still added.
            try {
                menu.setTextAction.run();
                menu.setColorAction.run();
                menu.setIconAction.run();
            } catch (Exception e) {
                CrashCollector.logException(e);
            }

            container.addView(item);
        }
    }

    private void createRightLabelBackground(DrawerMenu menu, TextView rightLabel) {
        // A transparent colour sets no drawable, leaving the view's current background in place.
        if (R.color.transparent == menu.rightLabelBackgroundColor) return;
        int corner = Utils.dp(2, ctx);
        int startColor = ContextCompat.getColor(rightLabel.getContext(), menu.rightLabelBackgroundColor);
        final int endColor = ContextCompat.getColor(rightLabel.getContext(), menu.rightLabelBackgroundColor);

        // Start and end colours are equal, so the gradient draws a solid fill. The radii array
        // holds x and y for each of the four corners, all 2 dp.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{startColor, endColor});
        gd.setCornerRadii(new float[]{corner, corner, corner, corner, corner, corner, corner, corner});
        rightLabel.setBackgroundDrawable(gd);
    }

    public void setMenuClickAction(Runnable menuClickAction) {
        this.menuClickAction = menuClickAction;
    }

    public static void setupVipMenu(UserInfo userInfo, DrawerMenu vipMenu) {
        if (vipMenu != null) {
            // A vip value of exactly 1 counts as enabled, and any other value gets the disabled
            // text, colour and icon. A null vipMenu is ignored.
            vipMenu.setRightLabelTextColor(userInfo.getVip() == 1 ? R.color.invis_title_enabled : R.color.pager_not_selected_title);
            vipMenu.setRightLabel(L10n.localize(userInfo.getVip() == 1 ? "vip_enabled" : "vip_disabled"));
            vipMenu.setIcon(userInfo.getVip() == 1 ? R.drawable.crown_small : R.drawable.ic_vip);
        }
    }

}
