/*
 * Gives Java code the current composition's view model store owner, read through the caller's
 * composer from lifecycle-viewmodel-compose's composition local.
 */
package viewmodelowner;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

/** lifecycle-viewmodel-compose's owner lookup: current(composer) = LocalViewModelStoreOwner.current (null if none). */
public final class OwnerLocals {
    private OwnerLocals() {}

    public static ViewModelStoreOwner current(Composer composer) {
        // Passes the composer and $stable as the changed flags, the two arguments that Kotlin
        // callers of this composable getter pass implicitly.
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
    }
}
