// kotlinx.serialization.encoding classes under the names the decompiled code gives them.
package encoding

/** kotlinx.serialization.encoding.Decoder. */
typealias Decoder = kotlinx.serialization.encoding.Decoder

/** kotlinx.serialization.encoding.Encoder. */
typealias Encoder = kotlinx.serialization.encoding.Encoder
