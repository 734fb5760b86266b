package androidx.appcompat.widget

/** The runtime's ProvidedValue under its decompiled name (not appcompat's): `arrayOfNulls<v_2>(8)` of `local.provides(..)`. */
typealias v_2 = androidx.compose.runtime.ProvidedValue<*>
