/*
 * Many small one-argument functions share this class, each picked by kind; it reads the captured
 * first and second values and the argument p1 through casts, which throw ClassCastException when
 * the stored types do not fit the kind. Many kinds use p1 as an index into the captured list and
 * pass the element, sometimes with the index, to the captured function. Other kinds cancel work,
 * hand out sequential ids, clear a pending value, route touch or key events, or resolve classes by
 * name. Any kind outside 0 to 28 goes to the last branch.
 */
package app.result

import android.view.MotionEvent
import androidx.work.impl.WorkerStoppedException
import az.r0_2
import app.font.y1_2
import k3.m1
import mf.t1_2
import app.ui6.s6_2
import app.lambda.s0_2
import u1.x0_2

/**
 * A [Function1] whose behaviour is chosen by [kind]; [first] and [second] are the values it captured.
 */
class SwitchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Branches run only for their side effects return rx.a0_2.a; every other branch returns
        // its own value, which may be null.
        when (kind) {
            0 -> {
                // second is cancelled in every case, but stop is called on first only when the
                // throwable is a WorkerStoppedException, with that exception's field a.
                val t = p1 as Throwable
                if (t is WorkerStoppedException) {
                    (first as z7.v_2).stop(t.a)
                }
                (second as ue.d_2).cancel(false)
                return rx.a0_2.a
            }
            1 -> {
                // p1 goes through toInt, so a Long or Double index is truncated, and an index
                // outside the list throws IndexOutOfBoundsException; p1 = 2 with second = [x, y,
                // z] calls first on z.
                val i = (p1 as Number).toInt()
                return (first as androidx.datastore.core.d_2).invoke((second as List<*>)[i])
            }
            2 -> {
                // Same indexed lookup as kind 1.
                val i = (p1 as Number).toInt()
                return (first as androidx.datastore.core.d_2).invoke((second as List<*>)[i])
            }
            3 -> {
                val i = (p1 as Number).toInt()
                // Unlike kinds 1 and 2, the index itself is passed to first along with the
                // element.
                return (first as an.j_2).invoke(i, (second as List<*>)[i])
            }
            4 -> {
                val i = (p1 as Number).toInt()
                return (first as an.j_2).invoke(i, (second as List<*>)[i])
            }
            // p1 is ignored here; second goes to the j method reached through first.a.f.
            5 -> {
                (first as y1_2).a.f.j(second as c1.h_2)
                return rx.a0_2.a
            }
            6 -> {
                val i = (p1 as Number).toInt()
                return (first as d1.n).invoke((second as List<*>)[i])
            }
            7 -> {
                val e = p1 as xy.c_2
                val b2 = first as e00.l_2
                val b3 = second as xy.c_2
                // The captured second comes before the incoming p1 in the call to d.
                b2.d(b3, e)
                return rx.a0_2.a
            }
            8 -> {
                val snapshot = p1 as g2.l_2
                // Hand out the next id under the shared lock.
                val id = synchronized(g2.n.c) {
                    // The value from before the increment is returned, so with e at 7 this call
                    // gets id 7 and the next gets 8.
                    val current = g2.n.e
                    g2.n.e = 1 + current
                    current
                }
                // first and second are passed on as the two function arguments, in that order,
                // after the new id and the snapshot from p1.
                return g2.c_2(id, snapshot, first as Function1<Any?, Any?>, second as Function1<Any?, Any?>)
            }
            9 -> {
                val i = (p1 as Number).toInt()
                return (first as fk.b_2).invoke((second as List<*>)[i])
            }
            10 -> {
                val i = (p1 as Number).toInt()
                return (first as i10.v_2).invoke(i, (second as List<*>)[i])
            }
            11 -> {
                val i = (p1 as Number).toInt()
                return (first as i10.v_2).invoke(i, (second as List<*>)[i])
            }
            12 -> {
                val i = (p1 as Number).toInt()
                // Kind 12 needs second to be an ArrayList, while kind 13 accepts any List.
                return (first as l6.p_2).invoke((second as ArrayList<*>)[i])
            }
            13 -> {
                val i = (p1 as Number).toInt()
                return (first as l6.p_2).invoke((second as List<*>)[i])
            }
            14 -> {
                val holder = first as oh.h_2
                val pending = second as oh.f_2
                synchronized(rx.a0_2.a) {
                    // The comparison is by identity, so the value is cleared only if it is still
                    // exactly pending, and a value set later is left in place.
                    if ((holder.f.value as oh.d_2?) === pending) {
                        holder.f.value = null
                    }
                }
                return rx.a0_2.a
            }
            15 -> {
                val i = (p1 as Number).toInt()
                return (first as oh.n).invoke((second as List<*>)[i])
            }
            16 -> {
                val ev = p1 as MotionEvent
                val iter = second as Iterator<*>
                // The iterator is shared across calls, and each call removes one element from it.
                // Every next element handles the event and gets this same lambda so that it can
                // continue the chain. Once the iterator is empty, first.c's dispatchTouchEvent
                // decides between ov.c_2.b and ov.e_2.a.
                return if (iter.hasNext()) {
                    (iter.next() as ju.d_2).a(ev, this)
                } else if ((first as pv.e_2).c.dispatchTouchEvent(ev)) {
                    ov.c_2.b
                } else {
                    ov.e_2.a
                }
            }
            17 -> {
                val analysis = first as pz.n
                val candidate = second as jg.q_2
                val p1_ = p1 as b00.e_2
                val owner = analysis.n_2
                var result: xy.e_2? = null
                // The name p1 is checked against three sources in order: the set from analysis.r,
                // then the set from analysis.s_2, then the map from analysis.t. Only the first
                // source that contains the name is used, and null is returned when that source
                // yields nothing.
                if ((analysis.r.invoke() as Set<*>).contains(p1_)) {
                    val finder = (candidate.b as oz.a_2).b
                    val classId = i00.d_2.f(owner)!!
                    val nestedId = classId.d(p1_)
                    val packageFqName = nestedId.a
                    // Nested names get a dollar sign between levels, so Outer.Inner in package a.b
                    // is loaded as a.b.Outer$Inner. The package prefix is left out when
                    // packageFqName.a.c() is true.
                    val relativeName = f10.t_2.g0(nestedId.b.a.a, '.', '$')
                    val className = if (!packageFqName.a.c()) packageFqName.a.a + "." + relativeName else relativeName
                    val javaClass = le.b_2.R(finder.b as ClassLoader, className)
                    val reflectClass = if (javaClass != null) dz.n(javaClass) else null
                    if (reflectClass != null) {
                        result = pz.i_2(candidate, owner, reflectClass, null)
                    }
                } else if ((analysis.s_2.invoke() as Set<*>).contains(p1_)) {
                    val builder = android.support.v4.media.session.a_2.o()
                    val generated = android.support.v4.media.session.a_2.g(builder)
                    val count = generated.a()
                    // Zero generated classes leave the result null, exactly one becomes the
                    // result, and more than one throws.
                    if (count != 0) {
                        if (count != 1) {
                            throw IllegalStateException("Multiple classes with same name are generated: $generated")
                        }
                        result = sx.n.X0(generated) as xy.e_2
                    }
                } else {
                    val javaClass = (analysis.t.invoke() as Map<*, *>)[p1_] as dz.t_2?
                    if (javaClass != null) {
                        val components = candidate.b as oz.a_2
                        val storage = components.a
                        val factory = pz.k_2(analysis, 2)
                        val lazyValue = r00.i_2(storage as r00.k_2, factory)
                        result = az.v_2.F(
                            components.a, analysis.n_2, p1_, lazyValue,
                            a8.b0_2.G(candidate, javaClass), components.j.b(javaClass),
                        )
                    }
                }
                return result
            }
            18 -> {
                val callable = first as r0_2
                val scope = second as pz.n
                val accessorName = p1 as b00.e_2
                // When the callable's own name matches, the result is built from the callable
                // alone. Otherwise the scope's O and N results for that name are combined through
                // sx.n.P0.
                return if (callable.getName() == accessorName) {
                    android.support.v4.media.session.a_2.y(callable)
                } else {
                    val fields = scope.N(accessorName)
                    sx.n.P0(scope.O(accessorName), fields)
                }
            }
            19 -> {
                val resolver = first as pz.u_2
                val outer = resolver.b
                val context = second as jg.q_2
                val components = context.b as oz.a_2
                val request = p1 as pz.q_2
                val owner = resolver.o
                // A Kotlin class is found first, either by loading the request's Java class
                // through its qualified name or, when the request has none, through components.c.m
                // with the class id built from owner.z and request.a. Any null along either path
                // leaves found null.
                val classId = b00.b_2(owner.z, request.a)
                var javaClass = request.b
                val found: l0.z_2?
                if (javaClass != null) {
                    val finder = components.c
                    (outer.b as oz.a_2).d.c().c
                    val fqName = javaClass.c()
                    found = if (fqName != null) {
                        val name = fqName.a.a
                        if (name != null) {
                            val loaded = le.b_2.R(finder.b as ClassLoader, name)
                            if (loaded != null) {
                                val kotlinClass = t1_2.r(loaded)
                                if (kotlinClass != null) l0.z_2(kotlinClass, 16) else null
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    val finder = components.c
                    (outer.b as oz.a_2).d.c().c
                    found = finder.m(classId, yz.e_2.g)
                }
                val kotlinClass = if (found != null) found.b as cz.b_2? else null
                val kotlinClassId = if (kotlinClass != null) dz.c_2.a(kotlinClass.a) else null
                var result: xy.e_2? = null
                // The rest runs only when no Kotlin class id was found, or when that id has g()
                // false and c false; otherwise the result stays null.
                if (kotlinClassId == null || !kotlinClassId.g() && !kotlinClassId.c) {
                    var lookup: qc.c_2 = pz.s.f
                    if (kotlinClass != null) {
                        // A Kotlin class of kind CLASS gives a deserialized descriptor only if
                        // both its class data and the descriptor are present, and it keeps the
                        // default lookup otherwise. Any other kind selects pz.t_2.f.
                        if ((kotlinClass.b.d as vz.a_2) == vz.a_2.CLASS) {
                            val deserializer = (outer.b as oz.a_2).d
                            val classData = deserializer.g(kotlinClass)
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                deserializer.c().t.a(dz.c_2.a(kotlinClass.a), classData)
                            }
                            if (descriptor != null) {
                                lookup = pz.r_2(descriptor)
                            }
                        } else {
                            lookup = pz.t_2.f
                        }
                    }
                    // With pz.r_2 its descriptor is returned, with pz.t_2 the result is null, and
                    // with pz.s the class is loaded by reflection. Any other lookup type throws
                    // NoWhenBranchMatchedException.
                    if (lookup is pz.r_2) {
                        result = lookup.f
                    } else if (lookup !is pz.t_2) {
                        if (lookup !is pz.s) {
                            throw NoWhenBranchMatchedException()
                        }
                        if (javaClass == null) {
                            val finder = components.b
                            val packageFqName = classId.a
                            val relativeName = f10.t_2.g0(classId.b.a.a, '.', '$')
                            val className = if (!packageFqName.a.c()) packageFqName.a.a + "." + relativeName else relativeName
                            val loaded = le.b_2.R(finder.b as ClassLoader, className)
                            javaClass = if (loaded != null) dz.n(loaded) else null
                        }
                        val fqName = if (javaClass != null) javaClass.c() else null
                        // The reflective class is accepted only when fqName.a.c() is false and
                        // fqName.b() equals owner.z; otherwise null is returned.
                        if (fqName != null && !fqName.a.c() && fqName.b() == owner.z) {
                            result = pz.i_2(context, owner, javaClass, null)
                        }
                    }
                }
                return result
            }
            20 -> {
                val classes = first as jg.q_2
                val owner = second as q00.h_2
                val deserialization = owner.F
                val name = p1 as b00.e_2
                // The name is looked up in the map held by classes.b, and a name not in the map
                // gives null. Otherwise the result is built from the found proto, the owner and
                // the value held in classes.d.
                val proto = (classes.b as LinkedHashMap<*, *>)[name] as wz.w_2?
                return if (proto != null) {
                    az.v_2.F(
                        (deserialization.a as o00.i_2).a, owner, name, classes.d as r00.i_2,
                        q00.a_2((deserialization.a as o00.i_2).a, az.i_2(owner, false, proto, 14)), xy.n0_2.x,
                    )
                } else {
                    null
                }
            }
            21 -> {
                val i = (p1 as Number).toInt()
                // Same indexed lookup as kind 1.
                return (first as qm.k_2).invoke((second as List<*>)[i])
            }
            22 -> {
                val i = (p1 as Number).toInt()
                return (first as qm.k_2).invoke((second as List<*>)[i])
            }
            23 -> {
                val visible = second as x0_2<Boolean>
                // p1 is ignored and the branch always returns false. The captured value is set to
                // false only when first's b() is false, and it is never set back to true here.
                if (!(first as s6_2).b()) {
                    visible.value = false
                }
                return false
            }
            24 -> {
                val keyEvent = (p1 as b3.b_2).a
                // All three conditions must hold: the state from first.a() is Selection, the key
                // code is 4 and b3.c_2.c reports 1. Only then is g(null) called on second and the
                // event consumed.
                return if ((first as s0.x0_2).a() == s0.l0_2.Selection && keyEvent.keyCode == 4 && b3.c_2.c(keyEvent) == 1) {
                    (second as g1.r0_2).g(null)
                    true
                } else {
                    false
                }
            }
            25 -> {
                val keyEvent = (p1 as b3.b_2).a
                val observer = first as n2.m_2
                val device = keyEvent.device
                var handled = true
                // The event is examined only when its device passes these source checks and
                // b3.c_2.c reports 2. For key codes 19 to 22 the result of i with 5, 6, 3 and 4 is
                // returned, and any other key code answers false.
                if (device != null && device.supportsSource(513) &&
                    (!device.isVirtual || keyEvent.source == 33554433) &&
                    b3.c_2.c(keyEvent) == 2 && keyEvent.source != 257
                ) {
                    if (s0_2.n(19, keyEvent)) {
                        handled = (observer as n2.q_2).i(5, true)
                    } else if (s0_2.n(20, keyEvent)) {
                        handled = (observer as n2.q_2).i(6, true)
                    } else if (s0_2.n(21, keyEvent)) {
                        handled = (observer as n2.q_2).i(3, true)
                    } else if (s0_2.n(22, keyEvent)) {
                        handled = (observer as n2.q_2).i(4, true)
                    } else if (s0_2.n(23, keyEvent)) {
                        // Key 23 calls b only when a keyboard is present, yet it reports the event
                        // as handled either way.
                        val keyboard = (second as s0.x0_2).c
                        if (keyboard != null) {
                            (keyboard as m1).b()
                        }
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                return handled
            }
            26 -> {
                val i = (p1 as Number).toInt()
                // Same indexed lookup as kind 1.
                return (first as s1.q_2).invoke((second as List<*>)[i])
            }
            27 -> {
                val i = (p1 as Number).toInt()
                return (first as s1.q_2).invoke((second as List<*>)[i])
            }
            28 -> {
                val i = (p1 as Number).toInt()
                return (first as to.j0_2).invoke((second as List<*>)[i])
            }
            else -> {
                val resolver = first as i20.h_2
                val argument = resolver.d as jg.q_2
                val typeInfo = second as tz.b_2
                val type = typeInfo.a
                val entity = p1 as yy.b_2
                if (entity is pz.f_2) {
                    // An entity of type pz.f_2 with g set, or a resolver whose e is
                    // TYPE_PARAMETER_BOUNDS, answers true before any type is examined.
                    if (entity.g || (resolver.e as lz.a_2) == lz.a_2.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                if (type != null) {
                    val simpleType = type as s00.w_2
                    val classifier = simpleType.Q().f()
                    // The annotation check needs a type whose classifier passes uy.i_2.r and a
                    // value for uy.n.t on the entity; if either is missing, the branch answers
                    // false.
                    if (classifier != null && uy.i_2.r(classifier) != null) {
                        val value = lz.b_2.c(entity, uy.n.t)
                        if (value != null) {
                            val targets = lz.b_2.a(value, false)
                            // True only when one of the listed targets is "TYPE".
                            for (target in targets) {
                                if ((target as String) == "TYPE") {
                                    return true
                                }
                            }
                        }
                    }
                }
                return false
            }
        }
    }
}
