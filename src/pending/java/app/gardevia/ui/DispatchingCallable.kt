/*
 * Runs one of many unrelated actions on a single target, picked by type, and returns its result or
 * Unit. Each branch casts target to the type it needs, so a type paired with the wrong target
 * throws at the cast. Branch 5 collects file-system roots from a class loader, branch 12 sends a
 * RemoteAction's pending intent, and the default branch writes a Long onto the target.
 */
package app.gardevia.ui

import app.dispatch.d1_2
import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.app.usage.UsageStatsManager
import android.os.Build
import android.util.Log
import androidx.lifecycle.f1_2
import app.colorselection.ColorSelectionBottomSheetDialogFragment
import app.design3.AlignmentBottomSheetFragment
import app.colorselection.PalettesSuccess
import deviceid.DeviceIdProvider
import com.google.android.gms.internal.measurement.b4_2
import com.stripe.android.analytics.SessionSavedStateHandler
import u1.e1_2
import java.io.File
import java.net.URI
import java.util.Collections
import java.util.concurrent.Callable
import z.x0_2

class DispatchingCallable(
	private val target: Any?,
	private val type: Int, // selects the action run against target
) : () -> Any? {

	override fun invoke(): Any? {

		when (type) {
			// The && short-circuits: c.value is read and cast to Boolean only when b1() is true.
			0 -> return (target as z.j0_2).b1() && (target.c.value as Boolean)
			1 -> {
				(target as ColorSelectionBottomSheetDialogFragment).onAction()
				return Unit
			}
			2 -> {
				(target as AlignmentBottomSheetFragment).onAction()
				return Unit
			}
			3 -> return (target as PalettesSuccess).palettes.size
			4 -> return SessionSavedStateHandler.a(target as f1_2)

			5 -> {
				target as v20.h_2

				val classLoader = target.c
				val systemFileSystem = target.d

				// Directories on the class path become roots of the system file system
				val standardResources =
					Collections.list(classLoader.getResources(""))
						.mapNotNull { resourceUrl ->
							if (resourceUrl.protocol == "file") {
								// Only file: URLs are kept, each as the system file system paired
								// with the directory's path; other URLs become null and drop out.
								return@mapNotNull systemFileSystem to
										zi.b_2.f(File(resourceUrl.toURI()).toString(), false)
							}
							null
						}

				// Jars are found through their manifests and opened as zip roots
				val manifestResources =
					Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
						.mapNotNull { resourceUrl ->
							val resourcePath = resourceUrl.toString()
							val jarPathEndIndex = resourcePath.indexOf("!")
							// Example: jar:file:/a/b.jar!/META-INF/MANIFEST.MF passes both checks,
							// substring(4, index of !) gives file:/a/b.jar, and the File from that
							// URI gives /a/b.jar.
							if (resourcePath.indexOf("jar:file:") == 0 && jarPathEndIndex != -1) {
								// drop the "jar:" prefix and everything from "!" on
								val jarPath = zi.b_2.f(
									File(URI.create(resourcePath.substring(4, jarPathEndIndex))).toString(),
									false
								)

								return@mapNotNull v20.b_2.d(jarPath, systemFileSystem, u3.i0_2(15)) to
										v20.h_2.z
							}
							null
						}

				// Jar roots come first in the returned list, then class-path directories.
				return manifestResources + standardResources

			}

			6 -> {
				target as l8.s
				return target.a.e.value as p8.f_2
			}

			7 -> return (target as e1_2).h()

			8 -> {
				target as w10.d_2
				val descriptor = b4_2.O(
					"kotlinx.serialization.Polymorphic",
					y10.c_2.f,
					arrayOf<y10.g_2>(),
					sn.g_2(target, 21)
				)
				return y10.b_2(descriptor, target.a_3)
			}

			9 -> return p7.c_2(target as wa.a_2, 1)
			10 -> return (target as z0.d_2).Z()
			11 -> {
				(target as v0.g_2).close()
				return Unit
			}
			12 -> {
				target as RemoteAction
				val intent = target.actionIntent
				// From Android 14 on, the send carries an options bundle. On every version a
				// cancelled intent is logged instead of thrown.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
					try {
						intent.send(ha.u_2.e(ActivityOptions.makeBasic()).toBundle())
					} catch (e: PendingIntent.CanceledException) {
						Log.e("TextClassification", "error sending pendingIntent: $intent error: $e")
					}
				} else {
					try {
						intent.send()
					} catch (e: PendingIntent.CanceledException) {
						Log.e("TextClassification", "error sending pendingIntent: $intent error: $e")
					}
				}
				return Unit
			}

			13 -> {
				(target as xo.m_2?)?.a(xo.f_2.b)
				return Unit
			}
			14 -> return com.stripe.android.core.reactnative.a(target as j.h_2)
			15 -> {
				target as y0.j_2
				// target.H picks between a value built from target and the fixed v0.c_2.b.
				return if (target.H)
					y0.h_2.b(target)
				else
					v0.c_2.b
			}
			16 -> {
				target as y10.h_2
				return d1_2.g(target, target.k)
			}
			// Any exception from call() reaches the caller of invoke.
			17 -> return (target as Callable<*>).call()
			// run() returns Unit, which becomes the result.
			18 -> return (target as Runnable).run()
			19 -> return (target as DeviceIdProvider).context.getSystemService("usagestats") as UsageStatsManager
			20 -> return z.d_2.n((target as i10.b0_2).coroutineContext)

			else -> {
				target as x0_2
				val source = target.z_3
				// With no source, A becomes 0; otherwise l.value may be any Number and is
				// narrowed, so 2.9 would be stored as 2.
				target.A = if (source != null) (source.l.value as Number).toLong() else 0L
				return Unit
			}
		}

	}

}
