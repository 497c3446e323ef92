/*
 * Row model for one question. id and content both hash the title, so rows with equal titles count
 * as the same item, while type is the question's Field.
 */
package drug.vokrug.profile.presentation.aboutmyself

import androidx.annotation.DrawableRes

import drug.vokrug.account.domain.Field
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.uikit.widget.ChipView

class AboutMyselfQuestionItemViewState(
    val questionType: Field,
    @DrawableRes val icon: Int,
    val title: String,
    val chips: List<ChipView>
): IComparableItem {

    override fun id(): Any = title.hashCode()

    override fun content(): Int = title.hashCode()

    override fun type(): Any = questionType
}
