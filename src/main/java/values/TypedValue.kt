package values

/**
 * A value read from a string: one of the known [Kind]s (looked up by upper-case name in [byName]),
 * or the string as it came. Written from app.log.UiHelpers.parseOrUnknown, its only caller, which
 * names no kind: [Kind] has no entries yet, so every value reads as unknown.
 */
sealed interface TypedValue {
    enum class Kind

    companion object {
        val byName: Map<String, Kind> = Kind.entries.associateBy { it.name }
    }
}

data class KnownTypedValue(val kind: TypedValue.Kind) : TypedValue

data class UnknownTypedValue(val value: String) : TypedValue
