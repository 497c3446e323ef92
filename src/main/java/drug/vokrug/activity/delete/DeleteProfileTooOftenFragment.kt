package drug.vokrug.activity.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import drug.vokrug.databinding.FragmentDeleteProfileTooOftenBinding

/**
 * Shown in place of the deletion screen when the server refuses the deletion for now (asked too
 * often): the picture of its layout, fragment_delete_profile_too_often.
 */
class DeleteProfileTooOftenFragment : Fragment() {

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentDeleteProfileTooOftenBinding.inflate(inflater, container, false).root
}
