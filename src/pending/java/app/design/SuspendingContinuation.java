package app.design;

/**
 * Carries the state and result of Loader.load between suspensions.
 */
public final class SuspendingContinuation extends xx.c_2 {
    public mw.f_2 owner;
    public final Loader machine;
    public int state;
    public Object result;
    public int label;
    public int resumeCount;

    public SuspendingContinuation(Loader loader, xx.c_2 completion) {
        super(completion);
        this.machine = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the state so the suspend function resumes from its saved point.
        this.state |= Integer.MIN_VALUE;
        // Resumption re-enters load with this same continuation, not a new one.
        return this.machine.load(0, null, this);
    }
}
