/*
 * Offers canned compliment texts in one-to-one dialogs where the current user is male and the
 * opponent is not, gated by remote config and a purchase. The constructor reads the config and
 * loads the compliment lines from a raw resource. isEnabledForChat decides per chat, while
 * isLocked and shouldShowPurchase compare a persisted use counter against the free limit and the
 * nag frequency. purchase and setPurchased persist the unlock flag and notify a listener. As a
 * chat watcher, it classifies each outgoing dialog text against one compliment and logs a stat
 * event.
 */
package drug.vokrug.activity.mian.chats;

import android.content.SharedPreferences;
import android.content.res.Resources;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import drug.vokrug.BuildConfig;
import drug.vokrug.R;
import drug.vokrug.annotations.UserScope;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.Message;
import drug.vokrug.system.chat.MessageType;
import drug.vokrug.system.chat.TextMessage;
import drug.vokrug.system.command.ComplimentPurchaseCommand;
import drug.vokrug.system.component.ContextAccessComponent;
import drug.vokrug.system.component.CoreComponent;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.utils.StatTracker;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.payments.BillingUtils;
import drug.vokrug.billing.PaidService;
import drug.vokrug.utils.payments.IPurchaseExecutor;
import drug.vokrug.utils.payments.impl.Billing;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

@UserScope
public class ComplimentsComponent extends CoreComponent implements MessageStorageComponent.ChatWatcher {

    private static final String COMPLIMENT_UNBLOCK = "compliment.purchased";
    private static final String USING_COUNT = "usingCount";
    /**
     * Sentinel meaning usingCount has not yet been read from preferences; checkUsingStatus
     * replaces it on first use.
     */
    private static final int NOT_INITIALIZED = -1;
    private final List<String> compliments = new ArrayList<String>();
    private final PreferencesComponent preferences;
    private final Billing billing;
    private final UsersRepository users;
    private final IFriendsUseCases friends;
    private final ContextAccessComponent contextAccess;

    private boolean enabled;
    private int freeUseCount;
    private int showingOfBuyingDialogFrequency;
    private int tipShowCount = 2;
    /**
     * Null means not yet loaded; isPurchased treats null as false and checkUsingStatus fills it
     * from preferences.
     */
    private Boolean purchased;
    /**
     * Random start position; messageAdded compares outgoing text with the compliment just before
     * this index.
     */
    private int complimentIndex;
    private int freshDialogMessagesCount;
    private boolean showForFriends = true;
    private IPurchaseListener purchaseListener;
    private boolean showIfPurchasedOnly = false;

    private int usingCount = NOT_INITIALIZED;

    private static final StatTracker STAT = new StatTracker("compliment");

    @Inject
    public ComplimentsComponent(PreferencesComponent preferencesComponent, Billing billing, UsersRepository users, IFriendsUseCases friends, ContextAccessComponent contextAccess) {
        this.preferences = preferencesComponent;
        this.billing = billing;
        this.users = users;
        this.friends = friends;
        this.contextAccess = contextAccess;

        // Keys are read in order, so a missing key throws JSONException and leaves every later
        // field at its default. For example, without "showForFriends" the compliments are already
        // loaded, but showForFriends stays true and tipShowCount stays 2.
        JSONObject params = Config.COMPLIMENTS.getJsonObject();
        if (params == null) {
            CrashCollector.logException(new IllegalStateException("cant parse compliments"));
        } else {
            try {
                enabled = params.getBoolean("enabled");
                if (enabled) {
                    freeUseCount = params.getInt("freeUseCount");
                    showingOfBuyingDialogFrequency = params.getInt("buyingDialogShowFrequency");
                    readCompliments();
                    showForFriends = params.getBoolean("showForFriends");
                    tipShowCount = params.getInt("showTipCount");
                    freshDialogMessagesCount = params.getInt("freshDialogMessagesCount");
                    showIfPurchasedOnly = params.getBoolean("showIfPurchasedOnly");
                }
            } catch (JSONException ignored) {
            }
        }
        // Guarded because Random.nextInt(0) throws IllegalArgumentException; with no compliments
        // the index stays 0.
        if (compliments.size() > 0) {
            complimentIndex = new Random().nextInt(compliments.size());
        }
    }

    public void setPurchaseListener(IPurchaseListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    private void readCompliments() {
        Resources resources = contextAccess.getContext().getResources();
        InputStream inputStream = null;
        try {
            // Each line of the resource, blank ones included, becomes one compliment, decoded with
            // the platform default charset; on IOException the lines read so far are kept.
            inputStream = resources.openRawResource(R.raw.compliments);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

            String complimentStr;
            while ((complimentStr = bufferedReader.readLine()) != null) {
                compliments.add(complimentStr);
            }
        } catch (IOException e) {
            CrashCollector.logException(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    @Override
    public void destroy() {
        // After this the list is empty, so isEnabled returns false and getComplimentByPosition
        // returns null.
        compliments.clear();
    }

    public boolean isPurchased() {
        return purchased != null && purchased;
    }

    public boolean isEnabled() {
        // The FRIM build flag turns the feature off regardless of config or purchase.
        if (BuildConfig.FRIM) return false;
        boolean value = this.enabled && compliments.size() > 0;
        // With showIfPurchasedOnly the feature stays hidden until bought, otherwise it shows
        // during the trial too.
        if (showIfPurchasedOnly) {
            if (isPurchased()) {
                return value;
            } else {
                return false;
            }
        }
        return value;
    }

    public void setPurchased(boolean purchased) {
        // Updates memory first, then commits to preferences synchronously; on revoke the listener
        // gets LOCKED or TRIAL depending on isLocked.
        this.purchased = purchased;
        SharedPreferences.Editor editor = preferences.getPreferences().edit();
        editor.putBoolean(COMPLIMENT_UNBLOCK, purchased).commit();
        if (purchaseListener != null) {
            if (purchased) {
                purchaseListener.stateChanged(State.PURCHASED);
            } else {
                purchaseListener.stateChanged(isLocked() ? State.LOCKED : State.TRIAL);
            }
        }
    }

    public void shuffle() {
        Collections.shuffle(compliments);
    }

    /**
     * The position is not range-checked, so outside 0..size-1 List.get throws
     * IndexOutOfBoundsException.
     */
    public String getComplimentByPosition(int position) {
        if (compliments.size() == 0) {
            return null;
        }
        return compliments.get(position);
    }

    public void increaseUsingCount() {
        // Bumps both the in-memory count and the stored counter; the listener hears LOCKED only
        // when purchased is known to be false and the count has reached the free limit.
        usingCount++;
        preferences.increaseCounter(USING_COUNT);
        if (purchaseListener != null) {
            if (purchased != null && !purchased && isLocked()) {
                purchaseListener.stateChanged(State.LOCKED);
            }
        }
    }

    public int getComplimentsCount() {
        return compliments.size();
    }

    public boolean isLocked() {
        checkUsingStatus();
        // Example: freeUseCount 3 and usingCount 3 gives locked; usingCount 2 gives not locked.
        return !isPurchased() && usingCount >= freeUseCount;
    }

    public boolean shouldShowPurchase() {
        checkUsingStatus();
        // Example: freeUseCount 10 and frequency 3 gives true at uses 3, 6 and 9, then at every
        // use from 10 on via isLocked, and false at 0.
        return !isPurchased() && (isLocked() || (usingCount > 0 && usingCount % showingOfBuyingDialogFrequency == 0));
    }

    private void checkUsingStatus() {
        // Loads lazily once; purchased is read only if setPurchased has not already set it.
        if (usingCount == NOT_INITIALIZED) {
            usingCount = preferences.getCounter(USING_COUNT);
            if (purchased == null) {
                purchased = preferences.getPreferences().getBoolean(COMPLIMENT_UNBLOCK, false);
            }
        }
    }

    @Override
    public void messageListChanged() {

    }

    @Override
    public void messageAdded(Message message) {
        Chat chat = message.getChat();
        // Only outgoing messages in dialogs where compliments would be offered are counted.
        if (chat != null && chat.isDialog() && message.isOutcome() && isEnabledForChat(chat)) {
            String type = null;
            if (message.getType() == MessageType.TEXT) {
                String text = ((TextMessage)message).getText();
                // Wraps to the last compliment, e.g. complimentIndex 0 with 5 compliments compares
                // against index 4.
                int index = complimentIndex - 1;
                if (index < 0) {
                    index = compliments.size() - 1;
                }
                String existing = compliments.get(index);
                // An exact text gives "match", containment either way gives "edit", and anything
                // else, non-text messages included, gives "other".
                if (text.equals(existing)) {
                    type = "match";
                } else if (existing.contains(text) || text.contains(existing)) {
                    type = "edit";
                }
            }
            type = type == null ? "other" : type;
            // Builds an event name such as "fresh.stranger.match" when the chat has at most
            // freshDialogMessagesCount messages.
            String freshness = chat.getMessageCount() > freshDialogMessagesCount ? "old" : "fresh";
            Long dialogOpponentId = chat.getDialogOpponent();
            boolean isFriend = dialogOpponentId != null && friends.isFriend(dialogOpponentId);
            freshness += "." + (isFriend ? "friend" : "stranger") + "." + type;
            STAT.systemAction(freshness);
        }
    }

    @Override
    public void chatInfoChanged() {

    }

    @Override
    public void messageChanged(Message message, MessageStorageComponent.MessageChangeEvent event) {

    }

    @Override
    public void usersTyping(Collection<Long> chats, Collection<Long> users) {

    }
    
    /**
     * True only for a dialog with a known opponent who is not male, the current user being male,
     * and either showForFriends set or the opponent not in the friends list.
     */
    public boolean isEnabledForChat(@NonNull Chat chat) {
        if (!isEnabled()) return false;
        
        // Check conditions fo user:
        // 1) if user is male then accept
        if (chat.isDialog()) {
            CurrentUserInfo currentUser = users.getCurrentUser();
            if (currentUser != null && currentUser.isMale()) {
                // 2) accept only if dialog user is female
                Long id = chat.getDialogOpponent();
                if (id != null) {
                    UserInfo user = users.getUser(id);
                    // 3) check woman is not friend
                    if (!showForFriends && friends.getFriendsIds().contains(id)) {
                        return false;
                    }
                    return !user.isMale();
                }
            } else {
                return false;
            }
        }
        // Group chats and dialogs without a known opponent fall through to false.
        return false;
    }

    /**
     * States passed to IPurchaseListener when the purchase status or the lock changes.
     */
    public enum State {
        TRIAL,
        PURCHASED,
        LOCKED,
    }

    public interface IPurchaseListener {
        public void stateChanged(State state);
    }
    
    public void purchase(FragmentActivity activity) {
        // If billing has no such paid service, nothing happens.
        PaidService paidService = billing.getPaidService("h");
        if (paidService != null) {
            int result = BillingUtils.executePaidAction(activity, null, paidService, Statistics.PaymentActions.compliment, new ComplimentsPurchaseExecutor(), null);
            // A result of -1 is treated as an immediate wallet payment: it logs the stat and
            // unlocks.
            if (result == -1) {
                STAT.userAction("bought.from.wallet");
                setPurchased(true);
            }
        }
    }
    
    /**
     * Sends the purchase command after billing succeeds. purchased adds the inherited unique
     * value, while the wallet path does not; the component is looked up from Components rather
     * than held.
     */
    private static class ComplimentsPurchaseExecutor extends IPurchaseExecutor {

        @Override
        public void purchasedFromWallet(int remains) {
            new ComplimentPurchaseCommand(getCompliments()).send();
        }

        @Override
        public void purchased() {
            new ComplimentPurchaseCommand(unique, getCompliments()).send();
        }
        
        @NonNull
        private ComplimentsComponent getCompliments() {
            return Components.getComplimentsComponent();
        }
    }
}
