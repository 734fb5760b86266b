/*
 * A no-argument function that reports ChangePermissionsTapped to a stored callback, then calls
 * AppHelpers.Companion.openAppSettings with the stored Context. Both switch branches do the same
 * work, so $r8$classId does not change the outcome, and the return value is always Unit.
 */
package app.gallery3;

import android.content.Context;

import com.quarera.pelredor.features.gallery.screens.GalleryEvent;

import app.util2.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PermissionsTapDispatcher implements Function0 {
    public final int $r8$classId;
    public final kotlin.reflect.KFunction callback;
    public final Context context;

    public PermissionsTapDispatcher(kotlin.reflect.KFunction eventCallback, Context context, int i) {
        this.$r8$classId = i;
        this.callback = eventCallback;
        this.context = context;
    }

    @Override
    public Object invoke() {
        int i = this.$r8$classId;
        Context context = this.context;
        // The callback must implement Function1, since each branch casts it before invoking.
        kotlin.reflect.KFunction eventCallback = this.callback;
        switch (i) {
            case 0:
                ((Function1) eventCallback).invoke(GalleryEvent.ChangePermissionsTapped.INSTANCE);
                // The event goes out before openAppSettings runs, so the callback receives the tap
                // even if that call throws.
                AppHelpers.Companion.openAppSettings(context);
                break;
            default:
                ((Function1) eventCallback).invoke(GalleryEvent.ChangePermissionsTapped.INSTANCE);
                AppHelpers.Companion.openAppSettings(context);
                break;
        }
        return Unit.INSTANCE;
    }
}
