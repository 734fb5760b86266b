package c3

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.nestedScroll

/**
 * ui's nested scroll under the decompiled callers' names:
 * - a_2 = NestedScrollConnection (`pageNestedScrollConnection: c3.a_2`).
 * - g_2.a(modifier, connection, dispatcher) = Modifier.nestedScroll(connection, dispatcher).
 */
typealias a_2 = NestedScrollConnection

object g_2 {
    @JvmStatic
    fun a(modifier: Modifier, connection: NestedScrollConnection, dispatcher: NestedScrollDispatcher?): Modifier =
        modifier.nestedScroll(connection, dispatcher)
}
