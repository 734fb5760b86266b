package kotlin.jvm.internal;

/** Ref.LongRef under its obfuscated name (app.assetview.ActionDispatcher kind 15): a local long captured by a lambda, in `a`. */
public final class z_2 {
    public long a;
}
