/*
 * Stores the label and resumed value of a PreferencesSource.read call, and sets label's sign bit
 * before calling read again with a null first argument and itself.
 */
package app.boost;

import preferences.PreferencesSource;

public final class SettingsContinuationD extends xx.c_2 {
    public Object result;
    public int label;
    public final PreferencesSource owner;

    public SettingsContinuationD(PreferencesSource preferencesSource, xx.c_2 continuation) {
        super(continuation);
        this.owner = preferencesSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.read(null, this);
    }
}
