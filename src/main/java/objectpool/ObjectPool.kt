package objectpool

/**
 * A pool of reusable instances: create() makes one, recycle() hands one back, dispose() drops the pool.
 */
interface ObjectPool<T> {
    fun create(): T

    fun recycle(instance: T)

    fun dispose()
}
