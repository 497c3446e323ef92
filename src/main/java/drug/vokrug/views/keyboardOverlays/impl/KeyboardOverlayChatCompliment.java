/*
 * Shows a keyboard overlay for sending ready-made compliment texts into a chat, using three panels
 * of which only one is visible at a time: a pager of compliments, a sending countdown, and a
 * purchase prompt. The constructor registers the overlay as purchase listener on the compliments
 * component before building the view. Every page change counts a use in that component and
 * re-checks whether the purchase panel is due. Sending waits SENDING_DELAY on a Timer that the
 * cancel button can stop. When the timer fires, the message goes to the chat and the UI returns to
 * the pager on the UI thread.
 */
package drug.vokrug.views.keyboardOverlays.impl;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.MessageHistoryUtils;
import drug.vokrug.activity.mian.chats.ComplimentsComponent;
import drug.vokrug.activity.profile.view.CircleProgress;
import drug.vokrug.dagger.Components;
import drug.vokrug.drawable.DrawableFactory;
import drug.vokrug.uikit.l10n.LocalizedButton;
import drug.vokrug.l10n.app.views.LocalizedTextView;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.billing.PaidService;
import drug.vokrug.views.messagePanel.IMessagePanel;

import java.util.Timer;
import java.util.TimerTask;

public class KeyboardOverlayChatCompliment extends KeyboardOverlayBase implements ComplimentsComponent.IPurchaseListener {

    /**
     * Each value matches one of layoutContent, layoutSending and layoutBuying; switchToState makes
     * exactly that one visible.
     */
    private enum State {
        CONTENT, SENDING, BUYING
    }

    /**
     * Milliseconds; it is both the send delay and the progress animation length, so the circle
     * fills as the send fires.
     */
    private final int SENDING_DELAY = 1000;

    private final ComplimentsComponent complimentsComponent;

    private View root;
    private View layoutContent;
    private ViewPager pager;
    private TextView btnSend;
    private TextView btnMore;

    private View layoutSending;
    private ImageView btnCancelSending;
    private CircleProgress progressSending;

    private View layoutBuying;
    private LocalizedButton btnBuy;
    private ImageView btnCancelBuying;
    private LocalizedTextView textViewBuyingInfo;
    private TextView textViewCost;

    /**
     * The pending send; replaced by each new send and cancelled by the cancel button or by the
     * next send.
     */
    private Timer timerSending;
    private FragmentActivity activity;

    /**
     * Null until the first switchToState, so the first call always gets past the equality check
     * and sets visibility.
     */
    private State currentState;

    private Chat chat;

    public KeyboardOverlayChatCompliment(IMessagePanel messagePanel, FragmentActivity activity, Chat chat) {
        super(messagePanel);
        complimentsComponent = Components.getComplimentsComponent();
        this.activity = activity;
        this.chat = chat;

        complimentsComponent.setPurchaseListener(this);

        contentView = internalGetContentView();
        setContentView(contentView);
    }

    protected View internalGetContentView() {
        root = LayoutInflater.from(context).inflate(R.layout.keyboard_overlay_chat_compliment, null);

        // init sending layout
        layoutSending = root.findViewById(R.id.layout_sending);
        progressSending = (CircleProgress) root.findViewById(R.id.sending_progress);
        progressSending.setColor(context.getResources().getColor(R.color.text_white));
        progressSending.setAnimationDuration(SENDING_DELAY);
        btnCancelSending = (ImageView) root.findViewById(R.id.btn_cancelSending);
        btnCancelSending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timerSending != null) {
                    timerSending.cancel();
                }
                switchToState(State.CONTENT);
                Toast.makeText(context, L10n.localize("photo_message_uplodaing_canceled"), Toast.LENGTH_SHORT).show();
            }
        });

        // init content layout
        layoutContent = root.findViewById(R.id.layout_content);

        // Shuffled before the adapter is attached so the pages it builds use the new order.
        complimentsComponent.shuffle();
        pager = (ViewPager) root.findViewById(R.id.viewPager);
        pager.setAdapter(new ComplimentPagerAdapter(context));
        // Starting mid-range lets the user swipe both ways; with 7 compliments, 1073741823 % 7 is
        // 0, so this page shows compliment 0.
        pager.setCurrentItem(Integer.MAX_VALUE / 2);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                // Fires for programmatic moves too (next button, after a send and the initial move
                // below), so each of those also counts a use.
                complimentsComponent.increaseUsingCount();
                checkComplimentsState();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        btnMore = (LocalizedTextView) root.findViewById(R.id.btn_more);
        btnMore.setText(L10n.localize("compliment_next").toUpperCase());
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNextCompliment();
            }
        });

        btnSend = (LocalizedTextView) root.findViewById(R.id.btn_send);
        btnSend.setText(L10n.localize("action_send").toUpperCase());
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same position-modulo-count mapping as the adapter, so the text sent
                // matches the page shown.
                sendCompliment(complimentsComponent.getComplimentByPosition(pager.getCurrentItem() % complimentsComponent.getComplimentsCount()));
            }
        });

        // init buying layout
        layoutBuying = root.findViewById(R.id.layout_buying);
        textViewBuyingInfo = (LocalizedTextView) root.findViewById(R.id.textView_buying_info);
        textViewBuyingInfo.setText(L10n.localize("compliment_description"));
        btnBuy = (LocalizedButton) root.findViewById(R.id.btn_buy);
        btnBuy.setBackgroundDrawable(DrawableFactory.createButton(R.color.dgvg_main, context));
        btnBuy.setText(L10n.localize("compliment_buy"));
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complimentsComponent.purchase(activity);
            }
        });
        btnCancelBuying = (ImageView) root.findViewById(R.id.btn_cancelBuying);
        btnCancelBuying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToState(State.CONTENT);
            }
        });
        textViewCost = (TextView) root.findViewById(R.id.textView_cost);
        // The cost label keeps its inflated text when no paid service is found.
        PaidService service = Components.getBilling().getPaidService("h");
        if (service != null) {
            textViewCost.setText(L10n.localizePlural("billing_charged_coins", service.getCost()));
        }

        // Added after the page listener, so this move fires onPageSelected; that counts a use and
        // sets the first panel through checkComplimentsState (7 compliments: compliment 1 is
        // shown).
        setNextCompliment();
        return root;
    }

    private void checkComplimentsState() {
        // switch state based on compliment availability
        if (complimentsComponent.shouldShowPurchase() && !complimentsComponent.isPurchased()) {
            switchToState(State.BUYING);
        } else {
            switchToState(State.CONTENT);
        }
    }

    private void switchToState(State switchTo) {
        // Repeating the current state is a no-op, so visibility is not reset on every page change.
        if (currentState == switchTo) return;
        currentState = switchTo;

        layoutContent.setVisibility(View.GONE);
        layoutSending.setVisibility(View.GONE);
        layoutBuying.setVisibility(View.GONE);

        switch (switchTo) {
            case CONTENT:
                layoutContent.setVisibility(View.VISIBLE);
                break;
            case BUYING:
                layoutBuying.setVisibility(View.VISIBLE);
                // The cancel button is hidden when no purchase is requested or the component
                // reports locked, so the prompt cannot be dismissed from here in those cases.
                btnCancelBuying.setVisibility(!complimentsComponent.shouldShowPurchase() || complimentsComponent.isLocked()? View.GONE : View.VISIBLE);
                break;
            case SENDING:
                layoutSending.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Animated move; through the page listener it counts a use and may switch to the purchase
     * panel.
     */
    private void setNextCompliment() {
        // set next item
        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
    }

    @Override
    public void stateChanged(ComplimentsComponent.State state) {
        // restore UI to showing content if purchase has happened.
        checkComplimentsState();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, FragmentActivity activity) {

    }

    /**
     * Shows the sending panel and schedules the send; a new send replaces any pending one.
     */
    private void sendCompliment(final String selectedItem) {
        switchToState(State.SENDING);
        // Resetting to 0 without animation first makes the 0-to-100 animation restart on every
        // send.
        progressSending.setProgressWithoutAnimation(0);
        progressSending.setProgress(100);

        if (timerSending != null) {
            timerSending.cancel();
        }

        timerSending = new Timer();
        // The task runs on the Timer's background thread, which is why the view changes are posted
        // back through runOnUIThread.
        timerSending.schedule(new TimerTask() {
            @Override
            public void run() {
                // send message
                MessageHistoryUtils.sendMessage(chat, selectedItem);

                // switch back
                ThreadingUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        switchToState(State.CONTENT);
                        setNextCompliment();
                    }
                });
            }
        }, SENDING_DELAY);
    }

    /**
     * Inflates one page per position and removes it on destroy; the page view itself is the key
     * object.
     */
    private class ComplimentPagerAdapter extends PagerAdapter {

        Context context;
        LayoutInflater layoutInflater;

        public ComplimentPagerAdapter(Context context) {
            this.context = context;
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The position is folded onto the compliment list, e.g. position 1073741824 with 7
            // compliments gives index 1.
            int complimentPosition = position % complimentsComponent.getComplimentsCount();
            View view = layoutInflater.inflate(R.layout.pager_compliments, container, false);

            final String selectedItem = complimentsComponent.getComplimentByPosition(complimentPosition);

            TextView textCompliment = (TextView) view.findViewById(R.id.textView_compliment);
            textCompliment.setText(selectedItem);
            // Tapping the compliment text sends it directly, the same as the send button.
            textCompliment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendCompliment(selectedItem);
                }
            });

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public int getCount() {
            // Effectively endless paging; real content repeats every getComplimentsCount()
            // positions.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
