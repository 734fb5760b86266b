/*
 * Supplies fresh 2048-char buffers as an ObjectPool; recycling and disposal keep no state.
 */
package pool

import objectpool.ObjectPool

private val CHARACTER_POOL_SIZE = 2048

class CharArrayPool : ObjectPool<CharArray> {

    override fun create() = CharArray(CHARACTER_POOL_SIZE)

    override fun recycle(instance: CharArray) {}

    override fun dispose() {}
}
