/*
 * Adapts one incoming value into what the wrapped function b expects and forwards it, with the
 * integer a, fixed at construction, choosing the adaptation. Most modes cast the input, wrap it in
 * an event object (search, feedback, catalog, cart, filter, cropper or gallery actions) and call
 * b, returning Unit. A few modes instead hand b to a helper, return b's own result, or build a
 * sectioned gallery layout in a given order. A cast fails if the input does not match the mode's
 * expected type, and any a outside 0 to 28 falls through to the saturation branch.
 */
package com.stripe.android.paymentelement.embedded

import ad.j_2
import albums.AlbumAction
import albums.AlbumClicked
import albums.CameraClicked
import android.view.View
import camera.OpenCameraAction
import cart2.ChangeQuantity
import catalog.ProductGroupSelected
import catalog.ProductSelected
import app.catalog2.ShowRaldaVo
import app.checkout4.OpenLink
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.features.gallery.screens.GalleryAction
import com.quarera.pelredor.features.gardevia.GardeViaEvent
import com.stripe.android.core.strings.ResolvableString
import com.stripe.android.payments.paymentlauncher.InternalPaymentResult
import com.stripe.android.payments.paymentlauncher.PaymentLauncherUtilsKt
import com.stripe.android.ui.core.cardscan.DefaultPaymentCardRecognitionClient
import editor.EditorEvent
import app.cropper.UpdateBrightness
import app.cropper.UpdateContrast
import app.cropper.UpdateSaturation
import feedback.OnEmailChanged
import feedback.OnTextChanged
import filters.FilterType
import g2.g_2
import g2.n
import galleryfooter.FooterContent
import galleryhome.GalleryComposables
import galleryhome.GalleryItems
import griditems.ItemContentProvider
import griditems.ItemKeyProvider
import gridkeys.SectionKey
import h1.q1_2
import h1.r1_2
import pelredor.lambdas.h_2
import memories.Memory
import n2.d0_2
import n2.e0_2
import search.QueryChanged
import search.QuerySubmitted
import selection.ItemSelected
import selection.SelectionEvent
import y.s
import y.v2_2
import y.z_2

/**
 * Wraps [b] and adapts each incoming value to what it expects; [a] selects the adapter.
 */
class a_2(
    @JvmField val b: Function1<Any?, Any?>,
    @JvmField val a: Int,
) : Function1<Any?, Any?> {
    /**
     * Event-forwarding modes return Unit after calling b; modes 0–3, 9, 10 and 13 return a value
     * produced from b or its helper instead.
     */
    override fun invoke(input: Any?): Any? {
        return when (a) {
            // Modes 0 to 3 pass both b and the typed input to a helper and return whatever that
            // helper returns.
            0 -> EmbeddedFormHelperFactory.c(b, input as Boolean)
            1 -> EmbeddedFormHelperFactory.b(b, input as ResolvableString)
            2 -> PaymentLauncherUtilsKt.b(b, input as InternalPaymentResult)
            3 -> DefaultPaymentCardRecognitionClient.b(b, input as j_2)
            4 -> {
                b.invoke(input as Float)
                Unit
            }
            5 -> {
                b.invoke(QueryChanged(input as String))
                Unit
            }
            6 -> {
                b.invoke(QuerySubmitted(input as String))
                Unit
            }
            7 -> {
                // The input must be both a d0_2 and an e0_2; only the value from its b() reaches
                // the callback.
                b.invoke(((input as d0_2) as e0_2).b())
                Unit
            }
            8 -> {
                val scope = input as h_2
                // Sections are emitted in call order: header, memories title, memory items, albums
                // title, album items, footer. Each section uses a distinct SectionKey from 2 to 5,
                // and every item list and the footer receives b.
                h_2.s(scope, SectionKey(2), GalleryComposables.header, 5)
                h_2.s(scope, SectionKey(3), GalleryComposables.memoriesTitle, 5)
                val memories = GalleryItems.memories
                val memoryCount = memories.size
                val memoryKey = ItemKeyProvider(7, memories)
                val memoryContent = ItemContentProvider(b, memories, 3)
                // The item count comes from the list size read just above, so two memories produce
                // two items, keyed by ItemKeyProvider and built by ItemContentProvider.
                scope.t(memoryCount, null, memoryKey, c2.h_2(memoryContent, -1117249557, true))
                h_2.s(scope, SectionKey(4), GalleryComposables.albumsTitle, 5)
                val albums = GalleryItems.albums
                val albumCount = albums.size
                val albumKey = ItemKeyProvider(8, albums)
                val albumContent = ItemContentProvider(b, albums, 2)
                scope.t(albumCount, null, albumKey, c2.h_2(albumContent, -1117249557, true))
                val footerKey = SectionKey(5)
                val footer = FooterContent(b, 1)
                h_2.s(scope, footerKey, c2.h_2(footer, 464767915, true), 5)
                Unit
            }
            9 -> {
                // Mode 9 returns b's result as a g_2 after folding its g() into the shared n.d.
                // The lock on n.c keeps that read-modify-write from losing a concurrent update.
                val snapshot = b.invoke(input as g2.l_2) as g_2
                synchronized(n.c) {
                    n.d = n.d.e(snapshot.g())
                }
                snapshot
            }
            // Mode 10 does not call b; it returns a new q1_2 that holds the input and b.
            10 -> q1_2(input as r1_2, b)
            11 -> {
                b.invoke(OpenLink(input as String))
                Unit
            }
            12 -> {
                // The view must carry a tag under binding_reference; a missing tag makes the cast
                // to r7.a_2 throw.
                val tag = (input as View).getTag(R.id.binding_reference)
                b.invoke(tag as r7.a_2)
                Unit
            }
            13 -> {
                val scope = (input as s) as z_2
                val destination = (scope.e() as j6.l_2).b as l6.h_2
                j6.x_2.z
                // Walks the destination's hierarchy; nothing is taken from it.
                for (parent in a8.b0_2.w(destination)) {
                }
                // The result is b applied to the scope and cast to v2_2, or null if b is null.
                val transition = b as Function1<Any?, Any?>?
                if (transition != null) transition.invoke(scope) as v2_2 else null
            }
            14 -> {
                b.invoke(ItemSelected(input as String))
                Unit
            }
            15 -> {
                b.invoke(input as SelectionEvent)
                Unit
            }
            16 -> {
                b.invoke(OnEmailChanged(input as String))
                Unit
            }
            17 -> {
                b.invoke(OnTextChanged(input as String))
                Unit
            }
            18 -> {
                b.invoke(ProductSelected(input as String))
                Unit
            }
            19 -> {
                b.invoke(ProductGroupSelected(input as String))
                Unit
            }
            20 -> {
                b.invoke(ShowRaldaVo(input as String))
                Unit
            }
            21 -> {
                val memory = input as Memory
                // Memory details take the title first and the id second, the reverse of the album
                // details order below.
                b.invoke(GalleryAction.OpenMemoryDetails(memory.title, memory.id))
                Unit
            }
            22 -> {
                val action = input as OpenCameraAction
                // Only the OpenCameraAction object is accepted; any other value throws
                // NoWhenBranchMatchedException.
                if (action != OpenCameraAction) {
                    throw NoWhenBranchMatchedException()
                }
                b.invoke(GalleryAction.OpenCamera)
                Unit
            }
            23 -> {
                val action = input as AlbumAction
                // An AlbumClicked opens album details with its id then title, and CameraClicked
                // yields the same OpenCamera action as mode 22.
                if (action is AlbumClicked) {
                    b.invoke(GalleryAction.OpenAlbumDetails(action.id, action.title))
                } else {
                    if (action != CameraClicked) {
                        throw NoWhenBranchMatchedException()
                    }
                    b.invoke(GalleryAction.OpenCamera)
                }
                Unit
            }
            24 -> {
                b.invoke(input as EditorEvent)
                Unit
            }
            25 -> {
                // The integer input is forwarded as is inside ChangeQuantity.
                b.invoke(ChangeQuantity(input as Int))
                Unit
            }
            26 -> {
                b.invoke(GardeViaEvent.SelectFilter(input as FilterType))
                Unit
            }
            27 -> {
                // Modes 27, 28 and the fallback all expect a Float and differ only in which
                // adjustment event wraps it.
                b.invoke(UpdateBrightness(input as Float))
                Unit
            }
            28 -> {
                b.invoke(UpdateContrast(input as Float))
                Unit
            }
            else -> {
                // Reached for every mode not matched above, including negative values and anything
                // above 28.
                b.invoke(UpdateSaturation(input as Float))
                Unit
            }
        }
    }
}
