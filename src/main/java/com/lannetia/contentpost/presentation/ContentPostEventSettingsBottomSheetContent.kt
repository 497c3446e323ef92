package com.lannetia.contentpost.presentation

import androidx.compose.runtime.Composable
import com.lannetia.contentpost.presentation.compose.ContentPostEventSettingsBSContent

/**
 * The comment-privacy sheet bound to its view model: shows the model's state and hands a chosen
 * privacy back to it.
 */
@Composable
fun ContentPostEventSettingsBottomSheetContent(
    viewModel: IContentPostEventSettingsBottomSheetFragmentViewModel
) {
    // viewModel::select is passed as is, so each click hands the clicked privacy straight to the
    // view model.
    ContentPostEventSettingsBSContent(
        state = viewModel.state.value,
        onClick = viewModel::select
    )
}
