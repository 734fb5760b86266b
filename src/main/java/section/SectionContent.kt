package section

import androidx.compose.runtime.Composer
import section.SectionState

/** The composable that app.assetview.ActionDispatcher's restart lambda calls; no first-commit file holds its body, so it shows nothing. */
fun SectionContent(state: SectionState, composer: Composer, changed: Int) = Unit
