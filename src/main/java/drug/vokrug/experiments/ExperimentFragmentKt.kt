/*
 * Builds an ExperimentFragment only when Config has a value for the experiment's layout, and
 * otherwise returns null. The Experiment and the optional user id are stored as arguments.
 */
@file:JvmName("ExperimentFragmentKt")

package drug.vokrug.experiments

import android.os.Bundle

import drug.vokrug.config.Config

/**
 * These keys must match the strings that ExperimentFragment reads.
 */
private const val UI_ARG = "xml"
private const val USER_ID_ARG = "userId"

fun createExperimentFragment(experiment: Experiment, userId: Long? = null): ExperimentFragment? {
    val ui = experiment.let {
        if (Config.hasValue(it.layout)) it else null
    } ?: return null

    val fragment = ExperimentFragment()

    fragment.arguments = Bundle().also {
        it.putParcelable(UI_ARG, ui)
        if (userId != null) {
            it.putLong(USER_ID_ARG, userId)
        }
    }

    return fragment
}
