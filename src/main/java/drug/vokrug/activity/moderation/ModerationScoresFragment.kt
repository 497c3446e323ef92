/*
 * Fills four text views with score-rule strings read from config. The action-bar title of the host
 * activity is set when the view is created and reset on destroy. Both of these steps cast the host
 * to ModerationActivity, so this fragment only works inside that activity.
 */
package drug.vokrug.activity.moderation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.bus.IEvent
import drug.vokrug.config.Config
import drug.vokrug.widget.BaseFragment

class ModerationScoresFragment : BaseFragment(), IEvent {
    private var info1: TextView? = null
    private var info2: TextView? = null
    private var info3: TextView? = null
    private var info4: TextView? = null

    /**
     * The result always has at least four slots. With a two-item JSON array it holds four entries,
     * and the last two are empty strings from the optString default. With more than four items,
     * only the first four are shown. A missing array gives four nulls.
     */
    private fun parseScores(): Array<String?> {
            val json_array = Config.MODERATION_SCORE_RULES.getJsonArray()
            return json_array?.let {
                Array<String?>(maxOf(it.length(), 4)) { i ->
                    it.optString(i, "")
                }
            } ?: arrayOfNulls(4)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val activity = activity as ModerationActivity
        activity.setActionBarTitle(L10n.localize("moderation_score"))
        val v = inflater.inflate(R.layout.fragment_moderation_scores, container, false)

        return v
    }

    override fun onDestroy() {
        super.onDestroy()
        val activity = this.activity as ModerationActivity
        activity.resetActionBarTitle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        info1 = view.findViewById<TextView>(R.id.infografika1)
        info2 = view.findViewById<TextView>(R.id.infografika2)
        info3 = view.findViewById<TextView>(R.id.infografika3)
        info4 = view.findViewById<TextView>(R.id.infografika4)

        // The !! reads depend on the layout defining all four infografika ids.
        parseScores().let {
            info1!!.text = it[0]
            info2!!.text = it[1]
            info3!!.text = it[2]
            info4!!.text = it[3]
        }

    }
}
