/*
 * Builds the debug menu's lazy list by adding rows to a LazyListScope each time an instance is
 * called as a function. Fixed rows come first: two rows from SectionListSingletons, a row for the
 * state, then two titled sections, each followed by two icon rows. After that, each of the state's
 * two lists gets a header row and one row per entry. Every row built from this instance's fields
 * shares onItemClick and theme.
 */
package app.debugmenu

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.datastore.core.d_2
import app.result.SwitchLambda
import app.ui.compose2.ItemListStore
import api.catalog.EditableText

/**
 * [LazyListScope] body of the debug-menu page: a fixed run of rows followed by the two lists held
 * in [DebugMenuState], each list introduced by its own header row.
 */
class SectionListContent(
  val state: DebugMenuState,
  val onItemClick: (DebugMenuRoute) -> Unit,
  val title: String,
  val subtitle: String,
  val footer: String,
  val headerIcon: EditableText,
  val itemIcon: EditableText,
  val theme: ItemListStore,
  val firstSectionTitle: String,
  val secondSectionTitle: String,
  val thirdSectionTitle: String,
  val thirdSectionSubtitle: String,
  val thirdSectionIcon: EditableText,
  val fourthSectionIcon: EditableText,
  val firstSectionLabel: String,
  val secondSectionLabel: String,
) : (LazyListScope) -> Unit {
  /**
   * Rows appear in the order of these calls, so moving a call moves that row on screen; the lists
   * are read from state at call time, not at construction.
   */
  override fun invoke(scope: LazyListScope) {
    // These two rows come from SectionListSingletons, so they take none of this instance's
    // constructor values.
    scope.item(content = SectionListSingletons.headerFragment)
    scope.item(content = SectionListSingletons.stateHeader)

    // composableLambdaInstance wraps each content object under a fixed integer key, and the cast
    // gives it the content type scope.item expects.
    scope.item(
      content = composableLambdaInstance(-281354055, true, StateSection(state, 0))
        as @Composable LazyItemScope.() -> Unit,
    )

    // TitledSection is built twice, here and below, with different texts, icons and trailing
    // integer; both share footer and theme.
    scope.item(
      content = composableLambdaInstance(
        -398990824,
        true,
        TitledSection(onItemClick, title, subtitle, footer, headerIcon, itemIcon, theme, 0),
      ) as @Composable LazyItemScope.() -> Unit,
    )

    // This row reuses headerIcon from the section above, and the next row reuses itemIcon.
    scope.item(
      content = composableLambdaInstance(
        -516627593,
        true,
        IconRow(headerIcon, onItemClick, firstSectionTitle, theme, 2),
      ) as @Composable LazyItemScope.() -> Unit,
    )

    scope.item(
      content = composableLambdaInstance(
        -634264362,
        true,
        IconRow(itemIcon, onItemClick, secondSectionTitle, theme, 3),
      ) as @Composable LazyItemScope.() -> Unit,
    )

    scope.item(
      content = composableLambdaInstance(
        -751901131,
        true,
        TitledSection(
          onItemClick,
          thirdSectionTitle,
          thirdSectionSubtitle,
          footer,
          thirdSectionIcon,
          fourthSectionIcon,
          theme,
          1,
        ),
      ) as @Composable LazyItemScope.() -> Unit,
    )

    // The same pairing holds here: thirdSectionIcon and fourthSectionIcon appear in both the
    // second section and these two rows.
    scope.item(
      content = composableLambdaInstance(
        -869537900,
        true,
        IconRow(thirdSectionIcon, onItemClick, firstSectionLabel, theme, 0),
      ) as @Composable LazyItemScope.() -> Unit,
    )

    scope.item(
      content = composableLambdaInstance(
        -987174669,
        true,
        IconRow(fourthSectionIcon, onItemClick, secondSectionLabel, theme, 1),
      ) as @Composable LazyItemScope.() -> Unit,
    )

    // Header row of the first list.
    scope.item(
      content = composableLambdaInstance(-1104811438, true, ListHeader(0, theme, footer, onItemClick))
        as @Composable LazyItemScope.() -> Unit,
    )

    // One row per entry, keyed by the entry itself.
    val localFeatureFlags = state.localFeatureFlags
    val localFlagKey = d_2(3)
    // The list size sets the row count, so an empty list adds no entry rows, but its header row
    // above still shows.
    scope.items(
      localFeatureFlags.size,
      SwitchLambda(1, localFlagKey, localFeatureFlags),
      ItemContentType(0, localFeatureFlags),
      composableLambdaInstance(802480018, true, ItemContent(onItemClick, localFeatureFlags, 0))
        as @Composable LazyItemScope.(Int) -> Unit,
    )

    // Header row of the second list.
    scope.item(
      content = composableLambdaInstance(-1213602600, true, ListHeader(1, theme, footer, onItemClick))
        as @Composable LazyItemScope.() -> Unit,
    )

    // The size read here fixes this list's row count until invoke runs again.
    val featureFlags = state.featureFlags
    val flagKey = d_2(4)
    // This call mirrors the first list's call, with SwitchLambda given 2 and d_2(4), and
    // ItemContentType and ItemContent given 1.
    scope.items(
      featureFlags.size,
      SwitchLambda(2, flagKey, featureFlags),
      ItemContentType(1, featureFlags),
      composableLambdaInstance(802480018, true, ItemContent(onItemClick, featureFlags, 1))
        as @Composable LazyItemScope.(Int) -> Unit,
    )
  }
}
