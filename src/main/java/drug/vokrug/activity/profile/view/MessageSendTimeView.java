/*
 * Shows when a chat message was sent: either an animated placeholder or a formatted time label
 * aligned to one side. The constructor reads an attribute that sets alignment, inflates the
 * children and builds a formatter that picks a pattern by how recent the time is. setMessage
 * chooses which child is visible. showText and updateTimeText format the message's server time and
 * adjust top padding by the label's line count.
 */
package drug.vokrug.activity.profile.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.L10n;
import drug.vokrug.R$styleable;
import drug.vokrug.objects.business.message.Message;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.utils.timeformat.LabelFormatter;
import drug.vokrug.utils.timeformat.LabelFormatter$Builder;
import drug.vokrug.utils.timeformat.PrefixFormatter;
import drug.vokrug.utils.timeformat.SimpleDateTimeFormatter;
import drug.vokrug.utils.timeformat.TimeMatchers;
import drug.vokrug.views.DanceView;

/**
 * View for holding message send time
 */

public class MessageSendTimeView extends FrameLayout {

    TextView timeText;
    DanceView danceView;

    /**
     * Built once per view and reused for every message, so changing a pattern here affects all
     * labels.
     */
    private final LabelFormatter formatter;
    /**
     * Set by setMessage and read by updateTimeText, so showText needs setMessage to have been
     * called first.
     */
    private Message message;
    private final int regularPadding;
    private final int multiLinePadding;

    public MessageSendTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources res = context.getResources();
        TypedArray a = res.obtainAttributes(attrs, R$styleable.MessageSendTimeView);

        Assert.assertNotNull(a);

        // Index 0 of the styleable is the flag that chooses left or right alignment; it defaults
        // to false, which gives right alignment.
        boolean isMine = a.getBoolean(0, false);
        a.recycle();

        // Must run before any use of timeText or danceView, because it inflates the layout and
        // injects both fields.
        applyAlignment(isMine);

        regularPadding = res.getDimensionPixelSize(2131361839);
        multiLinePadding = res.getDimensionPixelSize(2131361838);

        // Each rule pairs a time matcher with a pattern, and buildWithDefault supplies the pattern
        // for other times; a newline in a pattern makes the label two lines, which updateTimeText
        // detects.
        formatter = new LabelFormatter$Builder()
                .addRule(TimeMatchers.TODAY, new SimpleDateTimeFormatter("HH:mm"))
                .addRule(TimeMatchers.YESTERDAY, new PrefixFormatter(L10n.localize("chat_yesterday_time_format"), new
                        SimpleDateTimeFormatter("\nHH:mm")))
                .addRule(TimeMatchers.THIS_WEEK, new SimpleDateTimeFormatter("EE, HH:mm"))
                .addRule(TimeMatchers.THIS_YEAR, new SimpleDateTimeFormatter("dd MMM\nHH:mm"))
                .buildWithDefault(new SimpleDateTimeFormatter("dd.MM.yy\nHH:mm"));
    }

    private void applyAlignment(boolean isMine) {
        inflate(getContext(), 2130903251, this);
        Views.inject(this);
        // The flag gives Gravity.LEFT when true; the same gravity goes to every child's frame
        // layout params and to the text inside the label.
        int gravity = isMine ? Gravity.LEFT : Gravity.RIGHT;
        for(int i = 0; i < getChildCount(); i++) {
            LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            lp.gravity = gravity;
        }
        timeText.setGravity(gravity);
    }

    public void setMessage(Message message) {
        this.message = message;

        // A null pending time shows the animation and hides the label; otherwise the label is
        // shown and filled immediately.
        if (message.getPendingTime() == null) {
            danceView.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.GONE);
        } else {
            danceView.setVisibility(View.GONE);
            timeText.setVisibility(View.VISIBLE);
            updateTimeText();
        }
    }

    private void updateTimeText() {
        String s = formatTime(message);
        // countLines counts newline characters, so any value of one or more means at least two
        // lines: "HH:mm" has 0 and gets regularPadding, while "dd MMM\nHH:mm" has 1 and gets
        // multiLinePadding.
        if (countLines(s) >= 1) {
            timeText.setPadding(0, multiLinePadding, 0, 0);
        } else {
            timeText.setPadding(0, regularPadding, 0, 0);
        }
        timeText.setText(s);
    }

    private int countLines(CharSequence s) {
        int lines = 0;
        for(int i=0; i < s.length(); i++) {
            if (s.charAt(i) == '\n') {
                lines++;
            }
        }
        return lines;
    }

    public void showText() {
        danceView.setVisibility(View.GONE);
        timeText.setVisibility(View.VISIBLE);
        updateTimeText();
    }

    public String formatTime(Message message) {
        // The message's server time is converted by TimeUtils.toLocalTime before formatting, so
        // the label follows the device's local time.
        long time = TimeUtils.toLocalTime(message.getServerTime());
        return formatter.format(time);
    }

    /**
     * Only stops the animation; visibility is left as it is.
     */
    public void stopDance() {
        danceView.stop();
    }
}
