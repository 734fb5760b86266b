/*
 * Stores a getOriginalImageUri call's label and resumed result, then re-enters getOriginalImageUri
 * on the same BoostUpscaler with a null first argument and itself.
 */
package app.boost;

public final class SettingsContinuationF extends xx.c_2 {
    public Object result;
    public int label;
    public final BoostUpscaler owner;

    public SettingsContinuationF(BoostUpscaler boostUpscaler, xx.c_2 continuation) {
        super(continuation);
        this.owner = boostUpscaler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getOriginalImageUri(null, this);
    }
}
