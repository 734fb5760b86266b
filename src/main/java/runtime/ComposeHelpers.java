package runtime;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.TextStyle;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Compose runtime statics under the readable holder name the decompiled callers give them (the same members as
 * u1.q_2, which other callers name by the short name). Java, so that the composables among them can be called with
 * the caller's composer; they get changed = 0 where the caller passes none. Mapping (name = real member, caller evidence):
 * - updateChangedFlags / changedFlags / updateFlags(flags) = updateChangedFlags(flags): the restart lambdas re-run
 *   the body with `updateChangedFlags(changed | 1)`, `changedFlags(49)`.
 * - set / update(setter, value, composer) = Updater.set(value, setter): `set(setMeasurePolicy, columnMeasure, c)`,
 *   `update(NodeSetters.setModifier, materialized, c)` with ComposeUiNode's setters (node.NodeSetters).
 * - updateKeyHash / setKeyHash / setCompositeKeyHash / updateCompositeKeyHash(composer, hash, setter) =
 *   Updater.set(Int, setter): `updateKeyHash(composer, keyHash, NodeSetters.setKeyHash)`.
 * - update / runSetup / applyUpdate / init(composer, block) = Updater.reconcile(block): `runSetup(c, NodeSetters.finishSetup)`
 *   between the key hash and the modifier (j3.g_2.h, a no-op here).
 * - launchedEffect(effect, key, composer) / launchedEffect(key1, key2, effect, composer) = LaunchedEffect(key.., effect).
 * - provide(values, content, composer, changed) = CompositionLocalProvider(vararg values, content): `provide(values,
 *   remember(..), composer, 56)` with an array of `local provides value`.
 * - ProvideTextStyle(style, content, composer, changed) = material3 ProvideTextStyle(value, content): tab labels.
 * - stateOf(init) = mutableStateOf(init()): `show = stateOf(DefaultValueProvider(24))` (false), remembered, later
 *   read as a MutableState.
 * - createScope(composer) = createCompositionCoroutineScope(EmptyCoroutineContext, composer): the remembered scope
 *   (`rememberedScope = createScope(composer)`, cast to CoroutineScope), as rememberCoroutineScope makes it.
 * - collectAsState(flow, composer) = StateFlow.collectAsState(): `collectAsState(viewModel.state, composer).value`.
 * Further names the holders RuntimeHelpers, Updaters and UpdaterFunctions (subclasses) give the same members:
 * - adjustFlags(flags) = updateChangedFlags; applyValue(setter, value, composer) = Updater.set; applyHash /
 *   updateHash(composer, hash, setter) = Updater.set(Int); applyUpdate / applyDeferred / reconcile / updateNode(composer,
 *   block) = Updater.reconcile.
 * - derivedStateOf / derived(calculation) = derivedStateOf(calculation): a transition's target and segment states.
 * - rememberUpdatedState(value, composer) = rememberUpdatedState(value): `enabledState = rememberUpdatedState(true, impl)`.
 * - disposableEffect(key, effect, composer) / disposableEffectWithKeys(key1, key2, effect, composer) =
 *   DisposableEffect(key.., effect): the lifecycle observers.
 * - launchedEffect(key1, key2, effect, composer) and runEffect(effect, key, composer) = LaunchedEffect(key.., effect).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ComposeHelpers {
  protected ComposeHelpers() {}

  public static int updateChangedFlags(int flags) {
    return RecomposeScopeImplKt.updateChangedFlags(flags);
  }

  public static int changedFlags(int flags) {
    return RecomposeScopeImplKt.updateChangedFlags(flags);
  }

  public static int updateFlags(int flags) {
    return RecomposeScopeImplKt.updateChangedFlags(flags);
  }

  public static void set(Function2 setter, Object value, Composer composer) {
    u1.q_2.J(setter, value, composer);
  }

  public static void update(Function2 setter, Object value, Composer composer) {
    u1.q_2.J(setter, value, composer);
  }

  public static void update(Composer composer, Function1 block) {
    u1.q_2.F(composer, block);
  }

  public static void runSetup(Composer composer, Function1 block) {
    u1.q_2.F(composer, block);
  }

  public static void applyUpdate(Composer composer, Function1 block) {
    u1.q_2.F(composer, block);
  }

  public static void init(Composer composer, Function1 block) {
    u1.q_2.F(composer, block);
  }

  public static void updateKeyHash(Composer composer, int hash, Function2 setter) {
    u1.q_2.z(composer, hash, setter);
  }

  public static void setKeyHash(Composer composer, int hash, Function2 setter) {
    u1.q_2.z(composer, hash, setter);
  }

  public static void setCompositeKeyHash(Composer composer, int hash, Function2 setter) {
    u1.q_2.z(composer, hash, setter);
  }

  public static void updateCompositeKeyHash(Composer composer, Integer hash, Function2 setter) {
    u1.q_2.z(composer, hash, setter);
  }

  public static void launchedEffect(Function2 effect, Object key, Composer composer) {
    EffectsKt.LaunchedEffect(key, effect, composer, 0);
  }

  public static void launchedEffect(Object key1, Object key2, Function2 effect, Composer composer) {
    EffectsKt.LaunchedEffect(key1, key2, effect, composer, 0);
  }

  public static void provide(ProvidedValue[] values, Function2 content, Composer composer, int changed) {
    CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
  }

  public static void ProvideTextStyle(TextStyle style, Function2 content, Composer composer, int changed) {
    TextKt.ProvideTextStyle(style, content, composer, changed);
  }

  public static <T> MutableState<T> stateOf(Function0<? extends T> init) {
    return SnapshotStateKt.mutableStateOf(init.invoke(), SnapshotStateKt.structuralEqualityPolicy());
  }

  public static int adjustFlags(int flags) {
    return RecomposeScopeImplKt.updateChangedFlags(flags);
  }

  public static void applyValue(Function2 setter, Object value, Composer composer) {
    u1.q_2.J(setter, value, composer);
  }

  public static void applyHash(Composer composer, int hash, Function2 setter) {
    u1.q_2.z(composer, hash, setter);
  }

  public static void updateHash(Composer composer, int hash, Function2 setter) {
    u1.q_2.z(composer, hash, setter);
  }

  public static void applyDeferred(Composer composer, Function1 block) {
    u1.q_2.F(composer, block);
  }

  public static void reconcile(Composer composer, Function1 block) {
    u1.q_2.F(composer, block);
  }

  public static void updateNode(Composer composer, Function1 block) {
    u1.q_2.F(composer, block);
  }

  public static <T> State<T> derivedStateOf(Function0<? extends T> calculation) {
    return SnapshotStateKt.derivedStateOf(calculation);
  }

  public static <T> State<T> derived(Function0<? extends T> calculation) {
    return SnapshotStateKt.derivedStateOf(calculation);
  }

  public static <T> State<T> rememberUpdatedState(T value, Composer composer) {
    return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
  }

  public static void disposableEffect(Object key, Function1 effect, Composer composer) {
    EffectsKt.DisposableEffect(key, effect, composer, 0);
  }

  public static void disposableEffectWithKeys(Object key1, Object key2, Function1 effect, Composer composer) {
    EffectsKt.DisposableEffect(key1, key2, effect, composer, 0);
  }

  public static void runEffect(Function2 effect, Object key, Composer composer) {
    EffectsKt.LaunchedEffect(key, effect, composer, 0);
  }

  public static CoroutineScope createScope(Composer composer) {
    return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
  }

  public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer) {
    return u1.q_2.o(flow, composer);
  }
}
