package nodekeys

import androidx.compose.runtime.Composer

/**
 * The compound key hash's write of an inlined layout (app.assetview.ActionDispatcher kind 18): Updater.set(Int, setter)
 * once the composer's remembered hash differs, so the hash is remembered and set on the node.
 */
fun <T> updateKeyHash(hash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) {
    composer.updateRememberedValue(hash)
    composer.apply(value, setter)
}
