/*
 * The smallest of these continuation holders: for GardeViaViewModel.autoCropSelected it keeps only
 * a state flow and one state besides result and label.
 */
package app.cropper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationM extends ContinuationImpl {
    public Object result;
    public int label;
    public final GardeViaViewModel owner;
    public kotlinx.coroutines.flow.MutableStateFlow flow;
    public GardeViaSuccessState state;

    public SuspendContinuationM(GardeViaViewModel gardeViaViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = gardeViaViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes by calling autoCropSelected with this same object.
        return this.owner.autoCropSelected(this);
    }
}
