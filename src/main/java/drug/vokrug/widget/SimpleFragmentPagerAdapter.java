/*
 * Pages a fixed list of fragments in a pager. The fragments are either created up front from class
 * names or classes with one argument bundle, or passed in ready made. Titles come from setTitles,
 * which localizes and upper-cases keys, or from the third constructor as given; without titles the
 * base class title is used. A page registered with setPageNotification shows its count as a badge:
 * an off-screen TextView is measured and drawn into a bitmap, which goes into the title as an
 * image span. getCorrectFragment looks for the fragment the FragmentManager already holds for a
 * page before falling back to the list.
 */
package drug.vokrug.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.mian.PageWithNotification;
import androidx.fragment.app.FragmentPagerAdapter;
import drug.vokrug.utils.Lists;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> instances = Lists.newArrayList();
    private List<String> l10nTitles = null;
    /**
     * Maps page position to the source of its count; getPageTitle reads the count on each call, so
     * a fresh title shows the current count.
     */
    private Map<Integer, PageWithNotification> pagePositionToTitleStripNotification = new HashMap<>();
    private final FragmentManager fm;
    private final int stripNotificationColor;
    private final Context context;
    /**
     * Reused for every badge and only drawn into bitmaps, never added to a view hierarchy here.
     */
    TextView tmpView;
    /**
     * The pager's view id, which forms part of each page fragment's tag.
     */
    final int pagerId;


    public SimpleFragmentPagerAdapter(Context context, FragmentManager fm, Bundle args, List<String> classNames, int pagerId) {
        super(fm);
        this.fm = fm;
        this.pagerId = pagerId;

        for (String className : classNames) {
            // Every fragment is created here, each with the same args bundle.
            instances.add(Fragment.instantiate(context, className, args));
        }
        stripNotificationColor = context.getResources().getColor(R.color.strip_notification);
        this.context = context;
        createTmpTextView(context);
    }

    private CharSequence createNotification(String title, int i) {
        // A count of zero or below gives the plain title.
        if (i <= 0) return title;
        String number = String.format("%d", i);
        // For title CHATS and count 3 the text is "CHATS  3 " (9 chars). The span from index 6 to
        // 9 covers " 3 " and draws the bitmap in place of those characters.
        SpannableString spanString = new SpannableString(title + "  " + number + " ");
        tmpView.setText(number);
        // UNSPECIFIED lets the view take the natural size of the number; layout must follow
        // measure before draw.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tmpView.measure(spec,spec);
        int w = tmpView.getMeasuredWidth();
        int h = tmpView.getMeasuredHeight();
        tmpView.layout(0,0, w, h);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        tmpView.draw(c);
        spanString.setSpan(new ImageSpan(context, b, ImageSpan.ALIGN_BOTTOM), title.length()+1, spanString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spanString;
    }

    private void createTmpTextView(Context context) {
        tmpView = (TextView) LayoutInflater.from(context).inflate(R.layout.strip_notification_tmp_view, null, false);
        // The view has no parent, so it gets wrap_content params here for measuring.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tmpView.setLayoutParams(lp);
    }


    public Fragment getCorrectFragment(int position) {
        // FragmentPagerAdapter's getItemId defaults to the position.
        long itemId = getItemId(position);
        String tag = "android:switcher:" + pagerId + ":" + itemId; // the tag FragmentPagerAdapter.makeFragmentName gives
        Fragment fragment = fm.findFragmentByTag(tag);
        // Until the pager has added this page, the instance from the list is returned.
        return fragment != null ? fragment : getItem(position);
    }

    @Override
    public int getCount() {
        return instances.size();
    }

    @Override
    public Fragment getItem(int position) {
        return instances.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (l10nTitles == null) {
            // Without titles the base class is used; PagerAdapter returns null there.
            return super.getPageTitle(position);
        }
        // The titles list must have an entry for every page position.
        String resultTitle = l10nTitles.get(position);
        PageWithNotification pageNotification = pagePositionToTitleStripNotification.get(position);
        if (pageNotification != null) {
            return createNotification(resultTitle, pageNotification.getNotificationCount());
        }
        return resultTitle;
    }

    public void setPageNotification(Integer position, PageWithNotification pageWithNotification) {
        pagePositionToTitleStripNotification.put(position, pageWithNotification);
    }

    public void setTitles(List<String> l10nTitles) {
        // Replaces any earlier titles; each key is localized, then upper-cased in the default
        // locale.
        this.l10nTitles = Lists.newArrayList(l10nTitles.size());
        Iterator<String> iterator = l10nTitles.iterator();
        while (iterator.hasNext()) {
            String next = L10n.localize(iterator.next());
            this.l10nTitles.add(next.toUpperCase());
        }
    }

    public SimpleFragmentPagerAdapter(Context context, FragmentManager fm, List<Class> classes, Bundle args, int pagerId) {
        super(fm);
        this.fm = fm;
        this.pagerId = pagerId;

        for (Class cls : classes) {
            instances.add(Fragment.instantiate(context, cls.getName(), args));
        }
        stripNotificationColor = context.getResources().getColor(R.color.strip_notification);
        this.context = context;
        createTmpTextView(context);
    }

    public SimpleFragmentPagerAdapter(Context context, FragmentManager fm, List<Fragment> instances, List<String> l10nTitles, int pagerId) {
        super(fm);
        this.fm = fm;
        // Uses the given lists directly; these titles are shown as given, not localized or
        // upper-cased.
        this.instances = instances;
        this.l10nTitles = l10nTitles;
        this.pagerId = pagerId;

        stripNotificationColor = context.getResources().getColor(R.color.strip_notification);
        this.context = context;
        createTmpTextView(context);
    }
}
