/*
 * Click listener that passes every clicked view to TabView's static f.
 */
package ui.tabs;

import android.view.View;

import com.yandex.div.internal.widget.tabs.TabView;

public final class TabClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        TabView.f(v);
    }
}
