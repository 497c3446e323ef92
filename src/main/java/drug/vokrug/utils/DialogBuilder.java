/*
 * Static helpers for toasts and dialogs. Toasts follow three routes: showToastLong and
 * showToastShort go through a shared strategy keyed by the text, toastLong and toastShort post to
 * the StaticContext handler and do nothing without one, and showToastNow shows the toast at once
 * using the StaticContext context. showDialog turns a numeric message type and value into a
 * one-button ConfirmDialog. The other methods build choice, exit, present-category, message and
 * progress dialogs, and the two message methods post their dialog to the UI thread.
 */
package drug.vokrug.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Toast;

import androidx.camera.view.a_2;
import androidx.fragment.app.FragmentActivity;

import dialogsupport.ProgressDismissListener;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.L10n;
import drug.vokrug.activity.BaseFragmentActivity;
import drug.vokrug.activity.PresentsChoice;
import drug.vokrug.auth.ChunkSendTask;
import drug.vokrug.billing.Balance;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.PresentCategory;
import drug.vokrug.uikit.dialog.ConfirmDialog;
import drug.vokrug.uikit.toast.ConsumeDuplicatesByTime;
import drug.vokrug.utils.dialog.LiveBlockedDialog;
import drug.vokrug.utils.dialog.LiveUnblockedDialog;

import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import utilssupport.ToastAction;

public final class DialogBuilder {
    /**
     * One strategy shared by showToastLong and showToastShort. It is built with a three-second
     * window and receives each toast's text as its key.
     */
    private static final ConsumeDuplicatesByTime toastDisplayStrategy = new ConsumeDuplicatesByTime(3, TimeUnit.SECONDS);

    /**
     * Returns Unit so Kotlin code can use it as a Unit-returning function. The toast is posted to
     * the handler, not shown inline.
     */
    public static Unit toastLong(String text) {
        return showToastLongInternal(text);
    }

    public static Unit toastShort(String text) {
        return showToastShortInternal(text);
    }

    public static void finishOnDismiss(Activity activity, DialogInterface dialog) {
        finishActivity(activity, dialog);
    }

    /**
     * Unlike the other toast methods, this calls Toast on the calling thread, which Android
     * requires to have a Looper, usually the main thread.
     */
    public static void showToastNow(int duration, String text) {
        displayToast(text, duration);
    }

    private static void finishActivity(Activity activity, DialogInterface dialog) {
        activity.finish();
    }

    /**
     * Skips the toast when StaticContext has no context. The text is a localization key.
     */
    private static void displayToast(String textLoc, int length) {
        Context context = StaticContext.getInstance().getContext();
        if (context == null) {
            return;
        }
        Toast.makeText(context, L10n.localize(textLoc), length).show();
    }

    private static Unit showToastLongInternal(String text) {
        showToast(text, Toast.LENGTH_LONG);
        return Unit.INSTANCE;
    }

    private static Unit showToastShortInternal(String text) {
        showToast(text, Toast.LENGTH_SHORT);
        return Unit.INSTANCE;
    }

    /**
     * Message types 11 to 17 choose the text, and rich text wins over a plain key. If neither is
     * set, as for type 12, for unknown types, or for type 11 with a value other than 0 or 1, no
     * ConfirmDialog is shown.
     */
    public static void showDialog(Integer showMessageType, Integer value, final BaseFragmentActivity activity) {
        String textKey = null;
        CharSequence text = null;
        // Read once up front; types 14 and 17 build their text from it.
        Balance balance = Components.getBalanceRepository().getBalance();
        switch (showMessageType) {
            // For type 12, value is the number of minutes until unblock; it shows its own dialog
            // and leaves both texts null.
            case 12:
                showLiveStateChangedDialog(activity, value);
                break;                
            case 13:
                textKey = "error_while_paying_with_sms";
                break;
            case 14:
                // When there are diamonds, the message lists coins, diamonds and casino chips;
                // otherwise it is a plural form keyed by the coin count.
                if (balance.getDiamonds() > 0) {
                    text = MessageBuilder.build(L10n.localize("balance_update_info", balance.getCoins(), balance.getDiamonds(), balance.getCasinoChips()), IRichTextInteractor.BuildType.TAGS);
                } else {
                    text = MessageBuilder.build(L10n.localizePlural("checkout_payment_success_your_balance_n", (int)balance.getCoins()), IRichTextInteractor.BuildType.TAGS);
                }
                break;
            case 15:
                textKey = "checkout_payment_refund";
                break;
            case 16:
                textKey = "checkout_payment_will_proccessed";
                break;
            case 17:
                text = L10n.localize("service_payment_success");
                // Example: 5 coins and 0 diamonds give the success line, the withdrawal line and
                // the charged-coins line joined by <br>, then parsed as tagged rich text. With
                // none of either, the plain success text stays.
                if (balance.getCoins() > 0 || balance.getDiamonds() > 0) {
                    text += "<br>" + L10n.localizePlural("withdrawal_balance", (int)balance.getCoins());
                    if (balance.getCoins() > 0) {
                        text += "<br>" + L10n.localizePlural("billing_charged_coins", (int)balance.getCoins());
                    }
                    if (balance.getDiamonds() > 0) {
                        text += "<br>" + L10n.localizePlural("billing_charged_diamonds", (int)balance.getDiamonds());
                    }
                    text = MessageBuilder.build((text).toString(), IRichTextInteractor.BuildType.TAGS);
                }
                break;
            case 11:
                // A value of 1 means blocked and 0 means unblocked; any other value leaves no
                // text.
                if (value == 1) {
                    textKey = "your_photo_was_blocked";
                } else if (value == 0) {
                    textKey = "alert_dialog_photo_unblocked_successfully";
                }
                break;
            default:
                break;
        }
        if (text == null && textKey != null) {
            text = L10n.localize(textKey);
        }
        if (text != null) {
            // The message goes into the caption, with only an OK button.
            new ConfirmDialog()
                    .setCaption(text)
                    .setPositiveText(L10n.localize("ok"))
                    .setNegativeVisible(false).show(activity);
        }
    }

    /**
     * Each button runs its own Runnable, and the button texts are localization keys.
     */
    public static void showDoubleChoiceDialog(FragmentActivity activity, CharSequence text,
            String positiveButtonKey, String negativeButtonKey, Runnable positiveClickListener, Runnable negativeClickListener) {
        new ConfirmDialog()
                .setText(text)
                .setPositiveText(L10n.localize(positiveButtonKey))
                .setNegativeText(L10n.localize(negativeButtonKey))
                .setPositiveAction(positiveClickListener)
                .setNegativeAction(negativeClickListener).show(activity);
    }

    public static ProgressDialog showExitDialog(Activity activity) {
        return showExitDialog(activity, L10n.localize("exit_progress"));
    }

    /**
     * Zero or negative minutes means the live block is over.
     */
    private static void showLiveStateChangedDialog(FragmentActivity activity, int minutesToUnblock) {
        if (minutesToUnblock <= 0) {
            new LiveUnblockedDialog().show(activity);
        } else {
            new LiveBlockedDialog().setMinutesToUnblock(minutesToUnblock).show(activity);
        }
	}

	private static void showToast(String text, int length) {
		Handler h = StaticContext.getInstance().getHandler();
		// Without a handler the toast is dropped.
		if (h == null) {
		    return;
		}

		// Posting lets callers on any thread ask for a toast, and the handler's thread runs it.
		h.post(new a_2(text, length, 10));
	}

    /**
     * Goes through the shared strategy with the raw text as the key.
     */
    public static void showToastLong(String text) {
        toastDisplayStrategy.show(text, new ToastAction(text, Toast.LENGTH_LONG));
    }

    public static void showToastShort(String text) {
        toastDisplayStrategy.show(text, new ToastAction(text, Toast.LENGTH_SHORT));
    }

    /**
     * Show exit dialog.
     * @param activity activity to show dialog on
     * @param exitText caption for exit dialog (progress)
     * @return progressDialog
     */
    public static ProgressDialog showExitDialog(Activity activity, String exitText) {
        ProgressDialog progress = new ProgressDialog(activity);
        progress.setMessage(exitText);
        // The dismiss listener is attached before show(), so it sees every dismissal.
        progress.setOnDismissListener(new ProgressDismissListener(activity, 1));
        // The logout state is set before the dialog appears.
        Components.getUserStateComponent().setLogout(true);
        progress.show();
        // A new Timer runs ChunkSendTask once after 1000 ms, and the task receives both the
        // activity and this progress dialog.
        new Timer().schedule(new ChunkSendTask(1, activity, false, progress), 1000);
        // Returned shown, so the caller can keep it or dismiss it.
        return progress;
    }

    /**
     * Lists the downloaded present categories; choosing one opens that category's presents for
     * sending to the user. Nothing is shown while the categories are not downloaded.
     */
    public static void showPresentCategoriesDialog(final Long userId, final Activity activity) {
        final List<PresentCategory> categories = PresentsProvider.getCategories();
        // An empty list, unlike null, still opens a dialog with no items.
        if (categories == null) {
            return;
        }
        // Names are copied in list order, so the clicked index maps straight back to the same
        // category.
        CharSequence[] names = new CharSequence[categories.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = categories.get(i).getName();
        }
        new AlertDialog.Builder(activity)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The captured list is the one the names came from, so the index is always
                        // in range.
                        PresentCategory category = categories.get(which);
                        PresentsChoice.start(userId, category.getId(), category.getName(), activity);
                    }
                })
                .show();
    }

    /**
     * Shows text with an OK button over the activity. Callers reach it from command answers too,
     * so the dialog is posted to the UI thread.
     */
    public static void showMessage(final CharSequence text, final FragmentActivity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ConfirmDialog.showTextWithOkButton(activity, L10n.localize("ok"), text);
            }
        });
    }

    /**
     * Like showMessage, but the activity finishes when the dialog goes away: used where the
     * screen's work is done.
     */
    public static void showMessageDialog(final CharSequence text, final FragmentActivity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ConfirmDialog.showTextWithFinishButton(activity, L10n.localize("ok"), text);
            }
        });
    }

    /**
     * Indeterminate progress dialog with the given text, for Activity.onCreateDialog.
     */
    public static ProgressDialog createProgressDialog(Activity activity, String text) {
        // Returned without being shown, unlike showExitDialog.
        ProgressDialog progress = new ProgressDialog(activity);
        progress.setIndeterminate(true);
        progress.setMessage(text);
        return progress;
    }
}
