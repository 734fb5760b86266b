package app.serialization

// kotlinx.serialization's classes under the names that the generated serializers import here.
typealias KSerializer<T> = kotlinx.serialization.KSerializer<T>
typealias Serializable2 = kotlinx.serialization.Serializable
