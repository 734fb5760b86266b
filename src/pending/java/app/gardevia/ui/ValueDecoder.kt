/*
 * Maps one value to a result by an integer tag fixed at construction, so one class serves as many
 * separate single-argument functions. Many tags read an argument list whose entries use false or
 * null for "absent", restore each present entry through a function held on u3.n0_2, and build one
 * object from them. Other tags register definitions on a module, build a text key, or wrap a
 * single Int or Float. Required entries are unwrapped with !!, so a missing one throws
 * NullPointerException, and a value of the wrong type throws ClassCastException.
 */
package app.gardevia.ui

import android.util.Log
import api.client.ClientFactory
import app.cropper.ItemState
import app.cropper.PlancheActionBase
import app.cropper.PlancheToggle
import app.config5.InstallAttributionReporter
import app.config5.InstallReferrerListener
import app.settings3.OwnedItems
import app.settings3.OwnedItemsSource
import adjust.AdjustTracker
import java.util.Locale

/**
 * An instance always takes the same branch, and any tag outside 0 to 28 falls to the final else
 * branch.
 */
class ValueDecoder(val tag: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (tag) {
            0 -> {
                // Builds a text key by joining productId, the k3.f0_2.g result over isPortrait,
                // and isSquare with no separator between them.
                val itemState = value as ItemState
                val info = itemState.itemInfo
                "${itemState.productId}${k3.f0_2.g("IsPortrait(value=", ")", info.isPortrait)}${info.isSquare}"
            }
            1 -> {
                val wrapper = value as PlancheActionBase

                if (wrapper is PlancheToggle) "planche" else "designer"
            }
            2 -> {
                val module = value as h30.a_2

                // The three definitions below share the l30.a_2.e qualifier, the Singleton kind
                // and an empty list, and differ only in class and ClientFactory tag (14, 15, 16);
                // each is wrapped in f30.d_2 and added through module.a in that order.
                val definition = d30.a_2(
                    l30.a_2.e,
                    AdjustTracker::class,
                    ClientFactory(14),
                    d30.c_2.Singleton,
                    emptyList()
                )

                module.a(f30.d_2(definition))

                val definition2 = d30.a_2(
                    l30.a_2.e,
                    InstallAttributionReporter::class,
                    ClientFactory(15),
                    d30.c_2.Singleton,
                    emptyList()
                )

                module.a(f30.d_2(definition2))

                val definition3 = d30.a_2(
                    l30.a_2.e,
                    InstallReferrerListener::class,
                    ClientFactory(16),
                    d30.c_2.Singleton,
                    emptyList()
                )

                module.a(f30.d_2(definition3))
                Unit
            }
            3 -> {
                val module = value as h30.a_2

                val binding = r9.a_2.b(
                    d30.a_2(
                        l30.a_2.e,
                        OwnedItems::class,
                        ClientFactory(17),
                        d30.c_2.Singleton,
                        emptyList()
                    ),
                    module
                )

                // Also registers the definition under its secondary type.
                val boundClass = OwnedItemsSource::class
                val definition = binding.a
                // Appends to the existing e list instead of replacing it, so earlier entries are
                // kept.
                definition.e = definition.e + boundClass
                val scopeQualifier = definition.a
                val builder = StringBuilder()
                // The key is built from the bound class text, the definition's a value and the
                // literal "mapping", then stored in module.c.
                r9.a_2.t(boundClass, builder, ':', "", ':')
                val mappingKey = r9.a_2.j(builder, scopeQualifier, "mapping")
                module.c.put(mappingKey, binding)
                Unit
            }
            4 -> {
                val wrapper = value as u1.z0_2
                // Nothing is called when a is null; the result is Unit either way.
                wrapper.a?.invoke()
                Unit
            }
            5 -> {
                val event = value as u3.b_2

                event !is u3.c0_2
            }
            6 -> {
                val tile = value as u3.z_2

                r9.a_2.h(StringBuilder("[").append(tile.b).append(", "), tile.c, ')')
            }
            7 -> {
                val args = value as List<Any?>
                val restore = u3.n0_2.h.c as Function1<Any, Any?>

                // false and null both mark an absent entry and give null; the list must hold at
                // least four entries, or indexing throws IndexOutOfBoundsException.
                val a = args[0].let { if (it == false || it == null) null else restore(it) as u3.o0_2 }
                val b = args[1].let { if (it == false || it == null) null else restore(it) as u3.o0_2 }
                val c = args[2].let { if (it == false || it == null) null else restore(it) as u3.o0_2 }
                val d = args[3].let { if (it == false || it == null) null else restore(it) as u3.o0_2 }

                u3.u0_2(a, b, c, d)
            }
            8 -> {
                val args = value as List<Any?>

                val item = args[1]
                val list = if (item == false || item == null) null
                else (u3.n0_2.a.c as Function1<Any, Any?>)(item) as List<Any?>
                // The text entry is required, so a null here throws NullPointerException, while
                // the second entry may be absent.
                val text = (args[0] as String?)!!

                u3.g_2(list, text)
            }
            9 -> {
                f4.l_2(value as Int)
            }
            10 -> {
                val args = value as List<Float>
                val a = (args[0] as Number).toFloat()
                val b = (args[1] as Number).toFloat()

                f4.p_2(a, b)
            }
            11 -> {
                val args = value as List<Any>
                val restore = u3.n0_2.v.b

                // Both entries are required; a null entry makes !! throw before f4.q_2 is reached.
                val a = args[0]?.let { restore.invoke(it) as i4.o }!!.a
                val b = args[1]?.let { restore.invoke(it) as i4.o }!!.a

                f4.q_2(a, b)
            }
            12 -> {
                y3.r_2(value as Int)
            }
            13 -> {
                f4.a_2((value as Float))
            }
            14 -> {
                val args = value as List<Any>

                // Both Ints are required; for example [3, 7] passes start 3 and end 7 to u3.s.b.
                val a = (args[0] as Int?)!!
                val b = (args[1] as Int?)!!
                val start = a
                val end = b

                u3.w0_2(u3.s.b(start, end))
            }
            15 -> {
                val args = value as List<Any>

                val a = args[0]?.let {
                    // false in the first entry selects the fixed p2.t_2.l value instead of
                    // converting an Int; null throws at the !!.
                    if (it == false) p2.t_2(p2.t_2.l) else p2.t_2(p2.a0_2.c(it as Int))
                }!!.a

                val b = args[1]?.let { u3.n0_2.x.b.invoke(it) as o2.b_2 }!!.a

                val scaleFactor = (args[2] as Float?)!!

                p2.q0_2(a, b, scaleFactor)
            }
            16 -> {
                f4.k_2((value as Int))
            }
            17 -> {
                val args = value as List<Any?>

                val component1 = (args[0] as String?)!!
                val maybeSpans = args[1]

                val decoded = if (maybeSpans == false || maybeSpans == null) null
                else (u3.n0_2.i.c as Function1<Any, Any?>)(maybeSpans) as u3.u0_2

                u3.u_2(component1, decoded, null)
            }
            18 -> {
                f4.m_2((value as Int))
            }
            19 -> {
                f4.d_2((value as Int))
            }
            // Maps each element in order into a presized list; unlike the optional entries in
            // other tags, a false or null element here throws NullPointerException.
            20 -> {
                (value as List<Any>).mapTo(ArrayList<u3.e_2>(value.size)) {
                    (if (it == false || it == null) null
                    else (u3.n0_2.b.c as Function1<Any, Any?>)(it) as u3.e_2)!!
                }
            }
            21 -> {
                y3.n((value as Int))
            }
            22 -> {
                y3.o((value as Int))
            }
            23 -> {
                // false as the whole value yields i4.o built from i4.o.c; otherwise the list holds
                // a Float and an encoded type that bc.a_2.F combines.
                if (value != false) {
                    val args = value as List<Any>

                    val a = (args[0] as Float?)!!
                    val type = args[1]?.let { u3.n0_2.w.b.invoke(it) as i4.p_2 }!!

                    i4.o(bc.a_2.F(type.a, a))
                } else {
                    i4.o(i4.o.c)
                }
            }
            24 -> {
                // 0 and 1 each select their own constant; any other value, including one that is
                // not an Int, yields 0L.
                i4.p_2(
                    if (value != 0) {
                        if (value != 1) {
                            0L
                        } else {
                            4294967296L
                        }
                    } else {
                        8589934592L
                    }
                )
            }
            25 -> {
                if (value != false) {

                    val args = value as List<Any?>

                    val a = (args[0] as Float?)!!
                    val b = (args[1] as Float?)!!

                    // x in the high 32 bits, y in the low 32 bits
                    val packed = (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xffffffffL)

                    // For example a = 1.0f (raw bits 0x3F800000) and b = 0.0f pack to
                    // 0x3F80000000000000; the mask stops a negative b from sign-filling the upper
                    // word.
                    o2.b_2(packed)
                }
                else {

                    // false as the whole value yields this fixed packed constant without reading
                    // any entries.
                    o2.b_2(9205357640488583168L)
                }
            }
            26 -> {
                val args = value as List<Any>


                // Every element must be present; each is restored to b4.a_2, and the list is
                // wrapped in b4.b_2.
                val list = args.mapTo(ArrayList<b4.a_2>(args.size)) { obj ->
                    (if (obj == false || obj == null) null
                    else (u3.n0_2.z.c as Function1<Any, Any?>)(obj) as b4.a_2)!!
                }

                b4.b_2(list)
            }
            27 -> {
                val value = value as String
                val a = value

                val systemLocale = Locale.forLanguageTag(a)

                // Locale.forLanguageTag does not throw on ill-formed input but gives the tag
                // "und", which is only logged here, so the undetermined locale is still returned.
                if (systemLocale.toLanguageTag() == "und") {
                    Log.e(
                        "Locale",
                        "The language tag $a is not well-formed. " +
                                "Locale is resolved to Undetermined. Note that underscore '_' " +
                                "is not a valid subtag delimiter and must be replaced with '-'."
                    )
                }

                b4.a_2(systemLocale)
            }
            28 -> {
                val args = value as List<Any?>

                val text = (args[0] as String?)!!
                val maybeSpans = args[1]
                // Decodes the same way as tag 17 and differs only in building u3.t_2 instead of
                // u3.u_2.
                val spans = if (maybeSpans == false || maybeSpans == null) null
                else (u3.n0_2.i.c as Function1<Any, Any?>)(maybeSpans) as u3.u0_2

                u3.t_2(
                    text,
                    spans,
                    null
                )
            }
            else -> {
                // Reached by every tag outside 0 to 28; all three entries are required, and each
                // is restored by its own u3.n0_2 function.
                val args = value as List<Any>


                val a = args[0]?.let { u3.n0_2.B.b.invoke(it) as f4.f_2 }!!.a
                val b = args[1]?.let { u3.n0_2.C.b.invoke(it) as f4.h_2 }!!.a
                val c = args[2]?.let { u3.n0_2.D.b.invoke(it) as f4.g_2 }!!.a


                // The second decoded entry is passed first and the first entry second, so the
                // argument order differs from the list order.
                f4.i_2(b, a, c)
            }
        }
    }
}
