package u1;

/**
 * runtime.ComposeHelpers under the package u1 that other decompiled (Java) callers give it: the same statics
 * (`ComposeHelpers.updateChangedFlags(changed | 1)`, `changedFlags(49)`, `launchedEffect(..)`, `stateOf(..)`).
 */
public final class ComposeHelpers extends runtime.ComposeHelpers {
  private ComposeHelpers() {}
}
