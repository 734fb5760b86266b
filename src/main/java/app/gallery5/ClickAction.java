/*
 * Zero-argument action that passes the captured photo to the captured callback and returns the
 * shared a0_2.a value. Every branch of the variant switch makes that same call;
 * GalleryFullScreenLambda builds it with variant 0 for its Select button.
 */
package app.gallery5;

import app.photo.PhotoDomainModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import rx.a0_2;

public final class ClickAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final PhotoDomainModel photo;

    /**
     * The constructor takes the variant last, after the callback and photo.
     */
    public ClickAction(Function1 function1, PhotoDomainModel photoDomainModel, int i) {
        this.variant = i;
        this.callback = function1;
        this.photo = photoDomainModel;
    }

    @Override
    public final Object invoke() {
        Object unit = a0_2.a;
        Function1 function1 = this.callback;
        PhotoDomainModel photoDomainModel = this.photo;
        switch (this.variant) {
            case 0:
                function1.invoke(photoDomainModel);
                return unit;
            case 1:
                function1.invoke(photoDomainModel);
                return unit;
            default:
                function1.invoke(photoDomainModel);
                return unit;
        }
    }
}
