/*
 * Resume hook for isUpscaled on its owning BoostUpscaler: it saves the incoming value in result,
 * sets label's sign bit, and calls isUpscaled again with itself.
 */
package app.boost;

public final class SettingsContinuationG extends xx.c_2 {
    public Object result;
    public int label;
    public final BoostUpscaler owner;

    public SettingsContinuationG(BoostUpscaler boostUpscaler, xx.c_2 continuation) {
        super(continuation);
        this.owner = boostUpscaler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.isUpscaled(null, this);
    }
}
