package m4

import androidx.compose.ui.window.DialogProperties

/**
 * ui's DialogProperties under the decompiled callers' name: u_2(usePlatformDefaultWidth) =
 * DialogProperties(usePlatformDefaultWidth = ..): `py.c_2.a(onDismiss, u_2(false), content, ..)`, the full-width
 * image preview dialog.
 */
typealias u_2 = DialogProperties

fun u_2(usePlatformDefaultWidth: Boolean): DialogProperties = DialogProperties(usePlatformDefaultWidth = usePlatformDefaultWidth)
