package qualifier

// Koin's qualifier made from a type.
typealias TypeQualifier = org.koin.core.qualifier.TypeQualifier
