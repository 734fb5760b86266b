/*
 * A no-argument function that sends one fixed GalleryEvent to a stored one-argument callback and
 * returns Unit. $r8$classId picks the event: 0 sends CheckMediaPermissionState, and any other
 * value sends AddPhotosTapped.
 */
package app.gallery3;

import com.quarera.pelredor.features.gallery.screens.GalleryEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GalleryEventDispatcher implements Function0 {
    public final int $r8$classId;
    public final kotlin.reflect.KFunction callback;

    public GalleryEventDispatcher(kotlin.reflect.KFunction eventCallback, int i) {
        this.$r8$classId = i;
        this.callback = eventCallback;
    }

    @Override
    public Object invoke() {
        // The callback is cast to Function1 on every call, so it must implement Function1 or
        // invoke throws ClassCastException.
        int i = this.$r8$classId;
        kotlin.reflect.KFunction eventCallback = this.callback;
        switch (i) {
            case 0:
                ((Function1) eventCallback).invoke(GalleryEvent.CheckMediaPermissionState.INSTANCE);
                break;
            case 1:
                ((Function1) eventCallback).invoke(GalleryEvent.AddPhotosTapped.INSTANCE);
                break;
            // Case 1 and every other id both send AddPhotosTapped.
            default:
                ((Function1) eventCallback).invoke(GalleryEvent.AddPhotosTapped.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
