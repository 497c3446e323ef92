/*
 * Extension helpers that fetch the ModalActionsViewModel through ViewModelProvider and return its
 * action stream for a given type. Fragments resolve the view model against their host activity, so
 * a fragment and its activity share one instance and see the same actions. requireActivity throws
 * when the fragment is not attached.
 */
@file:JvmName("ModalActionsViewModelKt")

package drug.vokrug.uikit.modalactions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import drug.vokrug.uikit.modalactions.model.ModalAction

inline fun <reified ACTION: ModalAction> Fragment.getActionsFlow() =
    ViewModelProvider(requireActivity())[ModalActionsViewModel::class.java].let {
        (it as IModalActionsViewModel).getActionFlowable(ACTION::class.java)
    }

inline fun <reified ACTION : ModalAction> FragmentActivity.getActionsFlow() =
    ViewModelProvider(this)[ModalActionsViewModel::class.java].let {
        (it as IModalActionsViewModel).getActionFlowable(ACTION::class.java)
    }

fun <ACTION : ModalAction> Fragment.getActionsFlow(clazz: Class<ACTION>) =
    requireActivity().getActionsFlow(clazz)

fun <ACTION : ModalAction> FragmentActivity.getActionsFlow(clazz: Class<ACTION>) =
    ViewModelProvider(this)[ModalActionsViewModel::class.java].getActionFlowable(clazz)
