package u1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MonotonicFrameClock;
import androidx.compose.runtime.MonotonicFrameClockKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Top-level functions of the Compose runtime (and ui's currentValueOf) under the name the decompiled
 * callers give them. Java, so that the composables among them can be called with the caller's composer,
 * as the decompiled callers do; the composables get changed = 0 (nothing known), their neutral value.
 * Mapping (obfuscated = real, caller evidence):
 * - J(block, value, composer) = Updater.set(value, block): J(j3.g_2.f, measurePolicy, c), J(j3.g_2.d, materialized, c).
 * - z(composer, hash, block) = Updater.set(Int, block): z(c, compositeKeyHash, j3.g_2.g).
 * - F(composer, block) = Updater.reconcile(block): F(c, j3.g_2.h) between the key hash and the modifier.
 * - N(flags) = updateChangedFlags(flags): `scope.d = Lambda(..)` re-runs with N(changed | 1).
 * - C(value) = mutableStateOf(value): TextFieldState2's text/error states, `.value` read and set.
 * - f(effect, key, composer) = LaunchedEffect(key, effect): suspend effects keyed on Unit or a value.
 * - d(key, effect, composer) / c(key1, key2, effect, composer) = DisposableEffect(key.., effect): lifecycle observers.
 * - H(value, composer) = rememberUpdatedState(value): `currentOnResume = H(onResume, c)`.
 * - o(flow, composer) = StateFlow.collectAsState(): `o(viewModel.uiState, c)`, result State `.value`.
 * - q(composer) = rememberCoroutineScope(): `coroutineScope = q(c)`.
 * - t(calculation, policy) = derivedStateOf(policy, calculation): `t(.., u1.e_2.y)` in the pager's item provider.
 * - s(calculation) = derivedStateOf(calculation): remembered once, then read as a State.
 * - K(block) = snapshotFlow(block): `flow = K(lazyStateFlow)` then collected.
 * - y(context) = CoroutineContext.monotonicFrameClock: `frameClock = y(context)`.
 * - E(node, local) = currentValueOf(local) of a CompositionLocalConsumerModifierNode: E(node, LocalContext) as Context.
 * - a(value, content, composer, changed) = CompositionLocalProvider(value, content): a(LocalX provides v, lambda, c, 56).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class q_2 {
  private q_2() {}

  public static <T, V> void J(Function2<? super T, ? super V, Unit> block, V value, Composer composer) {
    ComposerKt.updaterSet(composer, value, block);
  }

  public static <T> void z(Composer composer, int value, Function2<? super T, ? super Integer, Unit> block) {
    ComposerKt.updaterSetInt(composer, value, block);
  }

  public static <T> void F(Composer composer, Function1<? super T, Unit> block) {
    ComposerKt.updaterReconcile(composer, block);
  }

  public static int N(int flags) {
    return RecomposeScopeImplKt.updateChangedFlags(flags);
  }

  public static <T> MutableState<T> C(T value) {
    return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
  }

  public static void f(Object effect, Object key, Composer composer) {
    EffectsKt.LaunchedEffect(key, (Function2) effect, composer, 0);
  }

  public static void d(Object key, Function1 effect, Composer composer) {
    EffectsKt.DisposableEffect(key, effect, composer, 0);
  }

  public static void c(Object key1, Object key2, Function1 effect, Composer composer) {
    EffectsKt.DisposableEffect(key1, key2, effect, composer, 0);
  }

  public static <T> State<T> H(T value, Composer composer) {
    return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
  }

  public static <T> State<T> o(StateFlow<? extends T> flow, Composer composer) {
    return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
  }

  public static CoroutineScope q(Composer composer) {
    Function0<CoroutineContext> context = () -> EmptyCoroutineContext.INSTANCE;
    return EffectsKt.rememberCoroutineScope(context, composer, 0, 0);
  }

  public static <T> State<T> t(Function0<? extends T> calculation, SnapshotMutationPolicy<T> policy) {
    return SnapshotStateKt.derivedStateOf(policy, calculation);
  }

  public static <T> State<T> s(Function0<? extends T> calculation) {
    return SnapshotStateKt.derivedStateOf(calculation);
  }

  public static <T> Flow<T> K(Function0<? extends T> block) {
    return SnapshotStateKt.snapshotFlow(block);
  }

  public static MonotonicFrameClock y(CoroutineContext context) {
    return MonotonicFrameClockKt.getMonotonicFrameClock(context);
  }

  public static <T> T E(CompositionLocalConsumerModifierNode node, CompositionLocal<T> local) {
    return CompositionLocalConsumerModifierNodeKt.currentValueOf(node, local);
  }

  public static void a(ProvidedValue<?> value, Function2 content, Composer composer, int changed) {
    CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
  }
}
