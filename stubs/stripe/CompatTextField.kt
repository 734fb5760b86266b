// Stand-in for the Stripe Android SDK's compat text field (not served), as
// com.stripe.android.uicore.elements.compat.c_2 calls its two overloads (a TextFieldValue or a String): the Stripe
// forms are never shown, so they draw nothing.
package com.stripe.android.uicore.elements.compat

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Both overloads draw nothing and return Unit whatever they are given, unlike the Stripe SDK's
 * compat text field, which composes an editable Material text field from these arguments.
 */
object CompatTextFieldKt {
    @JvmStatic
    fun b(value: TextFieldValue, onValueChange: (Any?) -> Any?, modifier: Modifier, enabled: Boolean, readOnly: Boolean,
          textStyle: TextStyle, label: (Any?, Any?) -> Any?, placeholder: (Any?, Any?) -> Any?, leadingIcon: (Any?, Any?) -> Any?,
          trailingIcon: (Any?, Any?) -> Any?, isError: Boolean, errorMessage: String?, visualTransformation: VisualTransformation,
          keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions, singleLine: Boolean, maxLines: Int, minLines: Int,
          interactionSource: MutableInteractionSource, shape: Shape, colors: TextFieldColors, contentPadding: PaddingValues,
          changed: Int, changed1: Int, changed2: Int, default: Int, composer: Composer, updated: Int): Any = Unit

    @JvmStatic
    fun e(value: String, onValueChange: (Any?) -> Any?, modifier: Modifier, enabled: Boolean, readOnly: Boolean,
          textStyle: TextStyle, label: (Any?, Any?) -> Any?, placeholder: (Any?, Any?) -> Any?, leadingIcon: (Any?, Any?) -> Any?,
          trailingIcon: (Any?, Any?) -> Any?, isError: Boolean, errorMessage: String?, visualTransformation: VisualTransformation,
          keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions, singleLine: Boolean, maxLines: Int, minLines: Int,
          interactionSource: MutableInteractionSource, shape: Shape, colors: TextFieldColors, contentPadding: PaddingValues,
          changed: Int, changed1: Int, changed2: Int, default: Int, composer: Composer, updated: Int): Any = Unit
}
