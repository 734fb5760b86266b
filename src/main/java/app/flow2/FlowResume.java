package app.flow2;

/**
 * Continuation for UpscaleRepository.upscale. Every resume calls upscale again with this object.
 */
public final class FlowResume extends xx.c_2 {
    public Object result;
    public int state;
    public final UpscaleRepository owner;

    public FlowResume(UpscaleRepository upscaleRepository, xx.c_2 continuation) {
        super(continuation);
        this.owner = upscaleRepository;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        this.result = resultValue;
        // Flags the call as a resumption before re-entering the suspend function.
        this.state |= Integer.MIN_VALUE;
        // The first argument is always null here. The resumed value travels in result.
        return owner.upscale(null, this);
    }
}
