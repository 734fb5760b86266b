package kotlin.jvm.internal;

/** Ref.ObjectRef under its obfuscated name (app.coroutines.DelayedResumeContinuation's stateRef): a local object captured by a lambda, in `a`. */
public final class a0_2 {
    public Object a;
}
