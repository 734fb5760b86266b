package units

/** A size packed in one Long (width high, height low) and what gives it (DispatchingAction kind 23). */
class PackedSize(val packed: Long)

fun interface SizeProvider {
    fun packedSize(): Long
}
