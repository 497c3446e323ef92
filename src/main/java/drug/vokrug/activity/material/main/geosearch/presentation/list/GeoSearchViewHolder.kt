/*
 * Binds a user entry of the geo search list into a row view. Views are looked up once, when the
 * holder is built. Each bind fills the avatar, VIP sign, sex and age, status, nick and distance.
 * Taps on the row and on the avatar both send the user id to the supplied callback, with the
 * boolean telling the two apart.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible

import drug.vokrug.IRichTextInteractor
import drug.vokrug.R
import drug.vokrug.StringUtils
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchUserViewItem
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchViewItemBase
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.UserVipLevel

internal class GeoSearchViewHolder(
	view: View,
	private val onClick: ((userId: Long, avatar: Boolean) -> Unit),
	private val messageBuilder: IRichTextInteractor
) : ViewHolder<GeoSearchViewItemBase>(view) {

	/**
	 * If an id is absent from the layout, its field stays null and the safe calls below skip that
	 * update.
	 */
	private var nickText: TextView? = itemView.findViewById(R.id.list_item_nick_text)
	private var afterNickText: TextView? = itemView.findViewById(R.id.list_item_after_nick_text)
	private var vipSign: ImageView? = itemView.findViewById(R.id.list_item_vip)
	private var mainText: TextView? = itemView.findViewById(R.id.list_item_main_text)
	private var icon: ImageView? = itemView.findViewById(R.id.list_item_icon)
	private var distance: TextView? = itemView.findViewById(R.id.distance)

	override fun bind(item: GeoSearchViewItemBase?) {
		// A null item or any non-USER type leaves the row untouched, including click listeners
		// from an earlier bind.
		if (item?.type == GeoSearchViewItemBase.Type.USER) {
			// The cast assumes every USER-typed item is a GeoSearchUserViewItem.
			val user = (item as GeoSearchUserViewItem).user
			val userId = user.userId
			itemView.setOnClickListener { onClick(userId, false) }

			icon?.apply {
				showSmallUserAva(user, ShapeProvider.CIRCLE)
			}
			icon?.setOnClickListener { onClick(userId, true) }
			// Any vip level shows the sign; NONE hides it.
			vipSign?.isVisible = user.vipLevel != UserVipLevel.NONE

			afterNickText?.text = StringUtils.getSexAgePair(user)
			mainText?.text = messageBuilder.build(user.status, IRichTextInteractor.BuildType.SMILES)
			nickText?.text = messageBuilder.build(user.nick, IRichTextInteractor.BuildType.SMILES)
			distance?.text = item.distance
		}
	}
}
