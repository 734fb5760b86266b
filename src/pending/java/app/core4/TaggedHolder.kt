/*
 * Holds one untyped value and reads it as whatever each interface method expects. That value can
 * be a scroll view, a coordinator layout or bottom sheet, a CountDownLatch, a ReentrantLock, a
 * settings file or an EnumMap of sources per key. The secondary constructors pick a kind and build
 * the value, some through companion helpers. Only the inset handler, toString and those helpers
 * branch on kind. Every other method casts value straight to its own type, so a caller must only
 * invoke methods that match what the holder was built with.
 */
package app.core4

import android.content.Context
import android.os.Parcel
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.util.a1_2
import java.io.File
import java.io.FileInputStream
import java.util.EnumMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.locks.ReentrantLock
import org.json.JSONObject
import vc.g1_2
import vc.s1_2
import vc.z0_2

class TaggedHolder(
    @JvmField var value: Any?,
    @JvmField val kind: Int,
) : p.h_2, l5.t_2, l5.i_2, m5.p_2, z.q_2, zc.c_2, zc.e_2, zc.f_2, jr.a_2, r00.m_2, zw.f_2, ub.k_2, z3.p_2 {

    /**
     * Starts with a null value, so any method that casts value to a non-null type throws until
     * value is assigned.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)

    /**
     * Stores owner itself as the value, tagged with kind 14.
     */
    constructor(owner: sb.m_2, callback: ub.h_2) : this(owner, 14)

    // Dispatches to the primary constructor with the initial value appropriate for [kind].
    constructor(kind: Int) : this(initialValue(kind), kind)

    /**
     * For kind 20 the stored value is the application context; any other kind gets the provider
     * chain built by contextValue.
     */
    constructor(context: Context, kind: Int) : this(contextValue(context, kind), kind)

    constructor(source: cc.a_2) : this(source.also { vb.y_2.h(it) }, 7)

    /**
     * Stores a fresh copy, so later puts through putCode or putSource never reach the caller's
     * map.
     */
    constructor(map: EnumMap<*, *>) : this(copyOf(map), 17)

    /**
     * Points value at the settings JSON file inside the directory held by fileStore.d;
     * readCachedSettings later opens it.
     */
    constructor(fileStore: pf.c_2) : this(File(fileStore.d as File, "com.crashlytics.settings.json"), 9)

    override suspend fun t(text: String): Any? {
        val result = ((value as vr.z_2).k as gj.c_2).a(text);
        return gk.b_2.a(result as gk.m_2);
    }

    /**
     * Counts '#' characters while walking the transformed text and returns the position just after
     * the offset-th '#'. For "a#b#" and offset 2, the second '#' is at index 3, so the result is
     * 4. If there are too few '#', the fallback is (length + 1) - count + offset; for "a#" and
     * offset 3 that gives 3 - 1 + 3 = 5. A null pattern returns offset unchanged.
     */
    override fun originalToTransformed(offset: Int): Int {
        return (value as zm.k_2).c.c?.let { transformed ->
            var transformedOffset = 0;
            if (offset != 0) {
                var newOffset = -1;
                var originalOffset = 0;
                for (index in transformed.indices) {
                    val character = transformed[index];
                    originalOffset++;
                    if (character == '#') {
                        if (++transformedOffset == offset) {
                            newOffset = originalOffset;
                        }
                    }
                }
                if (newOffset == -1) {
                    (transformed.length + 1) - transformedOffset + offset
                } else {
                    newOffset
                }
            } else {
                0
            }
        } ?: offset;
    };

    /**
     * Strips '#' from the first offset characters and subtracts the remaining length from offset.
     * For "a#b#" and offset 3, the prefix "a#b" becomes "ab", so the result is 3 - 2 = 1.
     */
    override fun transformedToOriginal(offset: Int): Int {
        return (value as zm.k_2).c.c?.let { transformed ->
            if (offset != 0) {
                val substring = transformed.substring(0, minOf(offset, transformed.length));
                val builder = StringBuilder();
                var index = 0;
                while (index < substring.length) {
                    val character = substring[index];
                    if (character != '#') {
                        builder.append(character);
                    }
                    index++;
                }
                // An offset past the end of the text counts one extra character.
                val length = if (offset > transformed.length) {
                    builder.toString().length + 1;
                } else {
                    builder.toString().length;
                }
                offset - length
            } else {
                0;
            }
        } ?: offset;
    };

    /**
     * A zero velocity is rejected without touching the scroller. Otherwise any running animation
     * is aborted first, then the fling uses the velocity truncated to an int.
     */
    override fun a(velocityY: Float): Boolean {
        return if (velocityY == 0.0f) {
            false;
        } else {
            g();
            (value as NestedScrollView).k(velocityY.toInt());
            true;
        }
    };

    override fun C(v: View, insets: l5.y1_2): l5.y1_2 {
        when (kind) {
            3 -> {
                // Removes the previously installed callback before creating one for the new
                // insets, so the sheet behavior never keeps a stale callback. The contains check
                // below also prevents adding the same callback twice.
                val bottomSheet = value as nd.e_2;
                val previousCallback = bottomSheet.H;
                if (previousCallback != null) {
                    bottomSheet.A.Y.remove(previousCallback);
                }
                val bottomSheetCallback = nd.d_2(bottomSheet.D, insets);
                bottomSheet.H = bottomSheetCallback;
                bottomSheetCallback.e(bottomSheet.getWindow());
                val sheetBehavior: BottomSheetBehavior<*> = bottomSheet.A;
                val currentCallback = bottomSheet.H;
                val callbacks = sheetBehavior.Y;
                if (!callbacks.contains(currentCallback)) {
                    callbacks.add(currentCallback);
                }
                return insets;
            }
            else -> {
                val behavior = insets.a;
                val layout = value as CoordinatorLayout;
                var applied = insets;
                // Identical insets return unchanged, with no redraw flag change and no relayout.
                if (layout.H != insets) {
                    layout.H = insets;
                    val isDrawBehindStatusBar = insets.d() > 0;
                    layout.I = isDrawBehindStatusBar;
                    // Drawing stays enabled while layout.I is set or the layout has a background.
                    layout.setWillNotDraw(!isDrawBehindStatusBar && layout.getBackground() == null);
                    // Children receive insets only when behavior.o() is false. Each child's
                    // behavior gets the insets returned by the previous child, and the loop stops
                    // once the returned insets report o() as true.
                    if (!behavior.o()) {
                        val childCount = layout.getChildCount();
                        for (index in 0 until childCount) {
                            val view = layout.getChildAt(index);
                            val childBehavior = (view.getLayoutParams() as v4.d_2).a;
                            if (view.getFitsSystemWindows() && childBehavior != null) {
                                applied = childBehavior.onApplyWindowInsets(layout, view, applied);
                                if (applied.a.o()) {
                                    break;
                                }
                            }
                        }
                    }
                    layout.requestLayout();
                }
                return applied;
            }
        }
    };

    override fun m(root: p.j_2, item: MenuItem): Boolean {
        return false;
    };

    /**
     * Reads the current item from v but moves provider.y's pager, and only while that pager's L
     * flag is set. The method reports true either way.
     */
    override fun e(v: View): Boolean {
        val item = v as ViewPager2;
        val provider = value as jg.q_2;
        val targetItem = item.getCurrentItem() - 1;
        val viewPager = provider.y as ViewPager2;
        if (viewPager.L) {
            viewPager.b(targetItem);
        }
        return true;
    };

    override fun d(): Float {
        // Returns the compat vertical scroll factor with its sign inverted.
        return -(value as NestedScrollView).getVerticalScrollFactorCompat();
    };

    override fun y(root: p.j_2) {
        val callbackWrapper = value as j0_2;
        val wrapped = callbackWrapper.b;
        // When o() is true, panel 108 is closed. Otherwise it is opened only if preparing feature
        // 0 succeeds.
        if (callbackWrapper.a.a.o()) {
            wrapped.onPanelClosed(108, root);
        } else if (wrapped.onPreparePanel(0, null, root)) {
            wrapped.onMenuOpened(108, root);
        }
    };

    /**
     * Together with f and onSuccess, this counts the latch down, so a waiter is released on
     * whichever outcome arrives first when the latch count is 1.
     */
    override fun b() {
        (value as CountDownLatch).countDown();
    };

    /**
     * Builds a parcel with the interface token, then writes 0 for a null value, or 1 followed by
     * the value's own parcel data.
     */
    override fun accept(t: Any?, t2: Any?) {

        val client = t as xb.c_2
        val completion = t2 as zc.h_2
        val request = client.s() as xb.a_2
        val result = value as vb.n?
        val data = Parcel.obtain()
        data.writeInterfaceToken(request.h)
        if (result == null) {
            data.writeInt(0)
        } else {
            data.writeInt(1)
            result.writeToParcel(data, 0)
        }
        // The reply name points at the same parcel as data; no separate reply parcel exists.
        val reply = data;
        try {
            // Transaction code 1 is sent with flag 1 (one-way) and no reply parcel. The parcel is
            // recycled even if transact throws, and in that case completion.b is never reached.
            request.g.transact(1, reply, null, 1)
        } finally {
            reply.recycle()
        }

        completion.b(null)


    };

    override fun f(e: Exception) {
        (value as CountDownLatch).countDown();
    };

    override fun g() {
        (value as NestedScrollView).d.abortAnimation();
    };

    /**
     * Delegates to the held lock, so each lock call must be paired with unlock on the same holder.
     */
    override fun lock() {
        (value as ReentrantLock).lock();
    };

    override fun onSuccess(result: Any?) {
        (value as CountDownLatch).countDown();
    };

    override fun unlock() {
        (value as ReentrantLock).unlock();
    };

    override fun c(contentType: zw.e_2): Boolean {
        // The comparison is decided entirely by contentType.A, with the held value as its
        // argument.
        return contentType.A(value as zw.e_2);
    };

    override fun get(index: Int): z.z_2 {
        // Ignores index and returns the same value for every position.
        return value as z.z_2;
    };

    /**
     * Returns null both when the file is missing and when reading or JSON parsing throws. The
     * close helper in finally receives a null stream when the file does not exist.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        var stream: FileInputStream? = null;
        try {
            val settingsFile = value as File;
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                return null;
            }
            stream = FileInputStream(settingsFile);
            return JSONObject(jf.f_2.i(stream));
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            return null;
        } finally {
            jf.f_2.b(stream, "Error while closing settings cache file.");
        }
    };

    fun log(level: Int, message: String, args: List<*>, isPrimary: Boolean, isSecondary: Boolean) {
        val scion = value as z0_2;
        // Every level reads the same log holder; the level and flags only pick the channel.
        val logs = (scion.b as g1_2).z;
        g1_2.g(logs);
        // Maps level - 1 to a channel. Levels 2 and 5 choose between three channels using the
        // flags; for example level 2 with isPrimary false and isSecondary true uses logs.A. Level
        // 3 and any unlisted level fall back to logs.G.
        val logger: vc.m0_2 = when (level - 1) {
            0 -> logs.H;
            1 -> if (isPrimary) logs.B else if (!isSecondary) logs.C else logs.A;
            3 -> logs.I;
            4 -> if (isPrimary) logs.E else if (!isSecondary) logs.F else logs.D;
            else -> logs.G;
        };
        // Up to three args go to the matching overload; zero args or more than three log only the
        // message.
        when (args.size) {
            1 -> logger.b(args[0], message);
            2 -> logger.c(args[0], args[1], message);
            3 -> logger.d(message, args[0], args[1], args[2]);
            else -> logger.a(message);
        }
    };

    @Suppress("UNCHECKED_CAST")
    fun putCode(key: s1_2, code: Int) {
        // Codes -20 and 0 both map to API, and any unlisted code maps to UNSET. For example, 30
        // maps to INITIALIZATION and 5 to UNSET.
        val source = when (code) {
            -30 -> vc.h_2.TCF;
            -20 -> vc.h_2.API;
            -10 -> vc.h_2.MANIFEST;
            0 -> vc.h_2.API;
            30 -> vc.h_2.INITIALIZATION;
            else -> vc.h_2.UNSET;
        };
        (value as EnumMap<s1_2, vc.h_2>).put(key, source);
    };

    @Suppress("UNCHECKED_CAST")
    fun putSource(key: s1_2, source: vc.h_2) {
        (value as EnumMap<s1_2, vc.h_2>).put(key, source);
    };

    @Suppress("UNCHECKED_CAST")
    override fun toString(): String = when (kind) {
        // Writes "1" followed by one character per s1_2 constant in declaration order, using UNSET
        // for absent keys. The output length is therefore one more than the number of constants.
        17 -> {
            val builder = StringBuilder("1");
            for (key in s1_2.values()) {
                val source = (value as EnumMap<s1_2, vc.h_2>).get(key) ?: vc.h_2.UNSET;
                builder.append(source.a);
            }
            builder.toString();
        }
        else -> super.toString();
    };

    companion object {
        /**
         * Kind 24 gets a latch of count 1; every other kind, including 17, starts with an empty
         * EnumMap keyed by s1_2.
         */
        private fun initialValue(kind: Int): Any? = when (kind) {
            24 -> CountDownLatch(1);
            else -> EnumMap<s1_2, vc.h_2>(s1_2::class.java);
        };

        private fun contextValue(context: Context, kind: Int): Any? = when (kind) {
            20 -> {
                vb.y_2.h(context)
                val applicationContext = context.getApplicationContext()
                vb.y_2.h(applicationContext)
                applicationContext
            }
            else -> {
                // Each provider in the chain is wrapped by re.k_2.a, and the combined provider
                // feeds both of the last two stages.
                val contextSource = bc.b_2(context)
                val baseProvider = re.k_2.a(oe.a_2.b)
                val contextWrapper = xi.b_2(contextSource)
                val combinedProvider = re.k_2.a(a1_2(contextSource, baseProvider, contextWrapper))
                val derivedProvider = re.k_2.a(la.a_2(combinedProvider, 8))
                re.k_2.a(jb.i_2(16, combinedProvider, derivedProvider))
            }
        };

        @Suppress("UNCHECKED_CAST")
        private fun copyOf(map: EnumMap<*, *>): Any {
            // The copy is always keyed by s1_2, whatever the source map's runtime key type.
            val copy = EnumMap<s1_2, vc.h_2>(s1_2::class.java);
            copy.putAll(map as Map<s1_2, vc.h_2>);
            return copy;
        };
    }
}
