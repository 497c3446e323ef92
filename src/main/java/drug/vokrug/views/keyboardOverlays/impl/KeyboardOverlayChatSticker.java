/*
 * Builds a sticker keyboard overlay: a row of tabs above a ViewPager. Slot 0 is a recent-stickers
 * page, and each following slot is one category from StickersProvider, in the same order in both
 * the tab array and the page array. Tab clicks and page swipes keep each other in sync through
 * setCurrentItem and the page-change listener. Both mirror positions in a right-to-left layout,
 * because the adapter reverses its page list. Tapping a sticker either sends it and closes the
 * overlay or, for an unpurchased category, opens the purchase dialog, and user actions are
 * reported through collectStats.
 */
package drug.vokrug.views.keyboardOverlays.impl;

import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import drug.vokrug.R;
import drug.vokrug.system.Config;
import drug.vokrug.utils.MyAnimationUtils;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.dialog.PurchaseStickersCategoryDialog;
import drug.vokrug.utils.emptyness.OptionalPageChangeListener;
import drug.vokrug.utils.sticker.KeyboardTab;
import drug.vokrug.utils.sticker.OnSendRichMessage;
import drug.vokrug.utils.sticker.Sticker;
import drug.vokrug.utils.sticker.StickerCategory;
import drug.vokrug.utils.sticker.StickersProvider;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.views.messagePanel.IMessagePanel;
import drug.vokrug.views.stickers.ImagesGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class KeyboardOverlayChatSticker extends KeyboardOverlayBase {
    /**
     * Alpha for tabs and grids of categories that are neither purchased nor promo; on a tab it
     * becomes 102 / 256f, about 0.4 opacity.
     */
    private static final int NOT_PURCHASED_ALPHA = 102;

    private OnSendRichMessage onSendRichMessage;
    private StickerCategory initialCategory;
    private StickersProvider stickersProvider;
    /**
     * Tabs in logical order: index 0 is recent and index i is the category at position i - 1. The
     * array is rebuilt by each createView call and read by the page listener and scrollToSelected.
     */
    private KeyboardTab[] tabViews;
    /**
     * Static scratch buffer for getLocationOnScreen, shared by every instance and overwritten on
     * each scrollToSelected call.
     */
    final static int tmpLocation[] = {0, 0};
    private List<StickerCategory> categories;
    /**
     * Every grid built for the pager, recent first, then categories in order.
     */
    private List<ImagesGridView> stickerGrids;
    private List<ImageView> recentStickersViews;

    public KeyboardOverlayChatSticker(IMessagePanel messagePanel, OnSendRichMessage onSendRichMessage, StickerCategory category) {
        super(messagePanel);

        stickersProvider = StickersProvider.getInstance();
        categories = stickersProvider.getCategories();
        stickerGrids = new ArrayList<>();
        recentStickersViews = new ArrayList<>();
        this.onSendRichMessage = onSendRichMessage;
        initialCategory = category;

        // Needs categories, stickerGrids and initialCategory to be set above, because building the
        // view fills stickerGrids and looks up the initial tab.
        contentView = internalGetContentView();
        setContentView(contentView);
    }

    protected View internalGetContentView() {
        return createView(initialCategory);
    }

    private View createView(StickerCategory category) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.keyboard_overlay_chat_sticker, null);

        Assert.assertNotNull(view);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.pager);
        LinearLayout tabsContainer = (LinearLayout) view.findViewById(R.id.tabs_container);

        final HorizontalScrollView scroller = (HorizontalScrollView) view.findViewById(R.id.scroller);

        // Tabs must exist before the listener and the initial-selection loop below read tabViews.
        tabViews = createTabViews(tabsContainer, inflater, viewPager);
        final View[] tabStickerViews = createPageViews(inflater, viewPager);
        viewPager.setAdapter(new MyPagerAdapter(tabStickerViews));

        viewPager.setOnPageChangeListener(new OptionalPageChangeListener() {

            @Override
            public void onPageSelected(int index) {
                // The pager reports a pager position, which under RTL is mirrored back to the
                // logical tab index; with 5 pages, position 0 becomes tab 4.
                if (Utils.isRTL()) {
                    index = tabViews.length - 1 - index;
                }
                // An effectively final copy, since index was reassigned and the lambda below
                // cannot capture it.
                int selected = index;
                for (int i = 0; i < tabViews.length; i++) {
                    tabViews[i].setSelected(i == index);
                }
                // Brings the newly selected tab into view in the tab strip, using the logical
                // index.
                MyAnimationUtils.executeBeforeDraw(viewPager, () -> scrollToSelected(scroller, selected));
                collectStats("pageOpened." + index);
            }
        });

        // Defaults to the recent page when no category was given or no tab carries it as tag; the
        // recent tab has no tag, so it never matches.
        int index = 0;
        if (category != null) {
            for (int i = 0; i < tabViews.length; i++) {
                if (tabViews[i].getTag() != null && tabViews[i].getTag().equals(category)) {
                    index = i;
                    break;
                }
            }
        }
        // Converts the logical tab index to the pager position, since the adapter holds its pages
        // reversed under RTL.
        if (Utils.isRTL()) {
            index = tabStickerViews.length - 1 - index;
        }
        viewPager.setCurrentItem(index, false);
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == index);
        }
        return view;
    }

    private KeyboardTab[] createTabViews(LinearLayout tabsContainer, LayoutInflater inflater, final ViewPager viewPager) {
        // One more slot than there are categories, for the recent tab at index 0.
        KeyboardTab[] result = new KeyboardTab[categories.size() + 1];
        result[0] = createTab(tabsContainer, inflater, R.drawable.ic_keyboard_tab_recent, 0, viewPager);

        int i = 1;
        for (StickerCategory category : categories) {
            // Purchased and promo categories draw at full alpha 255; all others use
            // NOT_PURCHASED_ALPHA.
            KeyboardTab categoryTab = createTab(tabsContainer, inflater, null, i, category.isPurchased() || category.isPromo() ? 255 : NOT_PURCHASED_ALPHA, category, viewPager);
            // The tag lets createView find the tab for an initial category by equals.
            categoryTab.setTag(category);
            result[i] = categoryTab;
            i++;
        }
        return result;
    }

    /**
     * Resource-icon variant used for the recent tab, with full alpha and no category.
     */
    private KeyboardTab createTab(LinearLayout tabsContainer, LayoutInflater inflater, int resId, final int index, final ViewPager viewPager) {
        Drawable icon = context.getResources().getDrawable(resId);
        return createTab(tabsContainer, inflater, icon, index, 255, null, viewPager);
    }

    private KeyboardTab createTab(LinearLayout tabsContainer, LayoutInflater inflater, @Nullable Drawable drawable, final int index, int alpha, @Nullable StickerCategory category, final ViewPager viewPager) {
        KeyboardTab tabView = (KeyboardTab) inflater.inflate(R.layout.keyboard_tab, tabsContainer, false);
        Assert.assertNotNull(tabView);
        // An explicit drawable wins; otherwise the category loads its own cover into the tab
        // image.
        if (drawable != null) {
            tabView.setImageDrawable(drawable);
        } else if (category != null) {
            category.getCoverImage(tabView.getImage());
        }
        tabView.setOnClickListener(v -> {
                    // index is the logical tab index, and setCurrentItem mirrors it for RTL before
                    // moving the pager.
                    setCurrentItem(viewPager, index);
                    collectStats("tabPressed." + index);
                }
        );
        // Inserted at its logical index; tabs are created in ascending order starting from 0.
        tabsContainer.addView(tabView, index);

        // Alpha 255 leaves the inflated opacity untouched; any other value is divided by 256 into
        // the 0..1 range.
        if (alpha != 255) {
            tabView.setAlpha(alpha / 256f);
        }
        return tabView;
    }

    /**
     * Compares the tab's on-screen left and right edges with the scroller width and scrolls half a
     * tab past the edge it crosses. Example: a scroller width of 1080 and a tab at x 1000 that is
     * 120 wide give x1 = 1120, so it scrolls right by 1120 - 1080 + 60 = 100. A tab at x -30
     * scrolls by -30 - 60 = -90, and a tab fully inside causes no scroll.
     */
    private void scrollToSelected(HorizontalScrollView scroller, int i) {
        KeyboardTab tabView = tabViews[i];
        tabView.getLocationOnScreen(tmpLocation);
        int x1 = tmpLocation[0] + tabView.getWidth();
        int x0 = tmpLocation[0];
        int scrollerWidth = scroller.getWidth();
        if (x1 >= scrollerWidth) {
            scroller.smoothScrollBy(x1 - scrollerWidth + tabView.getWidth() / 2, 0);
        } else if (x0 <= 0) {
            scroller.smoothScrollBy(x0 - tabView.getWidth() / 2, 0);
        }
    }

    /**
     * Builds pages in the same order as createTabViews, so page i belongs to tab i; the index
     * passed on is the logical one.
     */
    private View[] createPageViews(LayoutInflater inflater, final ViewPager viewPager) {
        int i = 1;
        View[] result = new View[categories.size() + 1];
        result[0] = createRecentStickersView(inflater, 0, viewPager);
        for (StickerCategory category : categories) {
            result[i] = createCategoryView(category, inflater, i, viewPager);
            i++;
        }
        return result;
    }

    /**
     * Maps a logical item number to a pager position and animates there; with 5 pages under RTL,
     * item 1 goes to position 3.
     */
    private void setCurrentItem(ViewPager viewPager, int itemNo) {
        if (Utils.isRTL()) {
            viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1 - itemNo, true);
        } else {
            viewPager.setCurrentItem(itemNo, true);
        }
    }

    private void purchaseCategory(long category_id) {
        // Casts the host activity to FragmentActivity, which throws ClassCastException if it is
        // another type.
        PurchaseStickersCategoryDialog.show((FragmentActivity) getActivity(), category_id, "keyboard");
    }

    /**
     * Sends by id, raises the sticker's rating, then closes the overlay.
     */
    private void sendSticker(Sticker sticker) {
        onSendRichMessage.sendSticker(sticker.getId());
        sticker.increaseRating();
        dismiss();
    }

    /**
     * Shows recent stickers plus any configured promoted stickers not already listed. Because the
     * list mixes categories, purchase state is checked per sticker both in the grid and on click.
     */
    private View createRecentStickersView(LayoutInflater inflater, int pagerNumber, final ViewPager viewPager) {
        final ImagesGridView grid = (ImagesGridView) inflater.inflate(R.layout.stickers_grid, null);
        grid.setCheckIsPurchasedForEachItem(true);
        grid.setPager(pagerNumber, viewPager);
        Assert.assertNotNull(grid);
        // Cell side is the choice image size plus padding on both sides, e.g. 64 + 2 * 8 = 80
        // pixels.
        int cellSize = StickersProvider.getInstance().getChoiceImageSize() + context.getResources().getDimensionPixelSize(R.dimen.sticker_padding) * 2;
        grid.setNumColumns(-1);
        final List<Sticker> imagesGetters = stickersProvider.getRecent();
        for (String promotedId : Config.STICKERS_PROMOTED.getComaSeparatedList()) {
            // Long.valueOf throws NumberFormatException on an entry that is not a plain number.
            long promotedLong = Long.valueOf(promotedId);
            boolean found = false;
            for (Sticker sticker : imagesGetters) {
                if (promotedLong == sticker.getId()) {
                    found = true;
                    break;
                }
            }
            // Promoted ids are appended after the recent ones only if absent, so no sticker
            // appears twice; ids the provider cannot resolve are dropped.
            if (!found) {
                Sticker promotedSticker = stickersProvider.getSticker(promotedLong);
                if (promotedSticker != null) {
                    imagesGetters.add(promotedSticker);
                }
            }
        }
        grid.addImageGetters(imagesGetters);
        grid.setImageSize(cellSize);
        grid.setOnImageClick(pos -> {
            // pos indexes imagesGetters, the same list handed to the grid above.
            Sticker getter = imagesGetters.get(pos);
            long category_id = getter.getCategoryId();
            // Checked at tap time, so a category bought after the page was built sends normally.
            if (StickersProvider.getInstance().getCategory(category_id).isPurchased()) {
                sendSticker(getter);
                collectStats("stickerSelected.table");
            } else {
                purchaseCategory(category_id);
                collectStats("purchase.table");
            }
        });
        stickerGrids.add(grid);
        return grid;
    }

    private View createCategoryView(StickerCategory category, LayoutInflater inflater, int pagerNumber, final ViewPager viewPager) {
        final ImagesGridView grid = (ImagesGridView) inflater.inflate(R.layout.stickers_grid, null);
        grid.setPager(pagerNumber, viewPager);
        Assert.assertNotNull(grid);
        int cellSize = StickersProvider.getInstance().getChoiceImageSize() + context.getResources().getDimensionPixelSize(R.dimen.sticker_padding) * 2;
        grid.setNumColumns(-1);
        // Captured once when the page is built; the click handler and item alpha keep this value
        // until the view is recreated.
        final boolean purchased = category.isPurchased();
        final List<Sticker> imagesGetters = category.getStickers();
        grid.addImageGetters(imagesGetters);
        grid.setImageSize(cellSize);
        grid.setOnImageClick(pos -> {
            Sticker getter = imagesGetters.get(pos);
            if (purchased) {
                sendSticker(getter);
                collectStats("stickerSelected.table");
            } else {
                purchaseCategory(getter.getCategoryId());
                collectStats("purchase.table");
            }
        });
        grid.setItemsAlpha(purchased ? 255 : NOT_PURCHASED_ALPHA);
        stickerGrids.add(grid);
        return grid;
    }

    /**
     * Prefixes every action, so "tabPressed.2" is tracked as keyboard.smiles.tabPressed.2 under
     * user.action.
     */
    protected void collectStats(String action) {
        Statistics.trackAction("user.action", "keyboard.smiles." + action);
    }



    /**
     * Serves prebuilt page views and holds them reversed under RTL, which is why positions are
     * mirrored elsewhere in this class.
     */
    private class MyPagerAdapter extends PagerAdapter {
        List<View> views;

        private MyPagerAdapter(View[] views) {
            // Copies into a new list so that reversing does not touch the caller's array.
            this.views = new ArrayList<>(Arrays.asList(views));
            if (Utils.isRTL()) {
                Collections.reverse(this.views);
            }
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are built once up front; here each one is only attached and later detached,
            // never recreated.
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            // Identity comparison works because instantiateItem returns the view itself as the key
            // object.
            return v == o;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, FragmentActivity activity) {
        return;
    }
}
