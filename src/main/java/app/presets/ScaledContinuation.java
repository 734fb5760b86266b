package app.presets;

import app.images.ImageSource;

import face.PelteRexData;

import app.coroutines5.c_2;

/**
 * The F$, I$ and L$ fields keep getPelteRex's locals across suspensions, including the crop data
 * found so far.
 */
public final class ScaledContinuation extends c_2 {
    public float F$0;
    public float F$1;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public int I$4;
    public ImageSource L$0;
    public String L$1;
    public PelteRexRepository L$2;
    public PelteRexData L$3;
    public int label;
    public Object result;
    public final PelteRexRepository this$0;

    public ScaledContinuation(PelteRexRepository pelteRexRepository, c_2 continuation) {
        super(continuation);
        this.this$0 = pelteRexRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to mark a resumption, then re-enters getPelteRex with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getPelteRex((ImageSource) null, 0, 0, 0.0f, 0.0f, this);
    }
}
