/*
 * Builds the product selection screen plus a discount section, a discount tile and an
 * icon-and-text message. All four functions share one flow. Each one folds its arguments into
 * dirty, a set of three-bit slots, and runs its body only when composerImpl.T returns true,
 * otherwise calling W. Where it stores a lambda or state, it rebuilds that value only when a slot
 * or key check is true. It then registers a lambda that calls the same function again with changed
 * or 1. ProductSelectionScreen keeps the selected size index and passes a
 * ProductSelectionListBuilder to qc.c_2.b as list content.
 */
package productselection

import com.quarera.pelredor.cvs.R

import discountitems.DiscountItemsRow

import i2.s

import l0.g0_2

import app.ui6.h6_2

import p2.a0_2

import app.quantity.ProductSuccess

import sizeselection.SelectedSizeEffect

import transitions.ProductTransitions

import u1.e1_2
import u1.k_2
import u1.l_2
import u1.p_2
import u1.q_2
import u1.w0_2

import u3.x0_2

import y.h2_2
import y.j0_2

/**
 * Slots follow declaration order: product uses bits 1-3, sharedTransitionScope bits 4-6, and so on
 * up to onCrossSellItemClicked at bits 25-27; bit 0 is kept apart.
 */
fun ProductSelectionScreen(
    product: ProductSuccess,
    sharedTransitionScope: h2_2,
    animatedVisibilityScope: j0_2,
    onProductSizeSelected: Function1<*, *>,
    onSelectButtonClicked: Function1<*, *>,
    onFaqClicked: hy.a_2,
    onBackPressed: hy.a_2,
    onRaldaVoItemsClicked: hy.a_2,
    onCrossSellItemClicked: hy.n,
    composer: l_2,
    changed: Int,
) {
    val selectedSizeId = product.selectedSizeId
    val composerImpl = composer as p_2
    composerImpl.e0(1515156806)
    // A slot whose caller bits are zero is filled from a composer check, with 4 for true and 2 for
    // false, or the same pair shifted three bits per slot (32/16, 256/128 and so on); non-zero
    // caller bits are kept as given.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.i(product)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(sharedTransitionScope)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(animatedVisibilityScope)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.i(onProductSizeSelected)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.i(onSelectButtonClicked)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(onFaqClicked)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(onBackPressed)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(onRaldaVoItemsClicked)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(onCrossSellItemClicked)) 67108864 else 33554432)
    }
    // The second argument is false only when bit 0 is clear and every slot holds its low-weight
    // bit. With changed = 0 and all nine checks false, dirty is
    // 2+16+128+1024+8192+65536+524288+4194304+33554432 = 38347922. The self-call passes changed or
    // 1, which makes the masked value odd and the comparison true.
    if (composerImpl.T(dirty and 1, (0x2492493 and dirty) != 38347922)) {
        // The index holder is rebuilt whenever composerImpl.g(selectedSizeId) returns true, so a
        // new preselected id discards the index chosen so far; otherwise the value from Q is
        // reused.
        val idChanged = composerImpl.g(selectedSizeId)
        var selectedIndexState = composerImpl.Q()
        val empty = k_2.a
        if (idChanged || selectedIndexState === empty) {
            // Start at the size matching the preselected id, falling back to the first size
            val initialIndex = if (selectedSizeId != null) {
                // Example: with size ids a, b and c, id c gives 2; an unknown id gives -1, takeIf
                // turns it into null, and the elvis turns that into 0.
                product.sizes.indexOfFirst { it.id == selectedSizeId }.takeIf { it >= 0 } ?: 0
            } else {
                0
            }
            selectedIndexState = e1_2(initialIndex)
            composerImpl.n0(selectedIndexState)
        }
        val selectedSizeIndex = selectedIndexState as w0_2
        val listState = g0_2.a(0, composerImpl, 3)
        val selectedIndex = selectedSizeIndex.h()
        val effectChanged = composerImpl.g(listState) or composerImpl.g(selectedSizeIndex)
        var effect = composerImpl.Q()
        // The effect is rebuilt when g returns true for listState or for the index holder; it is
        // then passed to q_2.f with the index just read.
        if (effectChanged || effect === empty) {
            effect = SelectedSizeEffect(listState, selectedSizeIndex, null, 21)
            composerImpl.n0(effect)
        }
        q_2.f(effect as hy.m_2, selectedIndex, composerImpl)
        // The key is built from product.id, for example container + 42 for id 42, so each
        // product's container gets its own key.
        val containerModifier = h2_2.e(
            sharedTransitionScope,
            b0.q_2.g(j0.z1_2.d(i2.p_2.a, 1.0f), p2.t_2.f, a0_2.b),
            h2_2.d("container + " + product.id, composerImpl),
            animatedVisibilityScope,
            ProductTransitions.enter,
            ProductTransitions.exit,
            ProductTransitions.boundsTransform,
        )
        // Product and both scopes are rechecked directly, and each callback is tested through its
        // slot. For example, 0x380000 and dirty equal to 1048576 means the onBackPressed slot
        // holds 4, so its check returned true. Any true term rebuilds the builder. A new input
        // that the builder reads must be added here, or a stale builder stays in use.
        val contentChanged = composerImpl.g(sharedTransitionScope) or composerImpl.i(product) or
            composerImpl.i(animatedVisibilityScope) or ((0x380000 and dirty) == 1048576) or
            ((0x70000 and dirty) == 131072) or composerImpl.g(listState) or composerImpl.g(selectedSizeIndex) or
            ((dirty and 0x1c00) == 2048) or ((0xe000 and dirty) == 16384) or
            ((0x1c00000 and dirty) == 8388608) or ((0xe000000 and dirty) == 67108864)
        var listContent = composerImpl.Q()
        if (contentChanged || listContent === empty) {
            val builder = ProductSelectionListBuilder(
                product,
                sharedTransitionScope,
                animatedVisibilityScope,
                onBackPressed,
                onFaqClicked,
                listState,
                selectedSizeIndex,
                onProductSizeSelected,
                onSelectButtonClicked,
                onRaldaVoItemsClicked,
                onCrossSellItemClicked,
            )
            composerImpl.n0(builder)
            listContent = builder
        }
        qc.c_2.b(
            containerModifier, null, null, false, null, null, null, false, null,
            listContent as (l0.v_2) -> Unit, composerImpl, 0, 510
        )
    } else {
        composerImpl.W()
    }
    // The registered lambda re-enters with the same arguments and changed or 1.
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = { nextComposer: l_2, _: Int ->
            ProductSelectionScreen(
                product,
                sharedTransitionScope,
                animatedVisibilityScope,
                onProductSizeSelected,
                onSelectButtonClicked,
                onFaqClicked,
                onBackPressed,
                onRaldaVoItemsClicked,
                onCrossSellItemClicked,
                nextComposer,
                changed or 1,
            )
        }
    }
}

fun RaldaVoSection(
    modifier: s,
    shortName: String,
    productSizeName: String,
    items: ArrayList<*>,
    savings: Long,
    onRaldaVoItemsClicked: hy.a_2,
    composer: l_2,
    changed: Int,
) {
    val composerImpl = composer as p_2
    composerImpl.e0(1066060405)
    // Every slot is taken from a composer check, with no regard for caller bits: modifier 4/2,
    // shortName 32/16, productSizeName 256/128, items 2048/1024, savings 16384/8192 and the
    // callback 131072/65536.
    val dirty = changed or (if (composerImpl.g(modifier)) 4 else 2) or (if (composerImpl.g(shortName)) 32 else 16) or
        (if (composerImpl.g(productSizeName)) 256 else 128) or (if (composerImpl.i(items)) 2048 else 1024) or
        (if (composerImpl.f(savings)) 16384 else 8192) or
        (if (composerImpl.i(onRaldaVoItemsClicked)) 131072 else 65536)
    // 74898 is 2+16+128+1024+8192+65536, so the second argument is false only when bit 0 is clear
    // and all six checks were false.
    if (composerImpl.T(dirty and 1, (0x12493 and dirty) != 74898)) {
        val spacing = 16f
        val columnModifier = j0.c_2.F(modifier, 0.0f, spacing, 0.0f, 32f, 5)
        val measurePolicy = j0.u_2.a(j0.h_2.c, i2.d_2.G, composerImpl, 0)
        val compoundKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.m()
        val materializedModifier = i2.a_2.c(columnModifier, composerImpl)
        val nodeFactory = j3.g_2.b
        // The title, description and row below are emitted after g0, the S branch and the J, z and
        // F calls, and before q(true); new children belong in that span.
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.q0()
        }
        q_2.J(j3.g_2.f, measurePolicy, composerImpl)
        q_2.J(j3.g_2.e, localMap, composerImpl)
        q_2.z(composerImpl, compoundKeyHash, j3.g_2.g)
        q_2.F(composerImpl, j3.g_2.h)
        q_2.J(j3.g_2.d, materializedModifier, composerImpl)
        val modifierCompanion = i2.p_2.a
        val titleModifier = j0.c_2.F(modifierCompanion, spacing, 0.0f, 0.0f, 0.0f, 14)
        // The title resource is formatted with shortName, and the description resource with
        // productSizeName.
        val title = com.bumptech.glide.e_2.O(R.string.quantity_discount_title, arrayOf<Any>(shortName), composerImpl)
        val titleFontSize = bc.a_2.A(22)
        val titleFontFamily = o7.h_2.c(f30.c_2.d(R.font.inter))
        val titleWeight = y3.r_2.A
        val titleColor = a0_2.d(4281287766L)
        h6_2.b(
            title, titleModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            x0_2(titleColor, titleFontSize, titleWeight, titleFontFamily, 0L, 0, 0, 0L, 16777176),
            composerImpl, 48, 0, 131068
        )
        val descriptionModifier = j0.c_2.F(modifierCompanion, spacing, 8f, spacing, 0.0f, 8)
        val description = com.bumptech.glide.e_2.O(
            R.string.quantity_discount_description,
            arrayOf<Any>(productSizeName),
            composerImpl
        )
        val descriptionFontSize = bc.a_2.A(13)
        val descriptionFontFamily = o7.h_2.c(f30.c_2.d(R.font.inter))
        val descriptionColor = a0_2.d(4285365384L)
        h6_2.b(
            description, descriptionModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            x0_2(descriptionColor, descriptionFontSize, null, descriptionFontFamily, 0L, 0, 0, 0L, 16777180),
            composerImpl, 48, 0, 131068
        )
        val rowModifier = j0.c_2.F(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13)
        val contentPadding = j0.c_2.f(spacing, 0.0f, spacing, 0.0f, 10)
        val arrangement = j0.h_2.g(spacing)
        // Only items, savings and the callback feed DiscountItemsRow. Savings counts as changed
        // when its slot equals 16384, and the callback when its slot equals 131072, so a change to
        // the modifier or to the texts never rebuilds the row.
        val rowChanged = composerImpl.i(items) or ((0xe000 and dirty) == 16384) or ((dirty and 0x70000) == 131072)
        var rowContent = composerImpl.Q()
        if (rowChanged || rowContent === k_2.a) {
            rowContent = DiscountItemsRow(items, savings, onRaldaVoItemsClicked)
            composerImpl.n0(rowContent)
        }
        qc.c_2.c(
            rowModifier, null, contentPadding, arrangement, null, null, false, null,
            rowContent as (l0.v_2) -> Unit, composerImpl, 24966, 490
        )
        composerImpl.q(true)
    } else {
        composerImpl.W()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = { nextComposer: l_2, _: Int ->
            RaldaVoSection(
                modifier,
                shortName,
                productSizeName,
                items,
                savings,
                onRaldaVoItemsClicked,
                nextComposer,
                changed or 1,
            )
        }
    }
}

fun RaldaVoItem(
    modifier: s,
    title: String,
    formattedPrice: String,
    savings: Long,
    onClicked: hy.a_2,
    composer: l_2,
    changed: Int,
) {
    val composerImpl = composer as p_2
    composerImpl.e0(-1563867166)
    // or 6 fills the modifier slot outright, so modifier takes no part in any check; title,
    // formattedPrice, savings and onClicked fill the next four slots.
    val dirty = changed or 6 or (if (composerImpl.g(title)) 32 else 16) or
        (if (composerImpl.g(formattedPrice)) 256 else 128) or (if (composerImpl.f(savings)) 2048 else 1024) or
        (if (composerImpl.i(onClicked)) 16384 else 8192)
    val restartModifier: s
    // 9362 is 2+16+128+1024+8192; because or 6 always sets bit 1, the result is false only when
    // bit 0 is clear and all four checks returned false.
    if (composerImpl.T(dirty and 1, (dirty and 0x2493) != 9362)) {
        val border = 4f
        val gradientColors = arrayOf(p2.t_2(a0_2.d(4294957461L)), p2.t_2(a0_2.d(4294944000L)))
        val brush = pg.b_2.e(android.support.v4.media.session.a_2.z(gradientColors))
        val shape = r0.g_2.a(10)
        val modifierCompanion = i2.p_2.a
        // The chain starts from i2.p_2.a, not from the modifier parameter. It applies b0.q_2.i
        // with width border, the two-colour brush and shape, attaches onClicked through b0.q_2.n,
        // and ends with j0.c_2.B of the same width.
        val columnModifier = j0.c_2.J(
            j0.c_2.B(b0.q_2.n(b0.q_2.i(modifierCompanion, border, brush, shape), false, null, onClicked, 15), border),
            j0.c1_2.Max
        )
        val measurePolicy = j0.u_2.a(j0.h_2.c, i2.d_2.G, composerImpl, 0)
        val compoundKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.m()
        val materializedModifier = i2.a_2.c(columnModifier, composerImpl)
        val nodeFactory = j3.g_2.b
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.q0()
        }
        q_2.J(j3.g_2.f, measurePolicy, composerImpl)
        q_2.J(j3.g_2.e, localMap, composerImpl)
        q_2.z(composerImpl, compoundKeyHash, j3.g_2.g)
        q_2.F(composerImpl, j3.g_2.h)
        q_2.J(j3.g_2.d, materializedModifier, composerImpl)
        val fullWidth = j0.z1_2.f(modifierCompanion, 1.0f)
        val textPadding = 8f
        val titleModifier = j0.c_2.F(fullWidth, textPadding, textPadding, textPadding, 0.0f, 8)
        val titleFontSize = bc.a_2.A(16)
        val titleFontFamily = o7.h_2.c(f30.c_2.d(R.font.inter))
        val fontWeight = y3.r_2.A
        val titleColor = a0_2.d(4281287766L)
        val titleStyle = x0_2(titleColor, titleFontSize, fontWeight, titleFontFamily, 0L, 0, 0, 0L, 16777176)
        val titleAlign = f4.k_2(3)
        // Shifting by 3 moves title from bits 4-6 to bits 1-3, the first slot of h6_2.b. Shifting
        // savings from bits 10-12 to bits 7-9, which 0x380 selects, places it in the third slot of
        // p1.r3_2.f.
        val shiftedDirty = dirty shr 3
        // On this path the restart lambda gets i2.p_2.a; on the else path it gets the incoming
        // modifier.
        restartModifier = modifierCompanion
        h6_2.b(
            title, titleModifier, 0L, 0L, null, null, 0L, null, titleAlign, 0L, 0, false, 0, 0, titleStyle,
            composerImpl, (shiftedDirty and 0xe) or 0x30, 0, 130044
        )
        p1.r3_2.f(
            j0.c_2.D(restartModifier, border, 0.0f, 2), 1.0f, savings, composerImpl,
            (shiftedDirty and 0x380) or 0x36, 0
        )
        val priceModifier = j0.c_2.F(j0.z1_2.f(restartModifier, 1.0f), textPadding, border, textPadding, 0.0f, 8)
        val priceFontSize = bc.a_2.A(16)
        val priceFontFamily = o7.h_2.c(f30.c_2.d(R.font.inter))
        val priceColor = a0_2.d(4281287766L)
        val priceStyle = x0_2(priceColor, priceFontSize, fontWeight, priceFontFamily, 0L, 0, 0, 0L, 16777176)
        h6_2.b(
            formattedPrice, priceModifier, 0L, 0L, null, null, 0L, null, f4.k_2(3), 0L, 0, false, 0, 0, priceStyle,
            composerImpl, ((dirty shr 6) and 0xe) or 0x30, 0, 130044
        )
        val perPrintModifier = j0.c_2.F(j0.z1_2.f(restartModifier, 1.0f), textPadding, 0.0f, textPadding, border, 2)
        val perPrint = com.bumptech.glide.e_2.P(composerImpl, R.string.quantity_discount_item_per_print)
        val perPrintFontSize = bc.a_2.A(13)
        val perPrintFontFamily = o7.h_2.c(f30.c_2.d(R.font.inter))
        val perPrintColor = a0_2.d(4285365384L)
        val perPrintStyle = x0_2(perPrintColor, perPrintFontSize, null, perPrintFontFamily, 0L, 0, 0, 0L, 16777180)
        h6_2.b(
            perPrint, perPrintModifier, 0L, 0L, null, null, 0L, null, f4.k_2(3), 0L, 0, false, 0, 0, perPrintStyle,
            composerImpl, 48, 0, 130044
        )
        composerImpl.q(true)
    } else {
        composerImpl.W()
        restartModifier = modifier
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = { nextComposer: l_2, _: Int ->
            RaldaVoItem(restartModifier, title, formattedPrice, savings, onClicked, nextComposer, changed or 1)
        }
    }
}

/**
 * composer sits between modifier and iconRes. The dirty slots are ordered modifier, iconRes, text,
 * which differs from the declaration order.
 */
fun InfoMessage(
    text: String,
    modifier: s,
    composer: l_2,
    iconRes: Int,
    changed: Int,
) {
    val composerImpl = composer as p_2
    composerImpl.e0(181652536)
    val dirty = changed or (if (composerImpl.g(modifier)) 4 else 2) or (if (composerImpl.e(iconRes)) 32 else 16) or
        (if (composerImpl.g(text)) 256 else 128)
    // 146 is 2+16+128, so the second argument is false only when bit 0 is clear and all three
    // checks were false.
    if (composerImpl.T(dirty and 1, (dirty and 0x93) != 146)) {
        val measurePolicy = j0.u1_2.a(j0.h_2.g(12f), i2.d_2.D, composerImpl, 6)
        val compoundKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.m()
        val materializedModifier = i2.a_2.c(modifier, composerImpl)
        val nodeFactory = j3.g_2.b
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.q0()
        }
        q_2.J(j3.g_2.f, measurePolicy, composerImpl)
        q_2.J(j3.g_2.e, localMap, composerImpl)
        q_2.z(composerImpl, compoundKeyHash, j3.g_2.g)
        q_2.F(composerImpl, j3.g_2.h)
        q_2.J(j3.g_2.d, materializedModifier, composerImpl)
        val iconModifier = j0.z1_2.p(j0.c_2.F(i2.p_2.a, 0.0f, 3f, 0.0f, 0.0f, 13), 16f)
        // dirty shr 3 puts the iconRes slot into bits 1-3 for com.bumptech.glide.c_2.D; the text
        // below gets its slot the same way through dirty shr 6.
        b0.q_2.c(
            com.bumptech.glide.c_2.D(iconRes, composerImpl, (dirty shr 3) and 0xe), null, iconModifier, null, null,
            0.0f, null, composerImpl, u2.c_2.`$stable` or 0x1b0, 120
        )
        val fontSize = bc.a_2.A(16)
        val fontFamily = o7.h_2.c(f30.c_2.d(R.font.inter))
        val textColor = a0_2.d(4281287766L)
        h6_2.b(
            text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            x0_2(textColor, fontSize, null, fontFamily, 0L, 0, 0, 0L, 16777180),
            composerImpl, (dirty shr 6) and 0xe, 0, 131070
        )
        composerImpl.q(true)
    } else {
        composerImpl.W()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = { nextComposer: l_2, _: Int ->
            InfoMessage(text, modifier, nextComposer, iconRes, changed or 1)
        }
    }
}
