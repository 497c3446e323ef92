/*
 * Builds a horizontally paged carousel of purchasable items shown over the chat keyboard. The
 * pages are a vote item first, then gifts from config chosen by the target user's gender, then a
 * link to more gifts. The pager adapter inflates one page per item and tags each view "i" plus its
 * position, so the page-change listener can find neighbouring pages and fade them. On selection,
 * currentPosition and the buy button and cost label are updated through setItem. The buy button,
 * or the icon of the selected page, calls buy() on the item at pager.getCurrentItem(); tapping
 * another page's icon scrolls to it instead. onPreDraw sets a negative page margin once, after
 * layout, so that neighbouring pages peek in at the sides.
 */
package drug.vokrug.views.keyboardOverlays.impl;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.PresentPurchaseExecutor;
import drug.vokrug.activity.chat.VoteConfig;
import drug.vokrug.dagger.Components;
import drug.vokrug.drawable.DrawableFactory;
import drug.vokrug.uikit.l10n.LocalizedButton;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.system.Config;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.UnifyStatistics;
import drug.vokrug.utils.dialog.ConfirmDialog;
import drug.vokrug.utils.image.PresentsProvider;
import drug.vokrug.utils.payments.BillingUtils;
import drug.vokrug.utils.payments.IPaidService;
import drug.vokrug.utils.payments.VotePurchaseExecutor;
import drug.vokrug.utils.sticker.StickersProvider;
import drug.vokrug.views.messagePanel.IMessagePanel;

import java.util.ArrayList;

public class KeyboardOverlayChatGift extends KeyboardOverlayBase {

  /**
   * List order is page order, and the adapter count follows its size; item 0 must exist before
   * internalGetContentView calls setItem(0).
   */
  private ArrayList<IBuyableItem> buyableItems = new ArrayList<>();
  private TextView labelCost;
  private LocalizedButton btnBuy;
  private ViewPager pager;
  /**
   * Becomes true once onPreDraw has applied the page margin, so the margin is computed only once
   * after layout.
   */
  private  boolean pageMarginSetted;
  private View root;

  /**
   * Mirrors the selected page; the icon click listener compares its own page position against this
   * to decide between buying and scrolling.
   */
  private int currentPosition = 0;

  private Long userId;
  private FragmentActivity activity;

  /**
   * Reads the target user from user storage to choose the gift list, so that user must already be
   * stored when the overlay is created.
   */
  public KeyboardOverlayChatGift(IMessagePanel messagePanel, Long userId, FragmentActivity activity) {
    super(messagePanel);

    this.userId = userId;
    this.activity = activity;

    // add vote the first to items list
    buyableItems.add(new BuyableItemVote(true));

    // add gifts for the user's gender from config to items list here
    VoteConfig config = Config.VOTE_ANSWER.objectFromJson(VoteConfig.class);
    // Picks the male or female gift list by the target user's gender. For example, a list of three
    // ids gives pages 0 vote, 1 to 3 gifts, and 4 more gifts.
    for (Long giftId : Components.getUserStorageComponent().getUser(userId).isMale()
            ? config.presents_positive_for_male : config.presents_positive_for_female) {
      buyableItems.add(new BuyableItemGift(giftId));
    }

    // add "Gifts" link to items list here
    buyableItems.add(new BuyableItemMoreGifts());

    // Built only after all items are added, because internalGetContentView reads item 0 for the
    // initial labels.
    contentView = internalGetContentView();
    setContentView(contentView);
  }

  /**
   * Holds the two labels shown under the pager; every subclass fills both in its constructor.
   */
  private abstract class BuyableItemBase implements IBuyableItem {
    protected String labelAction;
    protected String labelCost;

    @Override
    public String getLabelAction() {
      return labelAction;
    }

    @Override
    public String getLabelCost() {
      return labelCost;
    }

    @Override
    public abstract void setIconToView(ImageView iv);

    /**
     * Shown by buy() when billing returned no paid service at construction time.
     */
    protected void showPaymentServiceErrorDialog() {
      ConfirmDialog.showTextWithOkButton(activity, L10n.localize("error"), L10n.localize("oops_payments_not_available"));
    }

    @Override
    public abstract void buy();
  }

  /**
   * Always the last page; its cost label is empty and buying opens the general present-sending
   * flow instead of charging directly.
   */
  private class BuyableItemMoreGifts extends BuyableItemBase {
    public BuyableItemMoreGifts() {
      labelAction = L10n.localize("action_choose_another_gift");
      labelCost = "";
    }

    @Override
    public void setIconToView(ImageView iv) {
      StickersProvider.getInstance().loadMessageImage(564L, iv);
    }

    @Override
    public void buy() {
      UserActions.sendPresent(activity, userId, "chat.keyboard");
    }
  }

  private class BuyableItemGift extends BuyableItemBase {

    private IPaidService paidService;
    private Long giftId;

    public BuyableItemGift(Long giftId) {
      // A null service is kept rather than rejected; it leaves the cost label empty and makes
      // buy() show the error dialog.
      paidService = Components.getBilling().getPaidService("c");
      this.giftId = giftId;
      labelAction = L10n.localize("action_button_send_present");
      labelCost = paidService == null ? "" : L10n.localizePlural("billing_charged_coins", paidService.getCost());
    }

    @Override
    public void setIconToView(ImageView iv) {
      PresentsProvider.getInstance().loadBigPresent(giftId, iv);
    }

    @Override
    public void buy() {
      if (paidService != null) {
        String source = "keyboard";
        Statistics.trackActionWithSource("present", source);
        // A return of -1 is counted as success and reported as "enough", any other value as
        // "not_enough"; the gift id is passed as the last argument.
        boolean success = BillingUtils.executePaidAction(activity, null, paidService, Statistics.PaymentActions.present,
                new PresentPurchaseExecutor(userId, giftId, "", "chat.keyboard"), giftId) == -1;
        UnifyStatistics.clientTapBuyGift(success ? "enough" : "not_enough", "chat.keyboard");
      } else {
        showPaymentServiceErrorDialog();
      }
    }
  }

  /**
   * The up flag selects the label, the icon, the payment action and the final argument, which is
   * 1L for up and 0L for down.
   */
  private class BuyableItemVote extends BuyableItemBase {

    private IPaidService paidService;
    private boolean up;

    public BuyableItemVote(boolean up) {
      paidService = Components.getBilling().getPaidService("e");
      this.up = up;
      labelAction = L10n.localize(up ? "action_button_vote_for" : "action_button_vote_against");
      labelCost = paidService == null ? "" : L10n.localizePlural("billing_charged_coins", paidService.getCost());
    }

    @Override
    public void setIconToView(ImageView iv) {
      iv.setImageDrawable(ContextCompat.getDrawable(context, up ? R.drawable.ic_vote_up_confirm : R.drawable.ic_vote_down_confirm));
    }

    @Override
    public void buy() {
      if (paidService != null) {
        boolean success = BillingUtils.executePaidAction(activity, null, paidService, up ? Statistics.PaymentActions.voteFor : Statistics.PaymentActions.voteAgainst,
                new VotePurchaseExecutor(userId, up, "chat.keyboard"), up ? 1L : 0L) == -1;
        UnifyStatistics.clientTapVote(success ? "enough" : "not_enough", "chat.keyboard", up ? "up" : "down");
      } else {
        showPaymentServiceErrorDialog();
      }
    }
  }

  private interface IBuyableItem {
    /** Returns string with action for buy(), exclude cost value
     */
    String getLabelAction();
    /** Returns string with value of cost for buy() (may be empty)
     */
    String getLabelCost();
    void setIconToView(ImageView iv);
    void buy();
  }

  /**
   * Each page object is the inflated view itself, which is why isViewFromObject compares by
   * identity.
   */
  private class BuyableItemPagerAdapter extends PagerAdapter {

    Context context;
    LayoutInflater layoutInflater;

    public BuyableItemPagerAdapter(Context context) {
      this.context = context;
      layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
      return buyableItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
      View view = layoutInflater.inflate(R.layout.pager_buyable_items, container, false);
      // The tag lets onPageScrolled look up a page by position through findViewWithTag.
      view.setTag("i" + position);
      ImageView iv = (ImageView) view.findViewById(R.id.imageView_icon);
      buyableItems.get(position).setIconToView(iv);
      // The position is captured per page, so a first tap on a side page scrolls to it and a tap
      // on the selected page buys.
      iv.setOnClickListener(v -> {
        if (position == currentPosition) {
          buyableItems.get(pager.getCurrentItem()).buy();
        } else {
          pager.setCurrentItem(position);
        }
      });
      // Page 0 is selected initially, so every other page starts dimmed to OPACITY_VALUE.
      if(position != 0){
        ViewCompat.setAlpha(view, OPACITY_VALUE);
      }
      container.addView(view);
      return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }
  }

  /**
   * Copies the item's labels into the button and cost label; called for page 0 at build time and
   * again on each page selection.
   */
  private void setItem(int position) {
    IBuyableItem item = buyableItems.get(position);
    btnBuy.setText(item.getLabelAction());
    labelCost.setText(item.getLabelCost());
  }

  protected View internalGetContentView() {
    root = LayoutInflater.from(context).inflate(R.layout.keyboard_overlay_chat_gift, null);
    pager = (ViewPager) root.findViewById(R.id.viewPager);

    btnBuy = (LocalizedButton) root.findViewById(R.id.button_buy);
    btnBuy.setBackgroundDrawable(DrawableFactory.createButton(R.color.dgvg_main, context));
    // Buys whatever page is current, exactly like tapping the selected page's icon.
    btnBuy.setOnClickListener(v -> buyableItems.get(pager.getCurrentItem()).buy());

    labelCost = (TextView) root.findViewById(R.id.label_cost);
    setItem(0);

    BuyableItemPagerAdapter pagerAdapter = new BuyableItemPagerAdapter(context);
    pager.setAdapter(pagerAdapter);

    // Keeps two pages on each side alive, so their tagged views exist while scrolling toward them.
    pager.setOffscreenPageLimit(2);
    pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The position is the left page and the offset is the fraction scrolled toward the next
        // page. At position 1 with offset 0.7 (above 0.5), page 2 becomes opaque and page 1 dims;
        // at 0.3, page 1 stays opaque and page 2 stays dim.
        View viewLeft = pager.findViewWithTag("i" + position);
        View viewRight = pager.findViewWithTag("i" + (position + (positionOffset < 0 ? -1 : 1))); // left or right page
        if (Math.abs(positionOffset) > OPACITY_VALUE) {
          if(viewRight != null) ViewCompat.setAlpha(viewRight,  1F);
          if(viewLeft != null)  ViewCompat.setAlpha(viewLeft,  OPACITY_VALUE);
        } else {
          if(viewRight != null) ViewCompat.setAlpha(viewRight, OPACITY_VALUE);
          if(viewLeft != null)  ViewCompat.setAlpha(viewLeft,  1F);
        }
      }
      @Override
      public void onPageScrollStateChanged(int state) {
      }
      @Override
      public void onPageSelected(int position) {
        // Stored before the labels change, so icon taps compare against the newly selected page.
        currentPosition = position;
        setItem(position);
      }
    });

    return root;
  }

  /**
   * Serves both as the alpha of unfocused pages and as the scroll fraction at which focus
   * switches.
   */
  public static final float OPACITY_VALUE = 0.5F;

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, FragmentActivity fragmentActivity) {
  }

  @Override
  public boolean onPreDraw() {
    if(!pageMarginSetted){
      // Reads the pager's height into this value; while it is still 0 before layout, nothing
      // happens and the flag stays false, so the next pre-draw retries.
      int widthViewPager = pager.getHeight();
      if(widthViewPager  != 0 ){
        pageMarginSetted = true;
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int widthSceen = wm.getDefaultDisplay().getWidth();
        // For a screen width of 1080 and a value of 400, the delta is 680, so the page margin
        // becomes -680 and pages overlap, letting neighbours show.
        int delta = widthSceen - widthViewPager;// negative margin for create "peek view" effect
        pager.setPageMargin(-delta);
      }
    }
    return super.onPreDraw();
  }
}
