/*
 * Immutable value with one help-menu flag; equality and hash use only that flag, so two states
 * with the same flag compare equal.
 */
package go;

import k3.HashHelper;

/** Represents the state of Help menu */
public final class HelpMenuState {
  public final boolean isDebugMenuVisible;

  public HelpMenuState(boolean isDebugMenuVisible) {
    this.isDebugMenuVisible = isDebugMenuVisible;
  }

  @Override
  public final String toString() {
    return HashHelper.join("HelpMenuState(isDebugMenuVisible=", ")", this.isDebugMenuVisible);
  }

  @Override
  public final int hashCode() {
    // Kept in step with equals: both read only isDebugMenuVisible.
    return Boolean.hashCode(this.isDebugMenuVisible);
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof HelpMenuState)) return false;
    final HelpMenuState helpMenuState = (HelpMenuState) other;
    return this.isDebugMenuVisible == helpMenuState.isDebugMenuVisible;
  }
}
