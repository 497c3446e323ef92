/*
 * Declares both HeightCalculatorFactory function interfaces. Its only code stores the card UI
 * given to the constructor in a final field.
 */
package ui.tabs;

import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory;

public final class TabCountProvider
        implements HeightCalculatorFactory.MeasureTabHeightFn,
        HeightCalculatorFactory.GetTabCountFn {
    public final BaseDivTabbedCardUi ui;

    public TabCountProvider(BaseDivTabbedCardUi ui) {
        this.ui = ui;
    }
}
