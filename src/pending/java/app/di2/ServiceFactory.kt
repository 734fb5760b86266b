/*
 * Builds one object per call, picked by the integer kind given at construction: view-model
 * factories, clocks, serializers, UI state holders, constants and a disk cache. Each invoke
 * creates a fresh instance except where a branch returns a shared object or a literal, and the
 * factory keeps no state between calls. Kinds 0 to 28 have their own branches, and any other
 * value, including negatives, falls to the print-item serializer wrapper.
 */
package app.di2

import android.os.StatFs
import app.clock.ClockFactory
import app.diskcache.DiskCache
import app.dispatch.SerializerWrapper
import app.dispatch.enumSerializer
import app.factory.ViewModelFactoryBuilder
import app.filesystem.FileSystems
import app.initializers.InitializerFunction
import app.json.JsonBuilder
import app.json.JsonConverter
import app.math.MathUtils
import app.order2.Currency2
import app.order2.DeliveryModeDto
import app.order2.DetailedItemPriceSerializer
import app.order2.PrintItemComputationDtoSerializer
import app.order2.TaxDetailDto
import app.order2.TaxDetailDtoSerializer
import app.palette.PaletteConstants
import app.palette.Placeholder
import app.pool.SizedPool
import app.report.ReportSink
import app.ui6.EmptyCache
import app.ui6.NullSink
import app.ui6.ScrollState
import app.ui6.StateHolder
import app.ui6.ThemePalette
import app.ui6.Tracker
import app.ui6.UnitClock
import com.google.android.gms.maps.GoogleMapOptions
import log.api.LogDtoSerializer
import java.util.UUID

class ServiceFactory(private val kind: Int) : () -> Any? {
    /**
     * Only the branch matching kind is evaluated, so the other objects are never constructed on
     * that call.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Registers an initializer for HandleViewModel before build, so the resulting factory
            // can create that view model.
            val builder = ViewModelFactoryBuilder(1)
            builder.addInitializer(HandleViewModel::class, InitializerFunction(23))
            builder.build()
        }

        1 -> ClockFactory.create()
        2 -> GoogleMapOptions()
        3 -> SerializerWrapper(LogDtoSerializer, 0)
        4 -> EmptyCache
        5 -> NullSink
        // Arguments are positional: token1 is passed twice and token35 comes before token30, so
        // reordering this list changes which token fills which parameter.
        6 -> ThemePalette(
            PaletteConstants.token1,
            PaletteConstants.token2,
            PaletteConstants.token3,
            PaletteConstants.token4,
            PaletteConstants.token5,
            PaletteConstants.token6,
            PaletteConstants.token7,
            PaletteConstants.token8,
            PaletteConstants.token9,
            PaletteConstants.token10,
            PaletteConstants.token11,
            PaletteConstants.token12,
            PaletteConstants.token13,
            PaletteConstants.token14,
            PaletteConstants.token15,
            PaletteConstants.token16,
            PaletteConstants.token17,
            PaletteConstants.token18,
            PaletteConstants.token19,
            PaletteConstants.token1,
            PaletteConstants.token20,
            PaletteConstants.token21,
            PaletteConstants.token22,
            PaletteConstants.token23,
            PaletteConstants.token24,
            PaletteConstants.token25,
            PaletteConstants.token26,
            PaletteConstants.token27,
            PaletteConstants.token28,
            PaletteConstants.token29,
            PaletteConstants.token35,
            PaletteConstants.token30,
            PaletteConstants.token31,
            PaletteConstants.token32,
            PaletteConstants.token33,
            PaletteConstants.token34,
            PaletteConstants.token36,
            PaletteConstants.token37,
            PaletteConstants.token38,
            PaletteConstants.token39,
            PaletteConstants.token40,
            PaletteConstants.token41,
            PaletteConstants.token42,
            PaletteConstants.token43,
            PaletteConstants.token44,
            PaletteConstants.token45,
            PaletteConstants.token46,
            PaletteConstants.token47,
        )

        7 -> true
        8 -> 1.0f
        9 -> true
        10 -> SizedPool(48)
        11 -> false
        12 -> UnitClock
        // Yields a new random identifier on every call rather than one shared value.
        13 -> UUID.randomUUID()
        14 -> Tracker()
        15 -> StateHolder()
        16 -> SizedPool(0)
        17 -> Placeholder
        18 -> ScrollState()
        19 -> {
            val fileSystem = FileSystems.SYSTEM
            val directory = FileSystems.PATHS.resolve("coil3_disk_cache")
            // 2% of the volume, kept between 10 MiB and 250 MiB; 10 MiB if the volume can't be read
            var maxSize = 10485760L
            try {
                val file = directory.toFile()
                // The directory is created first because StatFs needs an existing path; if
                // creation or StatFs fails, the catch keeps the 10 MiB default.
                file.mkdir()
                val stats = StatFs(file.absolutePath)
                val blockCount = stats.blockCountLong
                // Example: 4096-byte blocks times 2,097,152 blocks is 8 GiB, 2% is 171,798,691
                // bytes, inside the bounds so kept; a 64 GiB volume gives about 1,374,389,534
                // bytes, clamped down to 262,144,000.
                maxSize = MathUtils.clamp((0.02 * (stats.blockSizeLong * blockCount)).toLong(), 10485760L, 262144000L)
            } catch (e: Exception) {
            }
            // The cache is built with whatever size was reached, even when the stats step threw.
            DiskCache(maxSize, fileSystem, directory)
        }

        20 -> ReportSink()
        21 -> JsonConverter(JsonBuilder())
        22 -> Currency2.serializer()
        23 -> SerializerWrapper(DetailedItemPriceSerializer, 0)
        24 -> TaxDetailDto.serializer()
        25 -> SerializerWrapper(TaxDetailDtoSerializer, 0)
        // Names pair with Currency2 entries by position, so the four names must match the enum
        // entries in order and count.
        26 -> enumSerializer(
            serialName = "com.quarera.api.client.order.CurrencyEnum",
            values = Currency2.entries.toTypedArray(),
            names = arrayOf("USD", "CAD", "EUR", "GBP"),
            elementAnnotations = arrayOf(null, null, null, null),
        )

        // The two names pair with DeliveryModeDto entries by position in the same way.
        27 -> enumSerializer(
            serialName = "com.quarera.api.client.order.DeliveryModeEnum",
            values = DeliveryModeDto.entries.toTypedArray(),
            names = arrayOf("PICKUP", "HOME_DELIVERY"),
            elementAnnotations = arrayOf(null, null),
        )

        28 -> SerializerWrapper(TaxDetailDto.serializer(), 0)
        else -> SerializerWrapper(PrintItemComputationDtoSerializer, 0)
    }
}
