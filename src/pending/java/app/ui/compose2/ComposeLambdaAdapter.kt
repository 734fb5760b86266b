/*
 * Packs five three-argument composable bodies into one class, chosen by variant, each casting
 * payload to the type it needs. Variant 0 shows a toast's snackbar content. Variant 1 returns a
 * modifier that scales and fades along with a boolean transition. Variants 2 to 4 draw a context
 * menu icon from a menu item, a drawable or a remote action. Only variant 1 returns something
 * other than Unit.
 */
package app.ui.compose2

import android.app.RemoteAction
import android.graphics.drawable.Drawable
import animation.Transition
import animation.TransitionAnimations
import animation.VectorConverters
import contextmenu.ContextMenuIcons
import contextmenu.PlatformIcons
import graphics.Color
import graphics.GraphicsLayerModifiers
import material.MotionTokens
import menu.MenuItem
import motion.AnimatedVisibilityScope
import runtime.Composer
import runtime.ComposerImpl
import tokens.MotionSchemeKeyTokens
import api.catalog.Modifier

class ComposeLambdaAdapter(
    val payload: Any?,
    val variant: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(a: Any?, b: Any?, c: Any?): Any? {
        return when (variant) {
            0 -> {
                val scope = a as AnimatedVisibilityScope
                val composer = b as Composer
                (c as Number).toInt()
                // payload must be an ActiveToast. Its visuals go to snackbarContent with changed
                // 0.
                SnackbarHelper.snackbarContent((payload as ActiveToast).visuals, composer, 0)
                Unit
            }
            1 -> {
                val modifier = a as Modifier
                val composer = b as Composer
                (c as Number).toInt()
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(-1498516085)
                // Scale uses the FastSpatial motion token and alpha uses FastEffects, both looked
                // up through the composer.
                val scaleSpec = MotionTokens.value(MotionSchemeKeyTokens.FastSpatial, impl)
                val alphaSpec = MotionTokens.value(MotionSchemeKeyTokens.FastEffects, impl)
                val transition = payload as Transition
                val converter = VectorConverters.FloatToVector
                val transitionState = transition.transitionState
                val targetState = transition.targetState
                val currentVisible = transitionState.currentState as Boolean
                impl.startReplaceGroup(-1553362193)
                // Each boolean state maps to a scale: true gives 1.0 and false gives 0.8. For
                // example, a transition from true to false animates scale from 1.0 to 0.8 and,
                // below, alpha from 1.0 to 0.0.
                val initialScale = if (currentVisible) 1.0f else 0.8f
                impl.end(false)
                val targetVisible = targetState.value as Boolean
                impl.startReplaceGroup(-1553362193)
                val targetScale = if (targetVisible) 1.0f else 0.8f
                impl.end(false)
                transition.segment()
                impl.startReplaceGroup(386845748)
                impl.end(false)
                // The initial and target values come from the transition's current and target
                // states. This animation's valueState is read when the modifier is built below.
                val scale = TransitionAnimations.createTransitionAnimation(
                    transition,
                    initialScale,
                    targetScale,
                    scaleSpec,
                    converter,
                    impl,
                    196608,
                )
                val currentShown = transition.transitionState.currentState as Boolean
                impl.startReplaceGroup(2073045083)
                val initialAlpha = if (currentShown) 1.0f else 0.0f
                impl.end(false)
                val targetShown = targetState.value as Boolean
                impl.startReplaceGroup(2073045083)
                val targetAlpha = if (!targetShown) 0.0f else 1.0f
                impl.end(false)
                transition.segment()
                impl.startReplaceGroup(-281714272)
                impl.end(false)
                val alpha = TransitionAnimations.createTransitionAnimation(
                    transition,
                    initialAlpha,
                    targetAlpha,
                    alphaSpec,
                    converter,
                    impl,
                    196608,
                )
                // Both scale arguments take the same animated value, so the element shrinks evenly
                // on both axes while the second animation drives alpha.
                val layered = GraphicsLayerModifiers.graphicsLayer(
                    modifier,
                    (scale.valueState.value as Number).toFloat(),
                    (scale.valueState.value as Number).toFloat(),
                    (alpha.valueState.value as Number).toFloat(),
                    0.0f,
                    null,
                    131064,
                )
                // Closes the replace group opened at the start of this variant, so the whole
                // modifier is built inside it.
                impl.end(false)
                layered
            }
            2 -> {
                val color = (a as Color).value
                val composer = b as Composer
                var changed = (c as Number).toInt()
                // If the bits under 6 are clear, 4 is added when the color changed and 2
                // otherwise. The icon then receives those bits shifted up: 4 shl 3 is 32, which
                // stays within the 0x70 mask.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changed(color)) 4 else 2
                }
                val execute = (changed and 0x13) != 18
                val flags = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags, execute)) {
                    ContextMenuIcons.MenuItemIcon(color, (payload as MenuItem).icon, impl, changed shl 3 and 0x70)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                (a as Color).value
                val composer = b as Composer
                val changed = (c as Number).toInt()
                val execute = (changed and 0x11) != 16
                val flags = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags, execute)) {
                    // No tint reaches this icon; only the Drawable in payload is drawn.
                    val drawable = payload as Drawable
                    PlatformIcons.DrawableIcon(drawable, impl, 48)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                (a as Color).value
                val composer = b as Composer
                val changed = (c as Number).toInt()
                val execute = (changed and 0x11) != 16
                val flags = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags, execute)) {
                    // payload must be a RemoteAction, and only its icon is drawn.
                    val icon = (payload as RemoteAction).icon
                    PlatformIcons.RemoteIcon(icon, impl, 48)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
