/*
 * Draws the social-registration screen: a title, a subtitle, one prominent main button and then
 * either an "other methods" button or the full list of alternative providers. All button data
 * comes from AuthRegSocialButtonsViewState held in a MutableState, so changing that state or
 * isSocialExpanded recomposes the screen. Every provider button goes through SocialRegButton. The
 * small private helpers map an AuthType to its background, border, icon tint, text colour and
 * outlined style, which keeps each provider's look the same in every spot where it appears.
 */
package drug.vokrug.activity.auth.abtest

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.auth.abtest.AuthSocialRegSocialViewModel.AuthRegSocialButtonViewState
import drug.vokrug.activity.auth.abtest.AuthSocialRegSocialViewModel.AuthRegSocialButtonsViewState
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * Top-level screen. It only reads isSocialExpanded and never changes it; the expand button just
 * calls onSocialExpandClick, so the caller must flip the flag for the extra providers to appear.
 * isHorizontal is passed down unchanged to pick a row or column layout for the container buttons.
 */
@Composable
fun AuthSocialRegScreen(
    authRegButtonsState: MutableState<AuthRegSocialButtonsViewState>,
    isHorizontal: Boolean,
    isSocialExpanded: MutableState<Boolean>,
    onSocialExpandClick: () -> Unit
) {
    // The top padding equals the material action-bar height, which keeps the content clear of a
    // toolbar drawn above this composable.
    Box(
        modifier = androidx.compose.ui.Modifier
            .fillMaxSize()
            .background(color = DgvgComposeTheme.colors.background.elevation00dp)
            .padding(top = dimensionResource(id = R.dimen.abc_action_bar_default_height_material))
    ) {
        // verticalScroll lets the expanded provider list scroll when it is taller than the screen,
        // for example in landscape.
        Column(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .verticalScroll(state = rememberScrollState())
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = L10n.localize("auth_new_account_title"),
                style = MaterialTheme.typography.h5,
                color = DgvgComposeTheme.colors.labels.primary
            )
            Text(
                text = L10n.localize("auth_please_select_reg_type"),
                style = MaterialTheme.typography.subtitle2,
                color = DgvgComposeTheme.colors.labels.secondary
            )
            val mainButton = authRegButtonsState.value.mainButton
            // Only a Google main button gets elevation. Because Google is also outlined, 4.dp
            // sends it down the Card branch of SocialRegButton, while every other main button uses
            // OutlinedButton or Button with no shadow.
            val mainButtonElevation = when (mainButton.authType) {
                AuthType.GOOGLE -> 4.dp
                else -> 0.dp
            }
            // The click lambda is remembered with mainButton as its key, so a new lambda is built
            // only when the state object for the main button changes.
            SocialRegButton(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                backgroundColor = getButtonBackgroundColor(mainButton.authType),
                borderColor = getButtonBorderColor(mainButton.authType),
                iconRes = mainButton.iconRes,
                filter = getButtonIconTint(mainButton.authType),
                onClick = remember(mainButton) { { mainButton.onClick(mainButton.authType) } },
                text = mainButton.text,
                textColor = getButtonTextColor(mainButton.authType),
                elevation = mainButtonElevation,
                outlined = isButtonOutlined(mainButton.authType)
            )

            // When expanded, a centred uppercase caption is shown, followed by the container
            // buttons and the secondary button; when collapsed, only the single expand button
            // shows.
            if (isSocialExpanded.value) {
                Text(
                    text = L10n.localize("auth_other_methods").uppercase(),
                    modifier = androidx.compose.ui.Modifier
                        .padding(top = 24.dp)
                        .align(alignment = Alignment.CenterHorizontally),
                    style = MaterialTheme.typography.overline,
                    color = DgvgComposeTheme.colors.labels.tertiary,
                )

                SocialAuthButtons(
                    modifier = androidx.compose.ui.Modifier.padding(top = 16.dp),
                    isHorizontal = isHorizontal,
                    authRegButtonsState = authRegButtonsState
                )
            } else {
                // Uses the brand tint for both the border and the text, with a transparent
                // background and no elevation, so it reads as a secondary action under the main
                // button.
                OutlinedButton(
                    onClick = { onSocialExpandClick() },
                    modifier = androidx.compose.ui.Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                    shape = RoundedCornerShape(6.dp),
                    border = BorderStroke(1.dp, DgvgComposeTheme.colors.tints.brand),
                    colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent),
                    content = { Text(text = L10n.localize("auth_other_methods"), color = DgvgComposeTheme.colors.tints.brand) }
                )
            }
        }
    }
}

/**
 * Lays the container buttons out in one row. weight(1f) gives each button an equal share of the
 * width, so three buttons each take a third. Text is always passed as "", which makes these
 * buttons show only an icon.
 */
@Composable
fun HorizontalRegButtons(
    modifier: Modifier,
    containerButtons: List<AuthRegSocialButtonViewState>,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start
    ) {
        // Only the first button has no start padding, which leaves an 8.dp gap between neighbours
        // and none at the row's edges.
        containerButtons.forEachIndexed { idx, item ->
            SocialRegButton(
                modifier = androidx.compose.ui.Modifier
                    .weight(weight = 1f)
                    .padding(start = if (idx == 0) 0.dp else 8.dp),
                backgroundColor = getButtonBackgroundColor(item.authType),
                borderColor = getButtonBorderColor(item.authType),
                iconRes = item.iconRes,
                filter = getButtonIconTint(item.authType),
                onClick = remember(item) { { item.onClick(item.authType) } },
                text = "",
                textColor = getButtonTextColor(item.authType),
                elevation = 0.dp,
                outlined = isButtonOutlined(item.authType)
            )
        }
    }
}

/**
 * Emits the container buttons and then the secondary button as siblings. They stack only because
 * the caller places this inside a Column; the 24.dp top padding separates the secondary button
 * from the group above it.
 */
@Composable
fun SocialAuthButtons(
    modifier: Modifier,
    isHorizontal: Boolean,
    authRegButtonsState: MutableState<AuthRegSocialButtonsViewState>
) {
    if (isHorizontal) {
        HorizontalRegButtons(modifier = modifier, containerButtons = authRegButtonsState.value.containerButtons)
    } else {
        VerticalRegButtons(modifier = modifier, containerButtons = authRegButtonsState.value.containerButtons)
    }
    val secondaryButton = authRegButtonsState.value.secondaryButton
    SocialRegButton(
        modifier = androidx.compose.ui.Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        backgroundColor = getButtonBackgroundColor(secondaryButton.authType),
        borderColor = getButtonBorderColor(secondaryButton.authType),
        iconRes = secondaryButton.iconRes,
        filter = getButtonIconTint(secondaryButton.authType),
        onClick = remember(secondaryButton) { { secondaryButton.onClick(secondaryButton.authType) } },
        text = secondaryButton.text,
        textColor = getButtonTextColor(secondaryButton.authType),
        elevation = 0.dp,
        outlined = isButtonOutlined(secondaryButton.authType)
    )
}

/**
 * Picks one of three renderings. A button that is outlined with non-zero elevation becomes a
 * clickable Card with a brand-coloured ripple. A button that is outlined with zero elevation
 * becomes an OutlinedButton. Any other button becomes a filled Button. For example, Google at 4.dp
 * goes to Card, phone at 0.dp goes to OutlinedButton, and VK goes to Button.
 */
@Composable
fun SocialRegButton(
    modifier: Modifier,
    backgroundColor: Color,
    borderColor: Color = Color.Transparent,
    iconRes: Int,
    filter: ColorFilter? = null,
    onClick: () -> Unit,
    text: String,
    textColor: Color,
    elevation: Dp = 0.dp,
    outlined: Boolean,
) {
    // A Card is used here in place of OutlinedButton. Its shadow comes from the Card elevation
    // rather than from button elevation, and the click and ripple are attached through the
    // modifier.
    if (outlined && elevation != 0.dp) {
        Card(
            modifier = modifier.clickable(
                interactionSource = MutableInteractionSource(),
                indication = ripple(color = DgvgComposeTheme.colors.tints.brand),
                onClick = onClick
            ),
            shape = RoundedCornerShape(6.dp),
            border = BorderStroke(1.dp, borderColor),
            elevation = elevation,
            content = {
                SocialRegButtonContent(
                    text = text,
                    iconRes = iconRes,
                    iconTint = filter,
                    textColor = textColor,
                )
            })
    } else if (outlined) {
        // Elevation is passed as both the default and the pressed value, so the button keeps the
        // same height when pressed. On this branch elevation is always 0.dp.
        OutlinedButton(
            onClick = onClick,
            modifier = modifier,
            elevation = ButtonDefaults.elevation(defaultElevation = elevation, pressedElevation = elevation),
            shape = RoundedCornerShape(6.dp),
            border = BorderStroke(1.dp, borderColor),
            colors = ButtonDefaults.outlinedButtonColors(backgroundColor = backgroundColor),
            content = {
                OutlinedSocialRegButtonContent(
                    text = text,
                    iconRes = iconRes,
                    iconTint = filter,
                    textColor = textColor,
                )
            }
        )
    } else {
        // The filled branch also draws a 1.dp border. For every non-outlined type,
        // getButtonBorderColor returns transparent, so that border cannot be seen.
        Button(
            onClick = onClick,
            modifier = modifier,
            elevation = ButtonDefaults.elevation(defaultElevation = elevation, pressedElevation = elevation),
            shape = RoundedCornerShape(6.dp),
            border = BorderStroke(1.dp, borderColor),
            colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
            content = {
                FilledSocialRegButtonContent(
                    text = text,
                    iconRes = iconRes,
                    iconTint = filter,
                    textColor = textColor,
                )
            }
        )
    }
}

/**
 * The vertical counterpart of HorizontalRegButtons. It passes a transparent border for every type,
 * so Google and phone show no outline here even though they use the outlined branch, and it passes
 * each item's text.
 */
@Composable
fun VerticalRegButtons(
    modifier: Modifier,
    containerButtons: List<AuthRegSocialButtonViewState>,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // Only the first button has no top padding, which leaves an 8.dp gap between stacked
        // buttons.
        containerButtons.forEachIndexed { idx, item ->
            SocialRegButton(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .padding(top = if (idx == 0) 0.dp else 8.dp),
                backgroundColor = getButtonBackgroundColor(item.authType),
                borderColor = Color.Transparent,
                iconRes = item.iconRes,
                filter = getButtonIconTint(item.authType),
                onClick = remember(item) { { item.onClick(item.authType) } },
                text = item.text,
                textColor = getButtonTextColor(item.authType),
                elevation = 0.dp,
                outlined = isButtonOutlined(item.authType)
            )
        }
    }
}

/**
 * Providers with a brand fill get their themed colour. Google, phone and any other type fall
 * through to transparent, which suits the outlined style those types use.
 */
@Composable
private fun getButtonBackgroundColor(authType: AuthType): Color =
    when (authType) {
        AuthType.FB -> DgvgComposeTheme.colors.auth.fb
        AuthType.VK -> DgvgComposeTheme.colors.auth.vk
        AuthType.OK -> DgvgComposeTheme.colors.auth.ok
        AuthType.HUAWEI -> DgvgComposeTheme.colors.auth.huawei
        AuthType.YANDEX -> DgvgComposeTheme.colors.auth.yandex
        else -> Color.Transparent
    }

/**
 * Only the two outlined types get a visible border: a separator tone for Google and the brand tint
 * for phone.
 */
@Composable
private fun getButtonBorderColor(authType: AuthType): Color =
    when (authType) {
        AuthType.GOOGLE -> DgvgComposeTheme.colors.separator.nonOpaque
        AuthType.PHONE_NUMBER -> DgvgComposeTheme.colors.tints.brand
        else -> Color.Transparent
    }

/**
 * FB, VK, OK and Huawei icons are tinted white to stand out on their coloured fills, and the phone
 * icon takes the brand tint. Google, Yandex and any other type return null, so their icons are
 * drawn in their own colours.
 */
@Composable
private fun getButtonIconTint(authType: AuthType): ColorFilter? =
    when (authType) {
        AuthType.FB,
        AuthType.VK,
        AuthType.OK,
        AuthType.HUAWEI -> ColorFilter.tint(DgvgComposeTheme.colors.text.white)
        AuthType.PHONE_NUMBER -> ColorFilter.tint(DgvgComposeTheme.colors.tints.brand)
        else -> null
    }

/**
 * White is the fallback for filled buttons, while Google and phone use dark or brand text that
 * stays readable on their transparent backgrounds.
 */
@Composable
private fun getButtonTextColor(authType: AuthType): Color =
    when (authType) {
        AuthType.GOOGLE -> DgvgComposeTheme.colors.labels.primary
        AuthType.PHONE_NUMBER -> DgvgComposeTheme.colors.tints.brand
        else -> DgvgComposeTheme.colors.text.white
    }

// Google and phone buttons are drawn outlined, the other providers filled
private fun isButtonOutlined(authType: AuthType): Boolean =
    authType in arrayOf(AuthType.GOOGLE, AuthType.PHONE_NUMBER)
