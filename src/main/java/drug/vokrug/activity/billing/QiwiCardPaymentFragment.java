/*
 * Billing fragment that adds a footer of localized help text below the payment list. Each HTML
 * link in that text becomes a green clickable span that opens in a custom tab. getFragment stores
 * the purchase parameters in the fragment's arguments. The header is kept only when the parent
 * class allows it and the screen is not a wallet.
 */
package drug.vokrug.activity.billing;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.billing.IPaymentService;
import drug.vokrug.billing.PaidService;
import drug.vokrug.crash.CrashCollector;

public class QiwiCardPaymentFragment extends BillingServiceFragment {

    public static QiwiCardPaymentFragment getFragment(
            long currencyId,
            PaidService service,
            IPaymentService paymentService,
            long imageId,
            long executorId) {
        QiwiCardPaymentFragment qiwiCardPaymentFragment = new QiwiCardPaymentFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("DV_CURRENCY_ID_KEY", currencyId);
        arguments.putSerializable("PAID_SERVICE", service);
        // Only the simple name of the payment service's class is stored, not the service object
        // itself.
        arguments.putString("PAYMENT_SERVICE_KEY", paymentService.getClass().getSimpleName());
        arguments.putLong("EXECUTOR", executorId);
        arguments.putLong("IMAGE_ID_KEY", imageId);
        qiwiCardPaymentFragment.setArguments(arguments);
        return qiwiCardPaymentFragment;
    }

    @Override
    protected View getFooter() {
        // Passing listView as the parent with attachToRoot false gives the footer the right layout
        // params without attaching it here.
        View footer = LayoutInflater.from(getActivity()).inflate(R.layout.qiwi_card_info_layout, listView, false);
        setTextViewHTML((TextView) footer.findViewById(R.id.qiwi_card_info_text));
        return footer;
    }

    @Override
    protected boolean shouldAddHeader() {
        return super.shouldAddHeader() && !isWallet();
    }

    protected void setTextViewHTML(TextView text) {
        CharSequence actionText = L10n.localizeHtml("qiwi_card_info");
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(actionText);
        // getSpans returns an array, so replacing spans inside the loop does not disturb the
        // iteration.
        URLSpan[] urls = strBuilder.getSpans(0, actionText.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }

        // Without LinkMovementMethod, the TextView would not pass taps on to the clickable spans.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setText(strBuilder);
    }

    protected void makeLinkClickable(final SpannableStringBuilder strBuilder, final URLSpan span) {
        // Start, end and flags are read before the URLSpan is removed, so the new spans cover
        // exactly the same text range with the same flags.
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                openLink(span.getURL());
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_green)), start, end, flags);
        strBuilder.removeSpan(span);
    }

    private void openLink(String url) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        // If no activity can open the link, the exception is logged and the tap does nothing else.
        try {
            Uri uri = Uri.parse(url);
            customTabsIntent.launchUrl(getActivity(), uri);
        } catch (ActivityNotFoundException e) {
            CrashCollector.logException(e);
        }
    }
}
