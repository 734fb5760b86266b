package app.presets;

import app.images.ImageSource;

import app.coroutines5.c_2;

/**
 * Keeps getCachedPelteRex's locals across suspensions; it saves fewer values than
 * ScaledContinuation.
 */
public final class TransformContinuation extends c_2 {
    public float F$0;
    public float F$1;
    public int I$0;
    public int I$1;
    public int I$2;
    public ImageSource L$0;
    public String L$1;
    public PelteRexRepository L$2;
    public int label;
    public Object result;
    public final PelteRexRepository this$0;

    public TransformContinuation(PelteRexRepository pelteRexRepository, c_2 continuation) {
        super(continuation);
        this.this$0 = pelteRexRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to mark a resumption before re-entering getCachedPelteRex.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getCachedPelteRex((ImageSource) null, 0, 0, 0.0f, 0.0f, this);
    }
}
