package app.gallery5;

import app.photo.PhotoDomainModel;
import hy.m_2;
import kotlin.jvm.functions.Function1;
import rx.a0_2;
import u1.l_2;
import u1.q_2;

public final class DelegatedLambda implements m_2 {
    public final PhotoDomainModel photo;
    public final Function1 onClick;
    public final Function1 onSelect;
    public final long size;

    /**
     * The trailing int argument is ignored.
     */
    public DelegatedLambda(PhotoDomainModel photoDomainModel, Function1 function1, Function1 function12, long j, int i) {
        this.photo = photoDomainModel;
        this.onClick = function1;
        this.onSelect = function12;
        this.size = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming int is unboxed, so a null throws, but its value is unused; q_2.N(1) is
        // passed instead.
        l_2 composer = (l_2) obj;
        ((Integer) obj2).intValue();
        PhotoGalleryKt.PhotoItem(this.photo, this.onClick, this.onSelect, this.size, composer, q_2.N(1));
        return a0_2.a;
    }
}
