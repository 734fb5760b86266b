/*
 * Packs seven unrelated callbacks into one Function1 whose branch is chosen by kind. Each branch
 * casts captured and the argument to the types it expects, so a wrong pairing fails with
 * ClassCastException only when the function is called. Kinds 0 and 1 hand a database or device id
 * to their holder, kinds 2 to 4 return a value built from their inputs, and kind 5 copies remote
 * config into a RemoteConfigState, letting debug-store overrides win in debug builds. Any other
 * kind percent-encodes one byte into a StringBuilder, and branches that produce nothing return
 * Unit.
 */
package app.compose.helpers

import actions.OwnerAction
import appconfig.BuildTypeProvider
import appconfig.DeviceIdCallback
import build.BuildType
import com.quarera.core.model.remoteconfig.RemoteConfigDomainModel
import editing.CommitTextCommand
import editing.DeleteAllCommand
import editing.DeleteCommand
import editing.EditCommand
import editing.FinishComposingTextCommand
import editing.MoveCommand
import editing.ReplaceCommand
import editing.SetComposingTextCommand
import editing.SetSelectionCommand
import editstate.EditState
import entries.EntryProvider
import featureconfig.RemoteConfigState
import holder.DatabaseHolder
import identity.DeviceIdentifier
import storage.keyvalue.KeyValueStorageImpl
import logging.Logger
import ownership.Owner
import sqldb.Database
import urlencoding.UrlCharset

/** Function whose behaviour is selected by [kind]; [captured] is the state that behaviour works on. */
class ActionDispatcher(
    val captured: Any,
    val kind: Int,
) : Function1<Any?, Any> {
    /**
     * Secondary form that always selects kind 3, so the resulting function formats edit commands
     * against the given one.
     */
    constructor(captured: EditCommand, state: EditState) : this(
        captured,
        3,
    )

    /**
     * Kinds 2, 3 and 4 return early with their own value; every other branch falls through to the
     * Unit at the end.
     */
    override fun invoke(param: Any?): Any {
        val cap = captured
        when (kind) {
            0 -> {
                val ref = cap as DatabaseHolder
                // Replaces whatever database the holder had; a param that is not a Database throws
                // here.
                ref.database = param as Database
            }
            1 -> {
                val ref = cap as DeviceIdCallback
                val devId = param as DeviceIdentifier
                // The id is logged before it is forwarded, so it appears in the log even if the
                // callback then throws.
                val msg = "deviceManager: identifier id: ${devId.id}"
                Logger.instance.log(msg)
                ref.invoke(devId.id)
            }
            2 -> {
                val c = cap as Owner
                // Builds a new action around the owner on every call; param is not used.
                return OwnerAction(c, 12)
            }
            3 -> {
                val prev = cap as EditCommand
                val cur = param as EditCommand
                // Identity, not equality, picks the marker: only the very instance captured gets "
                // > ", and every other command gets three spaces so the names line up.
                val label = if (prev === cur) " > " else "   "
                val cmdStr = when (cur) {
                    is CommitTextCommand -> {
                        // Text commands report only the length of their text, so typed content
                        // never reaches the string; committing "hello" with cursor 1 gives
                        // CommitTextCommand(text.length=5, newCursorPosition=1).
                        val textLen = cur.text.text.length
                        "CommitTextCommand(text.length=$textLen, newCursorPosition=${cur.newCursorPosition})"
                    }
                    is SetComposingTextCommand -> {
                        val textLen = cur.text.text.length
                        "SetComposingTextCommand(text.length=$textLen, newCursorPosition=${cur.newCursorPosition})"
                    }
                    is SetSelectionCommand -> cur.toString()
                    is DeleteCommand -> cur.toString()
                    is MoveCommand -> cur.toString()
                    is ReplaceCommand -> cur.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: " + (cur::class.qualifiedName ?: "{anonymous EditCommand}")
                }
                // Prefixing the label gives, for example, " > DeleteAllCommand()" when the
                // captured command is a DeleteAllCommand passed back in.
                return StringBuilder(label).append(cmdStr).toString()
            }
            4 -> {
                val c = cap as kotlin.jvm.internal.y_2
                val n = param as EntryProvider
                // Post-increment puts the value of a from before this call into the string;
                // starting at 0, two calls yield "0:..." then "1:..." and leave a at 2.
                val result = "${c.a++}:${n.entry()}"
                return result
            }
            5 -> {
                val vm = cap as RemoteConfigState
                // A null model skips the whole branch, leaving every field and state as it was.
                val db = param as RemoteConfigDomainModel?
                if (db != null) {
                    val upscaleDpiMaxPercentage = db.upscaleDpiMaxPercentage
                    val upscaleDpiMinPercentage = db.upscaleDpiMinPercentage
                    val maxCartItem = db.maxCartItem
                    val cartLimit = db.cartLimit
                    val googlePaySdk = db.googlePaySdk
                    val galleryMemories = db.galleryMemories
                    val gardeviaBeforeCart = db.gardeviaBeforeCart
                    val gardeviaFromCart = db.gardeviaFromCart
                    val plancheContact = db.plancheContact
                    val referenceInstagram = db.referenceInstagram
                    val pelteRex = db.pelteRex
                    val pelteRexCache = db.pelteRexCache
                    val pelteRexOutOfCropZone = db.pelteRexOutOfCropZone
                    val pelteRexLoadingScreen = db.pelteRexLoadingScreen
                    val upscale = db.upscale
                    // Each pair holds a flag name and its nullable remote value; this list is what
                    // gets seeded and published below.
                    val flags = listOf(
                        Pair("googlePay", googlePaySdk),
                        Pair("galleryMemories", galleryMemories),
                        Pair("gardeviaBeforeCart", gardeviaBeforeCart),
                        Pair("gardeviaFromCart", gardeviaFromCart),
                        Pair("plancheContact", plancheContact),
                        Pair("crmServiceEnabled", referenceInstagram),
                        Pair("pelteRex", pelteRex),
                        Pair("pelteRexCache", pelteRexCache),
                        Pair("pelteRexOutOfCropZone", pelteRexOutOfCropZone),
                        Pair("pelteRexLoadingScreen", pelteRexLoadingScreen),
                        Pair("upscale", upscale),
                    )
                    // These plain fields fall back to zero for missing values, so a null cartLimit
                    // gives 0.0, unlike the release-build states below, which stay untouched when
                    // a value is null.
                    vm.limitPrice = cartLimit?.toDouble() ?: 0.0
                    vm.itemCount = maxCartItem?.toInt() ?: 0
                    vm.minPercent = upscaleDpiMinPercentage?.toInt() ?: 0
                    vm.maxPercent = upscaleDpiMaxPercentage?.toInt() ?: 0
                    vm.cartItems = flags
                    val bt = vm.buildType as BuildTypeProvider
                    val ff = vm.featureFlags
                    // In debug builds each flag seeds debug_feature_flag_<name> only if that key
                    // is absent and the value is non-null, so a value already in the store
                    // survives later config updates; the published flags then come from
                    // getDebugFeatureFlag instead of the remote values.
                    if (bt.buildType() === BuildType.DEBUG) {
                        val rc = vm.debugStore as KeyValueStorageImpl
                        for (kv in flags) {
                            val k = kv.first
                            val v = kv.second
                            val str = "debug_feature_flag_$k"
                            if (!rc.containsKey(str) && v != null) {
                                val dbKey = "debug_feature_flag_$k"
                                rc.put(dbKey, v, Boolean::class)
                            }
                        }
                        val mapped = flags.map { kv -> Pair(kv.first, vm.getDebugFeatureFlag(kv.first)) }
                        ff.setState(null, mapped)
                    } else {
                        // Release builds publish the remote pairs as they are, nulls included.
                        ff.setState(null, flags)
                    }
                    // Debug overrides win over remote values, which win over zero: with
                    // debug_max_cart_items set to 5 and a remote maxCartItem of 10, maxCartItems
                    // becomes 5, and with neither present it becomes 0.
                    if (bt.buildType() === BuildType.DEBUG) {
                        val rc = vm.debugStore as KeyValueStorageImpl
                        val debugPrice: Double? = if (rc.containsKey("debug_cart_limit_price")) {
                            rc.get("debug_cart_limit_price", null, Double::class) as Double?
                        } else null
                        val debugMaxItems: Int? = if (rc.containsKey("debug_max_cart_items")) {
                            rc.get("debug_max_cart_items", null, Int::class) as Int?
                        } else null
                        val limit = debugPrice ?: (cartLimit?.toDouble() ?: 0.0)
                        vm.cartLimitPrice.setState(null, limit)
                        val items = debugMaxItems ?: (maxCartItem?.toInt() ?: 0)
                        vm.maxCartItems.setState(null, items)
                        val debugUpMin: Int? = if (rc.containsKey("debug_upscale_dpi_min_percentage")) {
                            rc.get("debug_upscale_dpi_min_percentage", null, Int::class) as Int?
                        } else null
                        val debugUpMax: Int? = if (rc.containsKey("debug_upscale_dpi_max_percentage")) {
                            rc.get("debug_upscale_dpi_max_percentage", null, Int::class) as Int?
                        } else null
                        val minPct = debugUpMin ?: (upscaleDpiMinPercentage?.toInt() ?: 0)
                        vm.upscaleDpiMinPercentage.setState(null, minPct)
                        val maxPct = debugUpMax ?: (upscaleDpiMaxPercentage?.toInt() ?: 0)
                        vm.upscaleDpiMaxPercentage.setState(null, maxPct)
                    } else {
                        // Outside debug builds, a null remote value leaves the existing state in
                        // place instead of writing zero.
                        if (cartLimit != null) {
                            vm.cartLimitPrice.setState(null, cartLimit.toDouble())
                        }
                        if (maxCartItem != null) {
                            vm.maxCartItems.setState(null, maxCartItem.toInt())
                        }
                        if (upscaleDpiMinPercentage != null) {
                            vm.upscaleDpiMinPercentage.setState(null, upscaleDpiMinPercentage.toInt())
                        }
                        if (upscaleDpiMaxPercentage != null) {
                            vm.upscaleDpiMaxPercentage.setState(null, upscaleDpiMaxPercentage.toInt())
                        }
                    }
                    // Both lists are published only when present, so a config lacking them keeps
                    // the previous lists.
                    val allowedProductIds = db.upscaleAllowedProductIds
                    if (allowedProductIds != null) {
                        vm.upscaleAllowedProductIds.setState(null, allowedProductIds)
                    }
                    val groupIds = db.fillFitProductGroupIds
                    if (groupIds != null) {
                        vm.success.value = groupIds
                    }
                    // These reads come after ff.setState above, so isFeatureEnabled is queried
                    // only once the new flags have been published.
                    val loading = vm.loading
                    val googleEnabled = vm.isFeatureEnabled("googlePay")
                    loading.value = googleEnabled
                    val error = vm.error
                    val galEnabled = vm.isFeatureEnabled("galleryMemories")
                    error.value = galEnabled
                    val refresh = vm.refresh
                    val planEnabled = vm.isFeatureEnabled("plancheContact")
                    refresh.value = planEnabled
                    val flagState = vm.flagState
                    val upEnabled = vm.isFeatureEnabled("upscale")
                    flagState.setState(null, upEnabled)
                }
            }
            else -> {
                val sb = cap as StringBuilder
                val b = param as Byte
                // A space byte becomes %20. Bytes in neither plain set are percent-encoded by
                // UrlCharset, and the rest are appended as the character with that byte's code.
                if (b == 32.toByte()) {
                    sb.append("%20")
                } else if (!UrlCharset.plainBytes.contains(b) && !UrlCharset.extraPlainBytes.contains(b)) {
                    sb.append(UrlCharset.percentEncode(b))
                } else {
                    sb.append(b.toInt().toChar())
                }
            }
        }
        return Unit
    }
}
