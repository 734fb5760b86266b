/*
 * Renders the full-screen progress view shown while a PelteRex run prepares items, in two variants
 * chosen by LoadingScreen. When state.isDynamic is true it delegates to LoadingContent, which
 * derives a three-step checklist from state.animationPart. Otherwise it draws its own layout,
 * whose step list lives in local state and scrolls to its newest entry. Both variants share the
 * same bottom area: a status line picked from noItems, isInProgress and the item counts, a
 * keep-open notice, and a cancel button that sends the cancel event before the cancel action.
 * StepItem draws each step in both variants.
 */
package app.gardevia

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.AppTextButton
import app.components.LoadingIndicator
import app.components.LottieView
import app.cropper.BaseEditorAction
import app.cropper.EditorEventBase
import app.cropper.FirstLoadingPart
import app.cropper.SecondLoadingPart
import app.cropper.PelteRexLoadingState
import app.designsystem.LocalColors
import app.designsystem.LocalSpacing
import app.designsystem.LocalTypography
import app.steps.StepStatus
import app.cropper2.TextStep
import app.theme.appColors
import app.theme.appSpacing
import app.theme.appTypography
import app.util.createStep
import com.quarera.pelredor.cvs.R

/**
 * Dynamic variant: it is driven entirely by state, so the checklist and status line follow each
 * new PelteRexLoadingState. It fills and pads the screen itself, so the caller's modifier only
 * reaches the wrapping Box in LoadingScreen.
 */
@Composable
fun LoadingContent(
    state: PelteRexLoadingState,
    onEvent: (EditorEventBase) -> Unit,
    onAction: (BaseEditorAction) -> Unit
) {
    // Read once so the step reset and the step list below key on the same value.
    val part = state.animationPart

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalColors.current.background, RectangleShape)
            .padding(LocalSpacing.current.extraLarge)
    ) {
        // The content lambda ignores its target, so a change of animationPart fades one instance
        // of the same animation into another. weight(1f) gives this area all leftover height,
        // which pushes the rest toward the bottom.
        AnimatedContent(
            targetState = state.animationPart,
            modifier = Modifier.fillMaxWidth().weight(1f),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "lottie_crossfade"
        ) { _ ->
            LottieView(Modifier.fillMaxSize(), R.raw.smart_crop, false)
        }
        Text(
            text = stringResource(R.string.gardevia_loading_screen_title),
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.B,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.title
        )
        Spacer(Modifier.fillMaxWidth().height(LocalSpacing.current.extraLarge))

        // Sub-step within the current part: 0 selects the part's first state and any other value
        // its second. remember keeps it across recompositions, including part changes, which is
        // why the effect below resets it.
        var stepIndex by remember { mutableStateOf(0) }
        // The effect runs after the composition in which part changed, and setting stepIndex then
        // triggers a recomposition with the reset value.
        LaunchedEffect(part) {
            stepIndex = 0
        }

        // Step states for the current part: the first part covers steps 1-2, the second part step 3
        val steps = when (part) {
            is FirstLoadingPart -> if (stepIndex == 0) {
                // Example: FirstLoadingPart with stepIndex 0 gives step 1 Active and steps 2 and 3
                // Pending. With stepIndex 1, step 1 is Completed and step 2 Active.
                listOf(
                    createStep(1, StepStatus.Active),
                    createStep(2, StepStatus.Pending),
                    createStep(3, StepStatus.Pending)
                )
            } else {
                listOf(
                    createStep(1, StepStatus.Completed),
                    createStep(2, StepStatus.Active),
                    createStep(3, StepStatus.Pending)
                )
            }
            is SecondLoadingPart -> if (stepIndex == 0) {
                // Entering the second part marks steps 1 and 2 Completed whatever the first part's
                // index was, so step 3 is never shown active with an earlier step pending.
                listOf(
                    createStep(1, StepStatus.Completed),
                    createStep(2, StepStatus.Completed),
                    createStep(3, StepStatus.Active)
                )
            } else {
                // A nonzero index in the second part shows the whole run as done.
                listOf(
                    createStep(1, StepStatus.Completed),
                    createStep(2, StepStatus.Completed),
                    createStep(3, StepStatus.Completed)
                )
            }
        }

        // A plain Column instead of a lazy list, since every list built above has exactly three
        // steps and all are laid out at once.
        Column(
            modifier = Modifier.padding(bottom = LocalSpacing.current.large),
            verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.small)
        ) {
            for (step in steps) {
                StepItem(Modifier, step)
            }
        }
        Spacer(Modifier.height(appSpacing.huge))

        // noItems is checked first, so it wins even when isInProgress is also true. The finishing
        // row shows only when both are false.
        if (state.noItems) {
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = appSpacing.large),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.gardevia_loading_screen_starting),
                    fontWeight = FontWeight.B,
                    textAlign = TextAlign.Center,
                    style = appTypography.body
                )
                LoadingIndicator()
            }
        } else if (state.isInProgress) {
            // The resource gets preparedItems then totalItems as its first and second format
            // arguments, e.g. 3 and 10 when 3 of 10 items are prepared.
            Text(
                text = stringResource(
                    R.string.gardevia_loading_screen_processing,
                    state.preparedItems,
                    state.totalItems
                ),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = appSpacing.large),
                fontWeight = FontWeight.B,
                textAlign = TextAlign.Center,
                style = appTypography.body
            )
        } else {
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = appSpacing.large),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.gardevia_loading_screen_finishing),
                    fontWeight = FontWeight.B,
                    textAlign = TextAlign.Center,
                    style = appTypography.body
                )
                LoadingIndicator()
            }
        }

        Text(
            text = stringResource(R.string.gardevia_loading_screen_keep_screen_open),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = appSpacing.large),
            textAlign = TextAlign.Center,
            style = appTypography.body
        )
        // Each tap sends the cancel event to onEvent first and then the cancel action to onAction.
        AppTextButton(
            onClick = {
                onEvent(EditorEventBase.CancelPelteRex)
                onAction(BaseEditorAction.Cancel)
            },
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.gardevia_loading_screen_cancel)
        )
    }
}

/**
 * Chooses between the dynamic LoadingContent and the static layout below by state.isDynamic.
 */
@Composable
fun LoadingScreen(
    modifier: Modifier = Modifier,
    state: PelteRexLoadingState,
    onEvent: (EditorEventBase) -> Unit,
    onAction: (BaseEditorAction) -> Unit
) {
    // The early return keeps the static layout from composing. Here the modifier is applied only
    // to the Box, while LoadingContent sizes and pads itself.
    if (state.isDynamic) {
        Box(modifier) {
            LoadingContent(state, onEvent, onAction)
        }
        return
    }

    // The caller's modifier comes first in the chain, so its constraints apply before this
    // column's fill, background and padding.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(appColors.background, RectangleShape)
            .padding(appSpacing.extraLarge)
    ) {
        // The animation takes a fixed 35 percent of the column's inner height, e.g. 280 of 800,
        // and leaves the weighted space to the step list.
        LottieView(Modifier.fillMaxWidth().fillMaxHeight(0.35f), R.raw.smart_crop, false)
        Text(
            text = stringResource(R.string.gardevia_loading_screen_title),
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.B,
            textAlign = TextAlign.Center,
            style = appTypography.title
        )
        Spacer(Modifier.fillMaxWidth().height(appSpacing.extraLarge))

        // Starts empty. The only assignment in this function is the one-time effect below.
        var visibleSteps by remember { mutableStateOf(emptyList<TextStep>()) }
        val listState = rememberLazyListState()
        // Keyed on Unit, so it runs once when this composable enters composition and not on
        // recomposition. The first frame is therefore drawn with no steps.
        LaunchedEffect(Unit) {
            visibleSteps = listOf(createStep(1, StepStatus.Active))
        }
        // Keep the newest entry in view
        LaunchedEffect(visibleSteps.size) {
            // This guard is needed because lastIndex of an empty list is -1, which is not a valid
            // scroll target. With three steps it would scroll to index 2.
            if (visibleSteps.isNotEmpty()) {
                listState.animateScrollToItem(visibleSteps.lastIndex)
            }
        }
        // weight(1f) gives the list the height left after the fixed parts, so the status and
        // button stay at the bottom and the list scrolls when steps overflow.
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(appSpacing.small)
        ) {
            // No key is given, so items are identified by position.
            items(visibleSteps) { step ->
                StepItem(Modifier, step)
            }
        }

        // The same three-way status choice as in LoadingContent, with noItems taking precedence
        // over isInProgress.
        if (state.noItems) {
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = appSpacing.large),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.gardevia_loading_screen_starting),
                    fontWeight = FontWeight.B,
                    textAlign = TextAlign.Center,
                    style = appTypography.body
                )
                LoadingIndicator()
            }
        } else if (state.isInProgress) {
            Text(
                text = stringResource(
                    R.string.gardevia_loading_screen_processing,
                    state.preparedItems,
                    state.totalItems
                ),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = appSpacing.large),
                fontWeight = FontWeight.B,
                textAlign = TextAlign.Center,
                style = appTypography.body
            )
        } else {
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = appSpacing.large),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.gardevia_loading_screen_finishing),
                    fontWeight = FontWeight.B,
                    textAlign = TextAlign.Center,
                    style = appTypography.body
                )
                LoadingIndicator()
            }
        }

        Text(
            text = stringResource(R.string.gardevia_loading_screen_keep_screen_open),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = appSpacing.large),
            textAlign = TextAlign.Center,
            style = appTypography.body
        )
        // As in LoadingContent, the event is sent before the action on every tap.
        AppTextButton(
            onClick = {
                onEvent(EditorEventBase.CancelPelteRex)
                onAction(BaseEditorAction.Cancel)
            },
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.gardevia_loading_screen_cancel)
        )
    }
}

/**
 * Draws one checklist entry inside a bordered box. step.text is resolved as a string resource id
 * and step.icon is handed to Icon as is.
 */
@Composable
fun StepItem(
    modifier: Modifier,
    step: TextStep
) {
    // animateContentSize comes before border and padding, so size changes of the whole bordered
    // box are animated. A damping ratio of 1 lets the spring settle without overshoot.
    Box(
        modifier = modifier
            .animateContentSize(spring(dampingRatio = 1f, stiffness = 1500f))
            .border(1.dp, LocalColors.current.outline, RoundedCornerShape(LocalSpacing.current.small))
            .padding(LocalSpacing.current.medium)
    ) {
        // Crossfade is keyed on status: the step's icon (a check once completed) and text, in bold while active.
        Crossfade(
            targetState = step.status,
            animationSpec = spring(dampingRatio = 1f, stiffness = 1500f),
            label = "step_content_crossfade"
        ) { status ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null contentDescription leaves the icon unlabelled for accessibility services,
                // so only the text is read.
                Icon(step.icon, contentDescription = null)
                // Icon and text come from the current step rather than from the crossfade's
                // status, so only the weight differs between the fading layers. A null weight
                // falls back to the style's default.
                Text(
                    text = stringResource(step.text),
                    modifier = Modifier.padding(start = LocalSpacing.current.small),
                    fontWeight = if (status == StepStatus.Active) FontWeight.B else null
                )
            }
        }
    }
}
