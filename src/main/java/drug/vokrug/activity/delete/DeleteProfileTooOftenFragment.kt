package drug.vokrug.activity.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import drug.vokrug.L10n
import drug.vokrug.R

/**
 * Shown in place of the deletion screen when the server refuses the deletion for now (asked too
 * often): only the text telling the user to try later.
 */
class DeleteProfileTooOftenFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_delete_profile_too_often, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.text).text = L10n.localize("delete_profile_too_often")
    }
}
