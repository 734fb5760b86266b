package runtime;

/**
 * The Compose runtime statics of ComposeHelpers under the holder name UpdaterFunctions that other decompiled callers give them
 * (see ComposeHelpers for each member and its real one).
 */
public final class UpdaterFunctions extends ComposeHelpers {
  private UpdaterFunctions() {}
}
