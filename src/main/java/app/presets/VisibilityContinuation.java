/*
 * Continuation for PelteRexRepository.initialize. invokeSuspend stores the resumed value, sets the
 * sign bit of label and calls initialize again with false, false and itself, leaving L$0, I$0, Z$0
 * and Z$1 as they were.
 */
package app.presets;

import app.images.ImageSource;

import app.coroutines5.c_2;

public final class VisibilityContinuation extends c_2 {
    public ImageSource L$0;
    public int I$0;
    public boolean Z$0;
    public boolean Z$1;
    public int label;
    public Object result;
    public final PelteRexRepository this$0;

    public VisibilityContinuation(PelteRexRepository pelteRexRepository, c_2 continuation) {
        super(continuation);
        this.this$0 = pelteRexRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.initialize(false, false, this);
    }
}
