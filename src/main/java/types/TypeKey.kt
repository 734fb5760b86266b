package types

/** A key naming a registered type (`registry.Registry`). */
class TypeKey(val name: String)
