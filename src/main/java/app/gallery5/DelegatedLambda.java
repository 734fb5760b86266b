/*
 * Two-argument callback that takes a Composer and a boxed int and renders PhotoGalleryKt.PhotoItem
 * from the captured photo, click and select callbacks, and size.
 */
package app.gallery5;

import app.photo.PhotoDomainModel;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import rx.a0_2;
import u1.q_2;

public final class DelegatedLambda implements Function2 {
    public final PhotoDomainModel photo;
    public final Function1 onClick;
    public final Function1 onSelect;
    public final long size;

    public DelegatedLambda(PhotoDomainModel photoDomainModel, Function1 function1, Function1 function12, long j, int i) {
        this.photo = photoDomainModel;
        this.onClick = function1;
        this.onSelect = function12;
        this.size = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        PhotoGalleryKt.PhotoItem(this.photo, this.onClick, this.onSelect, this.size, composer, q_2.N(1));
        return a0_2.a;
    }
}
