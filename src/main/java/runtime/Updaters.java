package runtime;

/**
 * The Compose runtime statics of ComposeHelpers under the holder name Updaters that other decompiled callers give them
 * (see ComposeHelpers for each member and its real one).
 */
public final class Updaters extends ComposeHelpers {
  private Updaters() {}
}
