/*
 * Carries the locals of an upscale call across suspensions: two ints, a timestamp, three strings,
 * an UpscaleResponseDomainModel, an UpscaleDomainModel and an index, plus the label and result.
 */
package app.boost;

import app.upscale.UpscaleDomainModel;
import app.upscale.UpscaleResponseDomainModel;

public final class SettingsContinuationH extends xx.c_2 {
    public int count;
    public int offset;
    public long timestamp;
    public Object result;
    public int label;
    public String name;
    public String key;
    public String value;
    public UpscaleResponseDomainModel config;
    public UpscaleDomainModel entry;
    public int index;
    public final BoostUpscaler owner;

    public SettingsContinuationH(BoostUpscaler boostUpscaler, xx.c_2 continuation) {
        super(continuation);
        this.owner = boostUpscaler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Or-ing in Integer.MIN_VALUE makes any label negative; for example, label 3 becomes
        // -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.owner.upscale(null, 0, null, this);
    }
}
