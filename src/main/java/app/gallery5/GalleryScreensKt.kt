/*
 * Lays out the gallery's screens and their parts: placeholder skeletons while loading, a selection
 * top bar and a tab row, a banner and two empty-style states for missing access or photos, a
 * memories pager, and dialogs for one image or one photo. Each function casts composer to p_2,
 * calls impl.e0 with a fixed key, and then either emits its nodes or calls impl.W, depending on
 * what impl.T returns. Most functions first fold one bit pair per argument into a dirty field, and
 * the second argument to impl.T is a masked test on that field. Each node starts with g0, then
 * l(nodeFactory) or q0, then the j3.g_2 setters, and is later matched by a q(true) in reverse
 * nesting order. When impl.u returns a scope, each function stores in scope.d a lambda built from
 * its own arguments and the original changed.
 */
@file:JvmName("GalleryScreensKt")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.gallery5

import app.ui.x_2
import app.callbacks.h_2
import app.callbacks.m_2
import com.quarera.pelredor.cvs.R
import com.stripe.android.paymentsheet.paymentdatacollection.ach.l_2
import app.gallery3.GalleryTab
import app.photo.PhotoDomainModel
import h3.h0_2
import i2.s
import j0.c1_2
import j0.h1_2
import j0.u1_2
import j0.x1_2
import j0.z1_2
import k3.k1
import m4.u_2
import media.GalleryImage
import app.ui6.h6_2
import app.ui6.u6_2
import p2.a0_2
import app.dispatch3.l0_2
import app.gardevia.ui.r0_2
import u1.e1_2
import u1.k_2
import u1.p_2
import u1.w0_2
import u3.i0_2
import u3.j0_2
import u3.o0_2
import u3.t_2
import u3.w_2
import y3.r_2
import u1.*
import u3.*
import y3.*
import f4.*
import i4.*
import q1.*

/** Composable lambdas kept as shared singletons. */
@JvmField
internal val composableLambda14: h_2 = h_2(j0_2(14), -2058362943, false)

/**
 * Built like composableLambda14, but from an l_2 body numbered 23 and its own integer key. The
 * four singletons differ only in body and key, and all four pass false as the last argument.
 */
@JvmField
internal val composableLambda23: h_2 = h_2(l_2(23), 1563358467, false)

@JvmField
internal val composableLambda15: h_2 = h_2(j0_2(15), -1190868583, false)

@JvmField
internal val composableLambda24: h_2 = h_2(l_2(24), 1838175268, false)

/** Loading placeholder row made of three blocks weighted 0.2, 1 and 0.4. */
fun LoadingSkeleton(composer: u1.l_2, changed: Int) {
    // No dirty field is built here, so only changed's bits reach impl.T. With changed 0, the
    // second argument is false.
    val impl = composer as p_2
    impl.e0(2053229903)
    if (impl.T(changed and 1, changed != 0)) {
        val base = i2.p_2.a
        val fullWidth = z1_2.f(base, 1.0f)
        val localSpacing = fk.q_2.a
        // Both spacing tokens come from the same local: h goes into the row modifier and l sets
        // the gap between the blocks.
        val rowModifier = j0.c_2.D(fullWidth, (impl.k(localSpacing) as fk.p_2).h, 0.0f, 2)
        val rowPolicy = u1_2.a(j0.h_2.g((impl.k(localSpacing) as fk.p_2).l), i2.d_2.D, impl, 0)
        val compoundKeyHash = java.lang.Long.hashCode(impl.T)
        val localMap = impl.m()
        val materialized = i2.a_2.c(rowModifier, impl)
        val nodeFactory = j3.g_2.b
        // The row's node opens here and closes with the q(true) after the third block, so the
        // three blocks must be emitted in between.
        impl.g0()
        if (impl.S) {
            impl.l(nodeFactory)
        } else {
            impl.q0()
        }
        u1.q_2.J(j3.g_2.f, rowPolicy, impl)
        u1.q_2.J(j3.g_2.e, localMap, impl)
        u1.q_2.z(impl, compoundKeyHash, j3.g_2.g)
        u1.q_2.F(impl, j3.g_2.h)
        u1.q_2.J(j3.g_2.d, materialized, impl)
        // All three blocks share this height of 16 and shape n, and only their weights differ. Of
        // the 1.6 total weight, 0.2 is 12.5%, 1 is 62.5% and 0.4 is 25% of the width left after
        // spacing.
        val blockHeight = 16f
        val firstHeight = z1_2.g(base, blockHeight)
        val rowScope = x1_2.a
        val firstBlock = rowScope.a(firstHeight, 0.2f, true)
        val localShapes = fk.o.a
        j0.n.a(v8.g_2.S(firstBlock, (impl.k(localShapes) as fk.n).n), impl, 0)
        j0.n.a(v8.g_2.S(rowScope.a(z1_2.g(base, blockHeight), 1.0f, true), (impl.k(localShapes) as fk.n).n), impl, 0)
        j0.n.a(v8.g_2.S(rowScope.a(z1_2.g(base, blockHeight), 0.4f, true), (impl.k(localShapes) as fk.n).n), impl, 0)
        impl.q(true)
    } else {
        impl.W()
    }
    val scope = impl.u()
    if (scope != null) {
        // j0_2 is the same class that builds the bodies of composableLambda14 and 15. Here it gets
        // the incoming changed rather than a derived dirty value, plus 16.
        scope.d = j0_2(changed, 16)
    }
}

/** Top app bar with a title, back navigation and a select/deselect all action. */
fun GallerySelectionTopBar(
    title: String,
    onBackPress: () -> Unit,
    onSelectAllOrDeselectAll: () -> Unit,
    allSelected: Boolean,
    composer: u1.l_2,
    changed: Int,
) {
    val impl = composer as p_2
    impl.e0(973161830)
    // Bit pairs: title 4/2, onBackPress 32/16, onSelectAllOrDeselectAll 256/128 and allSelected
    // 2048/1024. The larger bit is taken when the impl.g, impl.i or impl.h check on that argument
    // returns true.
    val dirty = changed or (if (impl.g(title)) 4 else 2) or (if (impl.i(onBackPress)) 32 else 16) or
        (if (impl.i(onSelectAllOrDeselectAll)) 256 else 128) or (if (impl.h(allSelected)) 2048 else 1024)
    // 0x493 is 1171 (1024+128+16+2+1) and 1170 drops the low bit. If all four checks return false,
    // dirty is 1170, masks to 1170, and the test is false. If only title differs, dirty is 1172,
    // masks to 1168, and the test is true.
    if (impl.T(dirty and 1, (dirty and 0x493) != 1170)) {
        val localColors = fk.f_2.a
        // Color a fills the container slot, and color b goes into the remaining three color slots
        // of u6_2.a.
        val containerColor = (impl.k(localColors) as fk.e_2).a
        val contentColor = (impl.k(localColors) as fk.e_2).b
        val iconColor = (impl.k(localColors) as fk.e_2).b
        val barColors = u6_2.a(containerColor, (impl.k(localColors) as fk.e_2).b, contentColor, iconColor, impl)
        // Three slots get m_2.c-wrapped lambdas with fixed keys: x_2 holds title, lm.a_2 holds
        // onBackPress, and g1.b_2 holds the action callback together with allSelected. The fifth
        // and sixth arguments stay 0.0f and null.
        p1.h_2.a(
            m_2.c(-1378974623, x_2(title, 7), impl), null,
            m_2.c(-891900897, lm.a_2(3, onBackPress), impl),
            m_2.c(1081880406, g1.b_2(onSelectAllOrDeselectAll, allSelected, 1), impl),
            0.0f, null, barColors, impl, 3462, 178
        )
    } else {
        impl.W()
    }
    val scope = impl.u() ?: return
    // go.f_2 receives the four original arguments and changed, with 5 last.
    scope.d = go.f_2(title, onBackPress, onSelectAllOrDeselectAll, allSelected, changed, 5)
}

/** Dialog showing a single image with select and dismiss actions. */
fun ImagePreviewDialog(
    image: GalleryImage,
    onSelect: (GalleryImage) -> Unit,
    onDismiss: () -> Unit,
    composer: u1.l_2,
    changed: Int,
) {
    val impl = composer as p_2
    impl.e0(-1108909985)
    // Bit pairs: image 4/2, onSelect 32/16 and onDismiss 256/128. 0x93 is 147 and 146 is 128+16+2,
    // so impl.T gets false only when all three took the low bit and bit 1 is clear.
    val dirty = (if (impl.i(image)) 4 else 2) or changed or (if (impl.i(onSelect)) 32 else 16) or (if (impl.i(onDismiss)) 256 else 128)
    if (impl.T(dirty and 1, (dirty and 0x93) != 146)) {
        // onDismiss is the first argument of py.c_2.a, so its bits are shifted into the first
        // slot: (dirty shr 6) and 0xe turns 256 into 4, or 128 into 2. 0x1b0 (432) fills the next
        // two slots. The dialog body b_2 receives onDismiss, image and onSelect in that order.
        py.c_2.a(
            onDismiss, u_2(false), m_2.c(
                -507235992,
                b_2(onDismiss, image, onSelect), impl
            ), impl, ((dirty shr 6) and 0xe) or 0x1b0
        )
    } else {
        impl.W()
    }
    val scope = impl.u()
    if (scope != null) {
        // This four-argument b_2 ends with changed, unlike the three-argument b_2 used as the
        // dialog body.
        scope.d = b_2(image, onSelect, onDismiss, changed)
    }
}

/** Banner for limited photos access mode with permission update prompt */
fun LimitedAccessBanner(
    addMorePhotosRequest: () -> Unit,
    allowFullPhotosAccessRequest: () -> Unit,
    showAddMoreButton: Boolean,
    composer: u1.l_2,
    changed: Int,
) {
    val impl = composer as p_2
    impl.e0(1930563965)
    // Only the two callbacks get bit pairs: addMorePhotosRequest 4/2 and
    // allowFullPhotosAccessRequest 32/16. showAddMoreButton is read directly where the button
    // branch is chosen.
    val dirty = changed or (if (impl.i(addMorePhotosRequest)) 4 else 2) or (if (impl.i(allowFullPhotosAccessRequest)) 32 else 16)
    if (impl.T(dirty and 1, (dirty and 0x93) != 146)) {
        val localColors = fk.f_2.a
        val bannerColor = (impl.k(localColors) as fk.e_2).k
        val rectangle = a0_2.b
        val base = i2.p_2.a
        // The background uses color k with shape a0_2.b, followed by padding h. Children are
        // stacked with spacing j and alignment G.
        val background = b0.q_2.g(base, bannerColor, rectangle)
        val localSpacing = fk.q_2.a
        val padded = j0.c_2.B(background, (impl.k(localSpacing) as fk.p_2).h)
        val columnPolicy = j0.u_2.a(j0.h_2.g((impl.k(localSpacing) as fk.p_2).j), i2.d_2.G, impl, 0)
        val compoundKeyHash = java.lang.Long.hashCode(impl.T)
        val localMap = impl.m()
        val materialized = i2.a_2.c(padded, impl)
        val nodeFactory = j3.g_2.b
        impl.g0()
        if (impl.S) {
            impl.l(nodeFactory)
        } else {
            impl.q0()
        }
        u1.q_2.J(j3.g_2.f, columnPolicy, impl)
        u1.q_2.J(j3.g_2.e, localMap, impl)
        u1.q_2.z(impl, compoundKeyHash, j3.g_2.g)
        u1.q_2.F(impl, j3.g_2.h)
        u1.q_2.J(j3.g_2.d, materialized, impl)
        impl.c0(1119148575)
        // The banner text is one annotated string built in order: prefix, a space, the highlighted
        // part styled with r_2.C, the suffix, a space, and then the permission link text.
        val builder = u3.d_2()
        builder.b(com.bumptech.glide.e_2.P(impl, R.string.gallery_limited_photos_access_prefix))
        builder.b(" ")
        impl.c0(1119152006)
        // The index from builder.g is handed back to builder.e in the finally block, so that pair
        // stays balanced even if the resource lookup throws.
        val highlightIndex = builder.g(
            o0_2(
                0L, 0L, r_2.C, null, null, null, null, 0L, null, null, null, 0L, null,
                null, 65531
            )
        )
        try {
            builder.b(com.bumptech.glide.e_2.P(impl, R.string.gallery_limited_photos_access_highlighted))
        } finally {
            builder.e(highlightIndex)
        }
        impl.q(false)
        builder.b(com.bumptech.glide.e_2.P(impl, R.string.gallery_limited_photos_access_suffix))
        builder.b(" ")
        impl.c0(1119160440)
        // A value of 32 in the second pair means impl.i reported allowFullPhotosAccessRequest as
        // different, so the listener is rebuilt. A value of 16 keeps the cached listener unless
        // the slot still holds k_2.a.
        val allowRequestChanged = if ((dirty and 0x70) == 32) 1 else 0
        var linkSlot = impl.Q()
        if (allowRequestChanged != 0 || linkSlot === k_2.a) {
            linkSlot = dn.g_2(allowFullPhotosAccessRequest, 4)
            impl.n0(linkSlot)
        }
        val linkListener = linkSlot as w_2
        // The link is tagged change_permissions and carries linkListener, which wraps
        // allowFullPhotosAccessRequest. Only the update-permission text sits inside it.
        val linkIndex = builder.f(t_2("change_permissions", null, linkListener))
        try {
            impl.c0(1119165142)
            // The link text uses color p and f4.l_2.c. Its index is closed in the inner finally
            // before the link index is closed in the outer finally, so the two stay nested.
            val linkStyleIndex = builder.g(
                o0_2(
                    (impl.k(localColors) as fk.e_2).p, 0L, null, null, null, null, null, 0L, null, null, null,
                    0L, f4.l_2.c, null, 61438
                )
            )
            try {
                builder.b(com.bumptech.glide.e_2.P(impl, R.string.gallery_limited_photos_access_update_permission_button))
            } finally {
                builder.e(linkStyleIndex)
            }
            impl.q(false)
        } finally {
            builder.e(linkIndex)
        }
        impl.q(false)
        // builder.h runs after every g/f index has been closed. The four c0 calls in this block
        // (text, highlight, listener, link style) are each matched by one q(false), in reverse
        // order.
        val annotatedText = builder.h()
        impl.q(false)
        // The finished text is drawn in color l, and every other slot keeps its default.
        h6_2.c(
            annotatedText, null, (impl.k(localColors) as fk.e_2).l, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            null, null, impl, 0, 0, 524282
        )
        // Each branch uses its own c0 key, so the false branch opens and closes an empty group.
        // EmptyGalleryState passes false here.
        if (showAddMoreButton) {
            impl.c0(334786051)
            // (dirty and 0xe) carries addMorePhotosRequest's 4/2 bits into the button's first
            // slot, and 0x30 fills the second slot. The button spans the full width.
            dk.x_2.w(
                addMorePhotosRequest, z1_2.f(base, 1.0f), false, null, null, null, null, 0.0f,
                0.0f,
                com.bumptech.glide.e_2.P(impl, R.string.gallery_limited_photos_access_add_more_photos_button),
                null, impl, (dirty and 0xe) or 0x30, 24572
            )
            impl.q(false)
        } else {
            impl.c0(334988047)
            impl.q(false)
        }
        impl.q(true)
    } else {
        impl.W()
    }
    val scope = impl.u() ?: return
    // This call gives no.k_2 three arguments plus changed with no trailing number, unlike the
    // five-argument call in MemoriesSection.
    scope.d = no.k_2(addMorePhotosRequest, allowFullPhotosAccessRequest, showAddMoreButton, changed)
}

/**
 * Loading screen made of placeholder blocks, followed by a three-column placeholder grid.
 */
fun GalleryLoadingScreen(modifier: s, composer: u1.l_2, changed: Int) {
    val impl = composer as p_2
    impl.e0(-782267116)
    // OR-ing in 6 sets bit 2 in every case, so (dirty and 3) != 2 is false only when changed's bit
    // 1 is clear. For example, changed 0 gives dirty 6, and 6 and 3 is 2.
    val dirty = changed or 6
    val resolvedModifier: s
    if (impl.T(dirty and 1, (dirty and 3) != 2)) {
        val base = i2.p_2.a
        // The screen fills the maximum size, paints ge.a_2.t(impl).a with shape a0_2.b, and is
        // padded by spacing h. Its children are spaced by the same h.
        val screenModifier = j0.c_2.B(
            b0.q_2.g(z1_2.d(base, 1.0f), ge.a_2.t(impl).a, a0_2.b),
            ge.a_2.C(impl).h
        )
        val screenSpacing = j0.h_2.g(ge.a_2.C(impl).h)
        val startAlignment = i2.d_2.G
        val screenPolicy = j0.u_2.a(screenSpacing, startAlignment, impl, 0)
        val compoundKeyHash = java.lang.Long.hashCode(impl.T)
        val localMap = impl.m()
        val materialized = i2.a_2.c(screenModifier, impl)
        val nodeFactory = j3.g_2.b
        impl.g0()
        if (impl.S) {
            impl.l(nodeFactory)
        } else {
            impl.q0()
        }
        val setMeasurePolicy = j3.g_2.f
        u1.q_2.J(setMeasurePolicy, screenPolicy, impl)
        val setLocalMap = j3.g_2.e
        u1.q_2.J(setLocalMap, localMap, impl)
        val hashKey = compoundKeyHash
        val setCompositeKeyHash = j3.g_2.g
        u1.q_2.z(impl, hashKey, setCompositeKeyHash)
        val updateHook = j3.g_2.h
        u1.q_2.F(impl, updateHook)
        val setModifier = j3.g_2.d
        u1.q_2.J(setModifier, materialized, impl)
        // The first child is a placeholder 16 high at half the width, with shape n.
        j0.n.a(v8.g_2.S(z1_2.f(z1_2.g(base, 16f), 0.5f), ge.a_2.A(impl).n), impl, 0)

        // A nested column spaced by d holds the cards row and the chips row. It reuses the
        // nodeFactory and setters captured for the screen, and c1.a_2.x takes the key-hash and
        // update-hook steps.
        val sectionPolicy = j0.u_2.a(j0.h_2.g(ge.a_2.C(impl).d), startAlignment, impl, 0)
        val sectionKeyHash = java.lang.Long.hashCode(impl.T)
        val sectionLocalMap = impl.m()
        val sectionMaterialized = i2.a_2.c(base, impl)
        impl.g0()
        if (impl.S) {
            impl.l(nodeFactory)
        } else {
            impl.q0()
        }
        u1.q_2.J(setMeasurePolicy, sectionPolicy, impl)
        u1.q_2.J(setLocalMap, sectionLocalMap, impl)
        c1.a_2.x(sectionKeyHash, impl, setCompositeKeyHash, impl, updateHook)
        u1.q_2.J(setModifier, sectionMaterialized, impl)

        val cardsRowModifier = z1_2.f(base, 1.0f)
        val cardsSpacing = j0.h_2.g(ge.a_2.C(impl).d)
        val topAlignment = i2.d_2.D
        val cardsPolicy = u1_2.a(cardsSpacing, topAlignment, impl, 0)
        val cardsKeyHash = java.lang.Long.hashCode(impl.T)
        val cardsLocalMap = impl.m()
        val cardsMaterialized = i2.a_2.c(cardsRowModifier, impl)
        impl.g0()
        if (impl.S) {
            impl.l(nodeFactory)
        } else {
            impl.q0()
        }
        u1.q_2.J(setMeasurePolicy, cardsPolicy, impl)
        u1.q_2.J(setLocalMap, cardsLocalMap, impl)
        c1.a_2.x(cardsKeyHash, impl, setCompositeKeyHash, impl, updateHook)
        u1.q_2.J(setModifier, cardsMaterialized, impl)
        val rowScope = x1_2.a
        // The cards row holds two cards weighted 0.3 and two at a fixed 0.2 width fraction, all
        // 120 high with shape k.
        val firstCard = rowScope.a(base, 0.3f, true)
        val cardHeight = 120f
        j0.n.a(v8.g_2.S(z1_2.g(firstCard, cardHeight), ge.a_2.A(impl).k), impl, 0)
        j0.n.a(v8.g_2.S(z1_2.g(rowScope.a(base, 0.3f, true), cardHeight), ge.a_2.A(impl).k), impl, 0)
        j0.n.a(v8.g_2.S(z1_2.g(z1_2.f(base, 0.2f), cardHeight), ge.a_2.A(impl).k), impl, 0)
        j0.n.a(v8.g_2.S(z1_2.g(z1_2.f(base, 0.2f), cardHeight), ge.a_2.A(impl).k), impl, 0)
        impl.q(true)

        val chipsRowWidth = z1_2.f(base, 1.0f)
        val chipHeight = 32f
        // The chips row spans the full width with 32 passed to j0.c_2.D, and is spaced with
        // j0.h_2.h of h rather than g. Its two chips are equally weighted at 1, so each gets half
        // of the leftover width.
        val chipsRowModifier = j0.c_2.D(chipsRowWidth, chipHeight, 0.0f, 2)
        val chipsPolicy = u1_2.a(j0.h_2.h(ge.a_2.C(impl).h), topAlignment, impl, 0)
        val chipsKeyHash = java.lang.Long.hashCode(impl.T)
        val chipsLocalMap = impl.m()
        val chipsMaterialized = i2.a_2.c(chipsRowModifier, impl)
        impl.g0()
        if (impl.S) {
            impl.l(nodeFactory)
        } else {
            impl.q0()
        }
        u1.q_2.J(setMeasurePolicy, chipsPolicy, impl)
        u1.q_2.J(setLocalMap, chipsLocalMap, impl)
        c1.a_2.x(chipsKeyHash, impl, setCompositeKeyHash, impl, updateHook)
        u1.q_2.J(setModifier, chipsMaterialized, impl)
        j0.n.a(v8.g_2.S(rowScope.a(z1_2.g(base, chipHeight), 1.0f, true), ge.a_2.A(impl).n), impl, 0)
        j0.n.a(v8.g_2.S(rowScope.a(z1_2.g(base, chipHeight), 1.0f, true), ge.a_2.A(impl).n), impl, 0)
        impl.q(true)

        // The grid has three columns from m0.a_2(3), uses spacing b in both directions, and fills
        // the remaining size. Its content lambda i0_2(21) is stored only while the slot holds
        // k_2.a and is reused afterwards.
        val gridCells = m0.a_2(3)
        val itemSpacing = j0.h_2.g(ge.a_2.C(impl).b)
        val lineSpacing = j0.h_2.g(ge.a_2.C(impl).b)
        val gridModifier = z1_2.d(base, 1.0f)
        var contentSlot = impl.Q()
        if (contentSlot === k_2.a) {
            contentSlot = i0_2(21)
            impl.n0(contentSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val gridContent = contentSlot as (Any?) -> Unit
        // The body is laid out from the bare Modifier; that is also what the restart lambda receives.
        resolvedModifier = base
        dc.e_2.c(gridCells, gridModifier, null, null, lineSpacing, itemSpacing, null, false, null, gridContent, impl, 48, 6, 924)
        // These two q(true) calls close the section column and then the screen column, matching
        // their g0 calls in reverse.
        impl.q(true)
        impl.q(true)
    } else {
        impl.W()
        // When the body is skipped, the caller's modifier is what gets handed to the restart
        // lambda.
        resolvedModifier = modifier
    }
    val scope = impl.u()
    if (scope != null) {
        // an.f_2 receives the modifier, the original changed and 5.
        scope.d = an.f_2(resolvedModifier, changed, 5)
    }
}

/**
 * Memories pager between the memories title and the photos title.
 */
fun MemoriesSection(
    memories: List<*>,
    showAddButton: Boolean,
    onClick: (Int) -> Unit,
    composer: u1.l_2,
    changed: Int,
) {
    val impl = composer as p_2
    impl.e0(398685564)
    // Bit pairs: memories 4/2, showAddButton 32/16 and onClick 256/128, with the same 0x93/146
    // test as the dialog.
    val dirty = changed or (if (impl.i(memories)) 4 else 2) or (if (impl.h(showAddButton)) 32 else 16) or (if (impl.i(onClick)) 256 else 128)
    if (impl.T(dirty and 1, (dirty and 0x93) != 146)) {
        val density = impl.k(k1.h) as i4.c_2
        // The page count is cached and recomputed when showAddButton's bits are 32 or impl.e
        // reports memories.size as different. For example, 3 memories with the add button give 4
        // pages, and turning the button off gives 3.
        val countChanged = ((dirty and 0x70) == 32) or impl.e(memories.size)
        var countSlot = impl.Q()
        val empty = k_2.a
        if (countChanged || countSlot === empty) {
            countSlot = memories.size + (if (showAddButton) 1 else 0)
            impl.n0(countSlot)
        }
        val pageCount = (countSlot as Number).toInt()
        var stateSlot = impl.Q()
        // pageCountState is created once from the first pageCount and is not rebuilt here. Later
        // counts reach it only through the keyed block below.
        if (stateSlot === empty) {
            stateSlot = e1_2(pageCount)
            impl.n0(stateSlot)
        }
        val pageCountState = stateSlot as w0_2
        var pageCountSlot = impl.Q()
        if (pageCountSlot === empty) {
            // pageCountProvider is built once around the state, never around the cached number.
            pageCountSlot = r0_2(pageCountState, 7)
            impl.n0(pageCountSlot)
        }
        val pageCountProvider = pageCountSlot as hy.a_2
        val inputs = arrayOfNulls<Any>(0)
        val saver = q1.n.b
        val initialPageChanged = impl.e(0)
        var initSlot = impl.Q()
        // The only key here is the constant 0 and the inputs array is empty, so nothing
        // argument-dependent feeds this initializer except pageCountProvider.
        if (initialPageChanged || initSlot === empty) {
            initSlot = an.g_2(21, pageCountProvider)
            impl.n0(initSlot)
        }
        val pagerState = f2.l_2.c(inputs, saver, initSlot as hy.a_2, impl, 0) as q1.n
        // The provider is written into pagerState on every body run, including runs where f2.l_2.c
        // returned a state created earlier.
        pagerState.a.I.setValue(pageCountProvider)
        val effectKey = pageCount
        val keyChanged = impl.e(pageCount)
        var effectSlot = impl.Q()
        if (keyChanged || effectSlot === empty) {
            effectSlot = dk.e_2(pageCountState, pageCount, null)
            impl.n0(effectSlot)
        }
        // The block is keyed on pageCount and is rebuilt with the state and the new count whenever
        // impl.e reports that count as different.
        u1.q_2.f(effectSlot as hy.m_2, effectKey, impl)
        val base = i2.p_2.a
        val columnModifier = z1_2.f(base, 1.0f)
        val columnPolicy = j0.u_2.a(j0.h_2.c, i2.d_2.G, impl, 0)
        val compoundKeyHash = java.lang.Long.hashCode(impl.T)
        val localMap = impl.m()
        val materialized = i2.a_2.c(columnModifier, impl)
        val nodeFactory = j3.g_2.b
        impl.g0()
        if (impl.S) {
            impl.l(nodeFactory)
        } else {
            impl.q0()
        }
        u1.q_2.J(j3.g_2.f, columnPolicy, impl)
        u1.q_2.J(j3.g_2.e, localMap, impl)
        u1.q_2.z(impl, compoundKeyHash, j3.g_2.g)
        u1.q_2.F(impl, j3.g_2.h)
        u1.q_2.J(j3.g_2.d, materialized, impl)
        val titleModifier = j0.c_2.D(base, ge.a_2.C(impl).h, 0.0f, 2)
        val memoriesTitle = com.bumptech.glide.e_2.P(impl, R.string.gallery_memories_title)
        val titleStyle = ge.a_2.D(impl).g
        val titleWeight = r_2.A
        h6_2.b(
            memoriesTitle, titleModifier, 0L, 0L, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, impl,
            1572864, 0, 131004
        )
        // The pager spans the full width and passes through z1_2.v. It is then padded with spacing
        // h using flag 1, whereas the title padding uses flag 2.
        val pagerModifier = j0.c_2.D(
            z1_2.v(
                z1_2.f(
                    base,
                    1.0f
                )
            ), 0.0f, ge.a_2.C(impl).h, 1
        )
        // 150.0f is passed as the page size and spacing d as the gap. The snap object is created
        // once and passed through g0.m_2.e.
        val pageSize = 150.0f
        val pageSpacing = ge.a_2.C(impl).d
        var snapSlot = impl.Q()
        if (snapSlot === empty) {
            snapSlot = q1.b_2()
            impl.n0(snapSlot)
        }
        // The content padding is j0.c_2.d(h, 0.0f, 2). The page body d_2 receives memories,
        // onClick, showAddButton and the density read from k1.h.
        ue.a_2.c(
            pagerState, pageSize, pagerModifier, pageSpacing, g0.m_2.e(snapSlot as q1.b_2, impl, 6), false, 0.0f,
            0.0f, j0.c_2.d(ge.a_2.C(impl).h, 0.0f, 2),
            m_2.c(-1560148881, d_2(memories, onClick, showAddButton, density), impl), impl,
            805306424
        )
        // The photos title has the same h padding as the memories title, plus a bottom-side value
        // f from the F call.
        val photosTitleModifier = j0.c_2.F(
            j0.c_2.D(base, ge.a_2.C(impl).h, 0.0f, 2), 0.0f,
            0.0f, 0.0f, ge.a_2.C(impl).f, 7
        )
        h6_2.b(
            com.bumptech.glide.e_2.P(impl, R.string.gallery_with_memories_photos_title), photosTitleModifier, 0L, 0L,
            titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, ge.a_2.D(impl).g, impl, 1572864, 0,
            131004
        )
        impl.q(true)
    } else {
        impl.W()
    }
    val scope = impl.u()
    if (scope != null) {
        // no.k_2 takes five arguments here, ending in 7.
        scope.d = no.k_2(memories, showAddButton, onClick, changed, 7)
    }
}

/** Empty state UI for when no photos are selected. Shows image, title, explanation, and add button. */
fun EmptyGalleryState(
    onAddPhotosClick: () -> Unit,
    allowFullPhotosAccessRequest: () -> Unit,
    composer: u1.l_2,
    changed: Int,
) {
    val impl = composer as p_2
    impl.e0(55396119)
    // Bit pairs: onAddPhotosClick 4/2 and allowFullPhotosAccessRequest 32/16. 0x13 is 19 and 18 is
    // 16+2.
    val dirty = (if (impl.i(onAddPhotosClick)) 4 else 2) or changed or (if (impl.i(allowFullPhotosAccessRequest)) 32 else 16)
    if (impl.T(dirty and 1, (dirty and 0x13) != 18)) {
        val base = i2.p_2.a
        val fillSize = z1_2.d(base, 1.0f)
        val localColors = fk.f_2.a
        val background = b0.q_2.g(
            fillSize, (impl.k(localColors) as fk.e_2).a,
            a0_2.b
        )
        val columnPolicy = j0.u_2.a(j0.h_2.c, i2.d_2.G, impl, 0)
        val compoundKeyHash = java.lang.Long.hashCode(impl.T)
        val localMap = impl.m()
        val materialized = i2.a_2.c(background, impl)
        val nodeFactory = j3.g_2.b
        impl.g0()
        if (impl.S) {
            impl.l(nodeFactory)
        } else {
            impl.q0()
        }
        val setMeasurePolicy = j3.g_2.f
        u1.q_2.J(setMeasurePolicy, columnPolicy, impl)
        val setLocalMap = j3.g_2.e
        u1.q_2.J(setLocalMap, localMap, impl)
        val hashKey = compoundKeyHash
        val setCompositeKeyHash = j3.g_2.g
        u1.q_2.z(impl, hashKey, setCompositeKeyHash)
        val updateHook = j3.g_2.h
        u1.q_2.F(impl, updateHook)
        val setModifier = j3.g_2.d
        u1.q_2.J(setModifier, materialized, impl)
        val addClickBits = dirty and 0xe
        // The banner is the outer column's first child and sits outside the padded inner column.
        // It gets onAddPhotosClick as its add callback and false for showAddMoreButton. Its flags
        // keep the 0x70 and 0xe pairs and add 0x180 (256+128) for the third slot.
        LimitedAccessBanner(
            onAddPhotosClick, allowFullPhotosAccessRequest, false, impl,
            (dirty and 0x70) or (addClickBits or 0x180)
        )
        // The inner column wraps a fill-size modifier with b0.q_2.v, using b0.q_2.u(impl) and
        // true, and adds padding l afterwards. Children are centered with H and arrangement e,
        // with 54 as the flag.
        val scrollable = b0.q_2.v(
            z1_2.d(
                base,
                1.0f
            ), b0.q_2.u(impl), true
        )
        val localSpacing = fk.q_2.a
        val contentModifier = j0.c_2.B(
            scrollable,
            (impl.k(localSpacing) as fk.p_2).l
        )
        val centerAlignment = i2.d_2.H
        val contentPolicy = j0.u_2.a(
            j0.h_2.e, centerAlignment, impl,
            54
        )
        val contentKeyHash = java.lang.Long.hashCode(impl.T)
        val contentLocalMap = impl.m()
        val contentMaterialized = i2.a_2.c(contentModifier, impl)
        impl.g0()
        if (impl.S) {
            impl.l(nodeFactory)
        } else {
            impl.q0()
        }
        u1.q_2.J(setMeasurePolicy, contentPolicy, impl)
        u1.q_2.J(setLocalMap, contentLocalMap, impl)
        c1.a_2.x(contentKeyHash, impl, setCompositeKeyHash, impl, updateHook)
        u1.q_2.J(setModifier, contentMaterialized, impl)
        // The image is 182 on each side via z1_2.p. Spacers of j, h and j separate the image,
        // title, explanation and button.
        val imageSize = z1_2.p(base, 182)
        b0.q_2.c(
            com.bumptech.glide.c_2.D(R.drawable.ic_empty_gallery_24dp, impl, 6), null, imageSize, null, null, 0.0f, null,
            impl,
            0x1b0, 120
        )
        j0.c_2.g(z1_2.p(base, (impl.k(localSpacing) as fk.p_2).j), impl)
        val titleModifier = z1_2.f(base, 1.0f)
        // The title uses text style g, weight A and alignment f4.k_2(3). The explanation below
        // shares that alignment and is drawn in color l.
        val titleText = com.bumptech.glide.e_2.P(impl, R.string.gallery_no_photos_selected_title)
        val titleStyle = (impl.k(fk.t_2.a) as fk.s).g
        h6_2.b(
            titleText, titleModifier, 0L, 0L, r_2.A, null, 0L, null, f4.k_2(3),
            0L, 0, false, 0, 0, titleStyle, impl, 1572912, 0, 129980
        )
        j0.c_2.g(z1_2.p(base, (impl.k(localSpacing) as fk.p_2).h), impl)
        val explanationModifier = z1_2.f(base, 1.0f)
        h6_2.b(
            com.bumptech.glide.e_2.P(impl, R.string.gallery_no_photos_selected_explanation), explanationModifier,
            (impl.k(localColors) as fk.e_2).l, 0L, null, null, 0L, null, f4.k_2(3), 0L,
            0, false, 0, 0, null, impl, 48, 0, 261112
        )
        j0.c_2.g(z1_2.p(base, (impl.k(localSpacing) as fk.p_2).j), impl)
        // addClickBits is reused for the button's first slot, so the banner and the button see the
        // same comparison bits for onAddPhotosClick.
        dk.x_2.w(
            onAddPhotosClick, z1_2.f(base, 1.0f), false, null, null, null, null, 0.0f,
            0.0f,
            com.bumptech.glide.e_2.P(impl, R.string.gallery_no_photos_selected_add_photos),
            null, impl, addClickBits or 0x30, 24572
        )
        // These two calls close the inner column and then the outer column.
        impl.q(true)
        impl.q(true)
    } else {
        impl.W()
    }
    val scope = impl.u()
    if (scope != null) {
        // vm.b_2 receives both callbacks and changed, with no trailing number.
        scope.d = vm.b_2(onAddPhotosClick, allowFullPhotosAccessRequest, changed)
    }
}

/**
 * Gallery tab row with an animated indicator behind the selected tab.
 */
fun GalleryTabRow(selectedTab: GalleryTab, onTabSelected: (GalleryTab) -> Unit, composer: u1.l_2, changed: Int) {
    val impl = composer as p_2
    impl.e0(-1988202885)
    // selectedTab's bits come from comparing its ordinal rather than the object. onTabSelected
    // takes 32/16.
    val dirty = changed or (if (impl.e(selectedTab.ordinal)) 4 else 2) or (if (impl.i(onTabSelected)) 32 else 16)
    if (impl.T(dirty and 1, (dirty and 0x13) != 18)) {
        val tabs = GalleryTab.entries
        val tabCount = tabs.size
        val density = impl.k(k1.h) as i4.c_2
        // The width and height states start at 0 and are created only once. The row's size
        // callback below receives both of them.
        var widthSlot = impl.Q()
        val empty = k_2.a
        if (widthSlot === empty) {
            widthSlot = e1_2(0)
            impl.n0(widthSlot)
        }
        val rowWidthState = widthSlot as w0_2
        val rowWidth = density.Y((rowWidthState as e1_2).h())
        val tabWidth: Float
        // With no entries the division is skipped and tabWidth is 0. For example, if rowWidth were
        // 300 with 3 entries, tabWidth would be 100.
        if (tabCount > 0) {
            tabWidth = rowWidth / tabCount
        } else {
            tabWidth = 0f
        }
        var heightSlot = impl.Q()
        if (heightSlot === empty) {
            heightSlot = e1_2(0)
            impl.n0(heightSlot)
        }
        val rowHeightState = heightSlot as w0_2
        val rowHeight = density.Y((rowHeightState as e1_2).h())
        val selectedIndex = tabs.indexOf(selectedTab)
        // The target offset is index times tabWidth, and an index of -1 falls back to 0. With
        // tabWidth 100 and index 2, the target is 200. The label galleryTabAnimation and flags 384
        // and 10 go to z.e_2.a.
        val indicatorOffset = z.e_2.a((if (selectedIndex < 0) 0 else selectedIndex) * tabWidth, null, "galleryTabAnimation", impl, 384, 10)
        val minIntrinsic = c1_2.Min
        val base = i2.p_2.a
        // The box takes its height from c1_2.Min via j0.c_2.J, is inset by h, has background k
        // with shape f and padding b, and uses the box policy aligned to i2.d_2.a.
        val intrinsicHeight = j0.c_2.J(base, minIntrinsic)
        val localSpacing = fk.q_2.a
        val padded = j0.c_2.D(
            intrinsicHeight, (impl.k(localSpacing) as fk.p_2).h,
            0.0f,
            2
        )
        val localColors = fk.f_2.a
        val rowColor = (impl.k(localColors) as fk.e_2).k
        val localShapes = fk.o.a
        val boxModifier = j0.c_2.B(
            b0.q_2.g(
                padded, rowColor,
                (impl.k(localShapes) as fk.n).f
            ), (impl.k(localSpacing) as fk.p_2).b
        )
        val boxPolicy = j0.n.d(i2.d_2.a, false)
        val compoundKeyHash = java.lang.Long.hashCode(impl.T)
        val localMap = impl.m()
        val materialized = i2.a_2.c(boxModifier, impl)
        val nodeFactory = j3.g_2.b
        impl.g0()
        if (impl.S) {
            impl.l(nodeFactory)
        } else {
            impl.q0()
        }
        val setMeasurePolicy = j3.g_2.f
        u1.q_2.J(setMeasurePolicy, boxPolicy, impl)
        val setLocalMap = j3.g_2.e
        u1.q_2.J(setLocalMap, localMap, impl)
        val hashKey = compoundKeyHash
        val setCompositeKeyHash = j3.g_2.g
        u1.q_2.z(impl, hashKey, setCompositeKeyHash)
        val updateHook = j3.g_2.h
        u1.q_2.F(impl, updateHook)
        val setModifier = j3.g_2.d
        u1.q_2.J(setModifier, materialized, impl)
        // The indicator is emitted before the tab row inside the same box. It is rowHeight by
        // tabWidth, shifted by the animated value read as Dp, and drawn in color a with shape b.
        val indicator = b0.q_2.g(
            j0.c_2.y(
                z1_2.t(
                    z1_2.g(
                        base, rowHeight
                    ), tabWidth
                ), (indicatorOffset.value as androidx.compose.ui.unit.Dp).value, 0.0f, 2
            ), (impl.k(localColors) as fk.e_2).a, (impl.k(localShapes) as fk.n).b
        )
        j0.n.a(indicator, impl, 0)
        val rowModifier = z1_2.f(base, 1.0f)
        var sizeSlot = impl.Q()
        if (sizeSlot === empty) {
            // l0_2(22, rowHeightState, rowWidthState) is cached once and handed to h0_2.o along
            // with the row modifier. The two states reach only this lambda and the reads above.
            sizeSlot = l0_2(22, rowHeightState, rowWidthState)
            impl.n0(sizeSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val measuredRow = h0_2.o(
            rowModifier,
            sizeSlot as (Any?) -> Unit
        )
        val rowPolicy = u1_2.a(j0.h_2.a, i2.d_2.D, impl, 0)
        val rowKeyHash = java.lang.Long.hashCode(impl.T)
        val rowLocalMap = impl.m()
        val rowMaterialized = i2.a_2.c(measuredRow, impl)
        impl.g0()
        if (impl.S) {
            impl.l(nodeFactory)
        } else {
            impl.q0()
        }
        u1.q_2.J(setMeasurePolicy, rowPolicy, impl)
        u1.q_2.J(setLocalMap, rowLocalMap, impl)
        c1.a_2.x(rowKeyHash, impl, setCompositeKeyHash, impl, updateHook)
        u1.q_2.J(setModifier, rowMaterialized, impl)
        impl.c0(-1711273358)
        // Each entry gets one box, in entry order, weighted 1 with fill set to true. The tabs
        // therefore share the row equally, in line with tabWidth = rowWidth / tabCount.
        for (tab in tabs) {
            if (!(1.0f > 0.0)) {
                k0.a_2.a("invalid weight; must be greater than zero")
            }
            val weight = h1_2(1.0f, true)
            // The click lambda no.j_2(24, onTabSelected, tab) is rebuilt when onTabSelected's bits
            // are 32 or impl.e reports this tab's ordinal as different.
            val tabChanged = ((dirty and 0x70) == 32) or impl.e(tab.ordinal)
            var clickSlot = impl.Q()
            if (tabChanged || clickSlot === empty) {
                clickSlot = no.j_2(24, onTabSelected, tab)
                impl.n0(clickSlot)
            }
            val clickable = b0.q_2.n(weight, false, null, clickSlot as hy.a_2, 15)
            val tabModifier = j0.c_2.C(
                clickable, (impl.k(localSpacing) as fk.p_2).h, (impl.k(localSpacing) as fk.p_2).c
            )
            val tabPolicy = j0.n.d(i2.d_2.y, false)
            val tabKeyHash = java.lang.Long.hashCode(impl.T)
            val tabLocalMap = impl.m()
            val tabMaterialized = i2.a_2.c(tabModifier, impl)
            val tabNodeFactory = j3.g_2.b
            impl.g0()
            if (impl.S) {
                impl.l(tabNodeFactory)
            } else {
                impl.q0()
            }
            u1.q_2.J(j3.g_2.f, tabPolicy, impl)
            u1.q_2.J(j3.g_2.e, tabLocalMap, impl)
            u1.q_2.z(impl, tabKeyHash, j3.g_2.g)
            u1.q_2.F(impl, j3.g_2.h)
            u1.q_2.J(j3.g_2.d, tabMaterialized, impl)
            // Selection is decided by identity between selectedTab and tab. The selected label
            // uses color b and the others use l, each read inside its own c0 group closed by
            // q(false).
            val isSelected = if (selectedTab === tab) 1 else 0
            val label = com.bumptech.glide.e_2.P(impl, tab.titleRes)
            val labelWeight = r_2.A
            val labelColor: Long
            if (isSelected != 0) {
                impl.c0(1876991583)
                labelColor = (impl.k(fk.f_2.a) as fk.e_2).b
            } else {
                impl.c0(1876992836)
                labelColor = (impl.k(fk.f_2.a) as fk.e_2).l
            }
            impl.q(false)
            h6_2.b(
                label, null, labelColor, 0L, labelWeight, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, impl, 1572864, 0, 262074
            )
            // This q(true) closes the current tab's box. After the loop, q(false) matches
            // c0(-1711273358), and two q(true) calls close the row and then the outer box.
            impl.q(true)
        }
        impl.q(false)
        impl.q(true)
        impl.q(true)
    } else {
        impl.W()
    }
    val scope = impl.u()
    if (scope != null) {
        // vm.b_2 receives selectedTab, onTabSelected, changed and 2.
        scope.d = vm.b_2(selectedTab, onTabSelected, changed, 2)
    }
}

/**
 * Permission required state UI. Shows icon, title, subtitle, and permission request button.
 */
fun PermissionRequiredState(
    canShowSystemDialog: Boolean,
    onRequestPermission: () -> Unit,
    composer: u1.l_2,
    changed: Int,
) {
    val impl = composer as p_2
    impl.e0(1756591879)
    // Bit pairs: canShowSystemDialog 4/2 and onRequestPermission 32/16, with the 0x13/18 test.
    val dirty = (if (impl.h(canShowSystemDialog)) 4 else 2) or changed or (if (impl.i(onRequestPermission)) 32 else 16)
    if (impl.T(dirty and 1, (dirty and 0x13) != 18)) {
        val base = i2.p_2.a
        val background = b0.q_2.g(z1_2.d(base, 1.0f), (impl.k(fk.f_2.a) as fk.e_2).a, a0_2.b)
        val localSpacing = fk.q_2.a
        // Here padding l is applied before b0.q_2.v. In EmptyGalleryState the padding is applied
        // after it.
        val contentModifier = b0.q_2.v(
            j0.c_2.B(background, (impl.k(localSpacing) as fk.p_2).l),
            b0.q_2.u(impl), true
        )
        val centerAlignment = i2.d_2.H
        val columnPolicy = j0.u_2.a(
            j0.h_2.e, centerAlignment, impl,
            54
        )
        val compoundKeyHash = java.lang.Long.hashCode(impl.T)
        val localMap = impl.m()
        val materialized = i2.a_2.c(contentModifier, impl)
        val nodeFactory = j3.g_2.b
        impl.g0()
        if (impl.S) {
            impl.l(nodeFactory)
        } else {
            impl.q0()
        }
        u1.q_2.J(j3.g_2.f, columnPolicy, impl)
        u1.q_2.J(j3.g_2.e, localMap, impl)
        u1.q_2.z(impl, compoundKeyHash, j3.g_2.g)
        u1.q_2.F(impl, j3.g_2.h)
        u1.q_2.J(j3.g_2.d, materialized, impl)
        val imageSize = z1_2.p(base, 182)
        b0.q_2.c(
            com.bumptech.glide.c_2.D(R.drawable.ic_allow_gallery_access_24dp, impl, 6), null, imageSize, null, null,
            0.0f, null, impl,
            0x1b0, 120
        )
        // The title, subtitle and button each get a modifier from c1.a_2.i with a spacing token
        // (l, h and l respectively) and 1.0f.
        val titleModifier = c1.a_2.i(base, (impl.k(localSpacing) as fk.p_2).l, impl, base, 1.0f)
        val titleText = com.bumptech.glide.e_2.P(impl, R.string.gallery_need_permission_title)
        val titleStyle = (impl.k(fk.t_2.a) as fk.s).f
        h6_2.b(
            titleText, titleModifier, 0L, 0L, r_2.A, null, 0L, null, f4.k_2(3), 0L, 0,
            false, 0, 0, titleStyle, impl, 1572912, 0, 129980
        )
        val subtitleModifier = c1.a_2.i(base, (impl.k(localSpacing) as fk.p_2).h, impl, base, 1.0f)
        h6_2.b(
            com.bumptech.glide.e_2.P(impl, R.string.gallery_need_permission_subtitle), subtitleModifier, 0L, 0L,
            null, null, 0L, null, f4.k_2(3), 0L, 0, false, 0, 0, null, impl, 48, 0,
            261116
        )
        // canShowSystemDialog picks the label: the system-dialog redirect text when true, the
        // settings redirect text when false. The click goes to onRequestPermission either way.
        // (dirty shr 3) and 0xe moves that callback's 32/16 bits to 4/2.
        dk.x_2.u(
            onRequestPermission, c1.a_2.i(base, (impl.k(localSpacing) as fk.p_2).l, impl, base, 1.0f), false, null,
            null, null, null,
            0.0f, 0.0f,
            com.bumptech.glide.e_2.P(
                impl,
                if (canShowSystemDialog) {
                    R.string.gallery_need_permission_system_dialog_redirect_button
                } else {
                    R.string.gallery_need_permission_settings_redirect_button
                }
            ),
            null, impl, ((dirty shr 3) and 0xe) or 0x30, 24572
        )
        impl.q(true)
    } else {
        impl.W()
    }
    val scope = impl.u()
    if (scope != null) {
        // g_2 receives both arguments, changed and 4.
        scope.d = com.stripe.android.link.g_2(canShowSystemDialog, onRequestPermission, changed, 4)
    }
}

/**
 * The full-screen photo of the album and memory details (their state's fullscreenPhoto, opened by a long press): the
 * photo over the dimmed screen with, while it is not selected, a Select button that hands it to onSelect; a tap
 * beside it calls onBackgroundClick. GalleryFullScreenLambda is its content (variant 0) and its restart (variant 1).
 */
fun PhotoItem(
    photo: PhotoDomainModel,
    onSelect: (PhotoDomainModel) -> Unit,
    onBackgroundClick: () -> Unit,
    composer: u1.l_2,
    changed: Int,
) {
    val impl = composer as p_2
    impl.e0(-1529372519)
    // Bit pairs: photo 4/2, onSelect 32/16 and onBackgroundClick 256/128, with the same 0x93/146
    // test.
    val dirty = changed or (if (impl.i(photo)) 4 else 2) or (if (impl.i(onSelect)) 32 else 16) or (if (impl.i(onBackgroundClick)) 256 else 128)
    if (impl.T(dirty and 1, (dirty and 0x93) != 146)) {
        // The content is built fresh on each body run and invoked right away with 0 as its
        // changed, without being cached in a slot. Its argument order puts onBackgroundClick
        // first.
        GalleryFullScreenLambda(onBackgroundClick, photo, onSelect).invoke(impl, 0)
    } else {
        impl.W()
    }
    val scope = impl.u()
    if (scope != null) {
        // The restart variant takes photo, onSelect, onBackgroundClick and changed, in parameter
        // order.
        scope.d = GalleryFullScreenLambda(photo, onSelect, onBackgroundClick, changed)
    }
}
