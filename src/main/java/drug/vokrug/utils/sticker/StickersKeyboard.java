/*
 * Builds a sticker keyboard on top of the smile keyboard: one pager whose pages are the smile
 * table, a recent page and one grid per sticker category, with a matching strip of tabs.
 * createView inflates the layout, builds tabs and pages in the same logical order, then wires up
 * the adapter and the page listener. Tabs, pages and click handlers all use logical indices;
 * selectPage and the page listener mirror them in right-to-left layouts. A sticker from a
 * purchased category is sent through the rich-message listener, while an unpurchased one opens a
 * purchase dialog. createView relies on create having loaded the categories and the lists that the
 * builders add to.
 */
package drug.vokrug.utils.sticker;

import android.graphics.drawable.Drawable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nineoldandroids.view.ViewHelper;

import drug.vokrug.R;
import drug.vokrug.system.Config;
import drug.vokrug.utils.KeyboardUtils;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.smile.SmileKeyboard;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.views.MessagePanel;
import drug.vokrug.views.stickers.ImagesGridView;

import java.util.ArrayList;
import java.util.List;

public class StickersKeyboard extends SmileKeyboard {

    /**
     * Scratch buffer for getLocationOnScreen. Because it is static, every instance shares it, and
     * its contents are meaningful only right after that call.
     */
    static final int[] screenLocation = new int[2];

    private OnSendRichMessage richMessageListener;
    /**
     * One tab per logical page, index for index with the array from createPageViews. The page
     * listener reads it to set the selected state.
     */
    KeyboardTab[] tabs;

    /**
     * Every grid built by createCategoryPage is appended here.
     */
    private List<ImagesGridView> gridViews;
    private StickersProvider stickersProvider;

    private List<StickerCategory> categories;
    /**
     * Image views of the recent/promoted row, appended by createBackspaceRow.
     */
    private List<ImageView> stickerImageViews;

    // accessors for the listener classes
    static void access$2400(StickersKeyboard keyboard, ViewPager viewPager, int position) {
        keyboard.selectPage(viewPager, position);
    }

    static void access$2500(StickersKeyboard keyboard, HorizontalScrollView tabsPanelScroll, int position) {
        keyboard.scrollTabIntoView(tabsPanelScroll, position);
    }

    static void access$2600(StickersKeyboard keyboard, Sticker sticker) {
        keyboard.onStickerChosen(sticker);
    }

    /**
     * richMessageListener receives the id of each sticker chosen from a purchased category.
     */
    public StickersKeyboard(MessagePanel messagePanel, OnSendRichMessage richMessageListener) {
        super(messagePanel);
        this.richMessageListener = richMessageListener;
    }


    @Override
    protected void create(MessagePanel panel) {
        super.create(panel);

        // createTabs and createPageViews both size their arrays from the category list read here,
        // which keeps tabs and pages aligned.
        stickersProvider = StickersProvider.getInstance();
        categories = stickersProvider.getCategories();

        gridViews = new ArrayList <ImagesGridView>();
        stickerImageViews = new ArrayList <ImageView>();
    }


    @Override
    protected View createView() {
        // Each call inflates a fresh view, rebuilds tabs and pages, and appends more entries to
        // gridViews and stickerImageViews.
        return updatePosition();
    }

    private View updatePosition() {

        final LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.keyboard_stickers, null);

        Assert.assertNotNull(view);

        final ViewPager viewPager = (ViewPager) view.findViewById(R.id.pager);
        LinearLayout tabsPanel = (LinearLayout) view.findViewById(R.id.tabs_panel);
        HorizontalScrollView tabsPanelScroll = (HorizontalScrollView) view.findViewById(R.id.tabs_scroll_view);


        // Tabs and pages share one logical order: 0 is the smile table, 1 is the recent page, and
        // 2 onward is one slot per category.
        tabs = createTabs(tabsPanel, inflater, viewPager);
        View[] pageViews = createPageViews(inflater, viewPager);
        viewPager.setAdapter(new StickersKeyboard$MyPagerAdapter(this, pageViews));
        viewPager.setOnPageChangeListener(new StickersKeyboard$1(this, viewPager, tabsPanelScroll));
        // Opens on the recent page, logical index 1. In right-to-left layouts the pages are
        // reversed, so with 6 pages the pager index is 6 - 1 - 1 = 4.
        viewPager.setCurrentItem(Utils.isRtl() ? pageViews.length - 1 - 1 : 1, false);

        return view;
    }

    private void scrollTabIntoView(HorizontalScrollView tabsPanelScroll, int position) {
        KeyboardTab keyboardTab = tabs[position];

        keyboardTab.getLocationOnScreen(screenLocation);
        int tabLeft = screenLocation[0];
        int tabRight = tabLeft + keyboardTab.getWidth();
        int viewWidth = tabsPanelScroll.getWidth();
        // A tab running past the right edge is scrolled by the overflow plus half a tab. For
        // example, left 300, width 100 and view width 360 give right 400 and a scroll of 40 + 50 =
        // 90.
        if (tabRight >= viewWidth) {
            int delta = tabRight - viewWidth;
            tabsPanelScroll.smoothScrollBy(delta + keyboardTab.getWidth() / 2, 0);
        } else if (tabLeft <= 0) {
            tabsPanelScroll.smoothScrollBy(tabLeft - keyboardTab.getWidth() / 2, 0);
        }
    }

    private View[] createPageViews(LayoutInflater inflater, ViewPager viewPager) {
        // Two fixed pages come before the categories, matching the size of the tab array.
        View[] pageViews = new View[categories.size() + 2];

        pageViews[0] = inflateSmileTable();

        pageViews[1] = createRecentPage(inflater, viewPager);
        int i = 2;
        for (StickerCategory category : categories) {
            // i is incremented before i - 1 is evaluated, so the position passed equals the array
            // slot. The first category gets slot 2 and position 2.
            pageViews[i++] = createCategoryPage(category, inflater, i - 1, viewPager);
        }

        return pageViews;
    }

    private View createRecentPage(LayoutInflater inflater, final ViewPager viewPager) {
        LinearLayout recentPanel = (LinearLayout) inflater.inflate(R.layout.keyboard_stickers_recent, viewPager, false);
        // fillRecentRows comes from the base keyboard. If it returns a non-null view, clicking
        // that view jumps to the smile table page.
        View radioForView = fillRecentRows(inflater, recentPanel, false);
        if (radioForView != null) {
            radioForView.setOnClickListener(new StickersKeyboard$2(this, viewPager));
        }

        // A divider separates the rows from the base keyboard from the sticker row built below.
        View crossIcon = inflater.inflate(R.layout.smile_row_divider, viewPager, false);
        recentPanel.addView(crossIcon);

        radioForView = createBackspaceRow(inflater, recentPanel);
        if (radioForView != null) {
            radioForView.setOnClickListener(new StickersKeyboard$3(this, viewPager));
        }

        return recentPanel;
    }

    /**
     * position is logical. In right-to-left layouts the pages are reversed, so with 6 pages
     * logical 2 becomes pager index 3.
     */
    private void selectPage(ViewPager viewPager, int position) {
        if (Utils.isRtl()) {
            viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1 - position, true);
        } else {
            viewPager.setCurrentItem(position, true);
        }
    }

    private View createBackspaceRow(LayoutInflater inflater, LinearLayout recentPanel) {
        LinearLayout row = (LinearLayout) inflater.inflate(R.layout.smile_row, recentPanel, false);
        Assert.assertNotNull(row);

        int imageWidth = context.getResources().getDimensionPixelSize(R.dimen.smiles_image);
        // This is the number of sticker columns that fit after reserving one smile-image width.
        // For example, width 720, smile image 48 and sticker size 120 give (720 - 48) / (48 + 120)
        // = 4.
        int imagesInRow = (screenWidth - imageWidth) / (imageWidth + StickersProvider.getInstance().getStickerSize());
        // Promoted stickers are appended to the list returned here, after the recent ones.
        List<Sticker> first4stickers = stickersProvider.getRecentStickers();
        // fill the row up with promoted stickers that are not among the recent ones
        for (String s : Config.STICKERS_PROMOTED.getStringList()) {
            // The loop stops once the row is full. Promoted ids already in the list are skipped,
            // so no id is added twice. Long.valueOf throws NumberFormatException on a non-numeric
            // entry.
            if (first4stickers.size() >= imagesInRow) break;
            Long promotedId = Long.valueOf(s);

            boolean fromFirst4 = false;
            for (Sticker first4sticker : first4stickers) {
                if (promotedId.longValue() == first4sticker.getId()) {
                    fromFirst4 = true;
                    break;
                }
            }

            if (!fromFirst4) {
                first4stickers.add(stickersProvider.getSticker(promotedId));
            }
        }

        int numAvailableStickers = first4stickers.size();

        // Exactly imagesInRow cells are added. Slots beyond the list stay as empty image views so
        // the row keeps its layout, and list entries past the row width are not shown.
        for (int i = 0; i < imagesInRow; i++) {
            ImageView imageView = (ImageView) inflater.inflate(R.layout.image_view, row, false);

            Assert.assertNotNull(imageView);

            if (i >= numAvailableStickers) {
                row.addView(imageView);
            } else {
                Sticker sticker = first4stickers.get(i);
                final long pack1Id = sticker.getCategoryId();
                StickerCategory stickerCategory = StickersProvider.getInstance()
                        .getCategory(pack1Id);
                // A sticker is available only when its category is purchased. Unavailable ones are
                // dimmed to alpha 0x66, roughly 40%, and open the purchase dialog when clicked.
                final boolean recentSelected = stickerCategory.isPurchased();
                if (!recentSelected) {
                    imageView.setAlpha(0x66);
                }
                stickerImageViews.add(imageView);
                imageView.setTag(sticker);
                imageView.setOnClickListener(new StickersKeyboard$4(this, recentSelected, sticker, pack1Id));

                stickersProvider.loadImage(sticker.getId(), imageView);
                imageView.setTag(sticker);
                row.addView(imageView);
            }
        }

        recentPanel.addView(row);

        return null;
    }

    void openPurchaseDialog(long pack1Id) {
        // The keyboard's activity must be a FragmentActivity; otherwise the cast throws
        // ClassCastException.
        PurchaseStickersCategoryDialog.show(pack1Id, (FragmentActivity) getActivity());
    }

    private void onStickerChosen(Sticker sticker) {
        // The sticker is sent before it is marked used. Hiding and dismissing the keyboard depends
        // on a config flag; otherwise the keyboard stays open for more picks.
        richMessageListener.sendSticker(sticker.getId());
        sticker.markUsed();

        if (Config.DEVELOPER_WISH_HIDE_STICKERS_KEYBOARD.getBoolean()) {
            KeyboardUtils.hideKeyboard(messagePanel.getInput());
            dismiss();
        }
    }

    private View createCategoryPage(StickerCategory category, LayoutInflater inflater, int position, final ViewPager viewPager) {
        ImagesGridView grid = (ImagesGridView) inflater.inflate(R.layout.grid_view, null);
        // attachToPager gets the logical position, which equals the page's slot in the array.
        grid.attachToPager(position, viewPager);
        Assert.assertNotNull(grid);

        // Cell size is the sticker size plus a border on each side. Size 120 with border 4 gives
        // 128.
        int imageWidth = StickersProvider.getInstance().getStickerSize()
                + 2 * context.getResources().getDimensionPixelSize(R.dimen.stickers_image_border);

        grid.setNumColumns(GridView.AUTO_FIT);

        // Purchase state is read once, at build time. It decides both the item alpha (0xFF when
        // purchased, 0x66 otherwise) and what the click handler does.
        final boolean selected = category.isPurchased();

        final List<Sticker> stickers = category.getStickers();
        grid.setItems(stickers);
        grid.setImageSize(imageWidth);
        grid.setOnImageClick(new StickersKeyboard$5(this, stickers, selected));
        grid.setItemsAlpha(selected ? 0xFF : 0x66);
        gridViews.add(grid);
        return grid;
    }

    private KeyboardTab[] createTabs(LinearLayout tabsContainer, LayoutInflater inflater, final ViewPager viewPager) {
        // Same size and order as the page array: two fixed tabs, then one tab per category.
        KeyboardTab[] tabs = new KeyboardTab[categories.size() + 2];

        tabs[0] = createResourceTab(tabsContainer, inflater, R.drawable.general_banana_right_up, 0, viewPager);
        tabs[1] = createResourceTab(tabsContainer, inflater, R.drawable.general_clock_up, 1, viewPager);

        int i = 2;
        for (StickerCategory category : categories) {
            // Category tabs are fully opaque when purchased or highlighted, and dimmed otherwise.
            final int alpha = category.isPurchased() || category.isHighlighted() ? 0xFF : 0x66;
            final KeyboardTab tab = createTab(
                    tabsContainer, inflater,
                    null, i, alpha,
                    category, viewPager);
            tab.setTag(category);
            tabs[i++] = tab;
        }

        return tabs;
    }

    private KeyboardTab createResourceTab(
            LinearLayout tabsContainer, LayoutInflater inflater,
            int imageResource, int position, ViewPager viewPager) {
        return createTab(
                tabsContainer, inflater,
                context.getResources().getDrawable(imageResource), position, 0xFF,
                null, viewPager);
    }

    private KeyboardTab createTab(
            LinearLayout tabsContainer, LayoutInflater inflater,
            Drawable image, final int position, final int alpha,
            final StickerCategory category, final ViewPager viewPager) {

        KeyboardTab keyboardTab = (KeyboardTab) inflater.inflate(R.layout.keyboard_tab, tabsContainer, false);
        Assert.assertNotNull(keyboardTab);

        if (image != null) {
            keyboardTab.setImageDrawable(image);
        } else if (category != null) {
            category.loadIcon(keyboardTab.getImage());
        }
        keyboardTab.setOnClickListener(new StickersKeyboard$6(this, viewPager, position));
        // The tab is inserted at its position index, so tabs must be added in ascending order. An
        // index past the current child count makes addView throw IndexOutOfBoundsException.
        tabsContainer.addView(keyboardTab, position);

        if (alpha != 0xFF) {
            // Alpha arrives on the 0-255 scale and is turned into a fraction by dividing by 256,
            // so 0x66 becomes 102 / 256, about 0.398. Fully opaque tabs skip this step.
            ViewHelper.a(keyboardTab, alpha / (float) 256);
        }

        return keyboardTab;
    }

    @Override
    protected boolean isRecentEnabled() {
        return true;
    }

    @Override
    protected String getStatisticsPrefix() {
        return "keyboard.stickers.";
    }
}
