/*
 * Converts a kotlin.time Duration to and from a single Long holding whole seconds, so a Duration
 * is stored as a plain number.
 */
package app.lazy

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object DurationSerializer : KSerializer<Duration> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("DurationInSeconds", PrimitiveKind.LONG)

    override fun deserialize(decoder: Decoder): Duration =
        decoder.decodeLong().toDuration(DurationUnit.SECONDS)

    /**
     * toLong drops the fraction, so 90.7 seconds is written as 90 and reads back as exactly 90
     * seconds.
     */
    override fun serialize(
        encoder: Encoder,
        value: Duration,
    ) = encoder.encodeLong(value.toLong(DurationUnit.SECONDS))
}
