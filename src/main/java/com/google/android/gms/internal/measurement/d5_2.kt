package com.google.android.gms.internal.measurement

import android.view.View
import android.view.ViewParent
import androidx.core.viewtree.getParentOrViewTreeDisjointParent
import app.action.LocationsDto

/**
 * A merged holder of library functions under an obfuscated name (not Play services code); its members:
 * - x(view) = view.getParentOrViewTreeDisjointParent() (core-viewtree): the step of the view-tree
 *   walk in app.log.UiHelpers.findSavedStateOwner, as savedstate's findViewTreeSavedStateRegistryOwner does.
 * - D(data) = the location search's success body as the LocationsDto that ActionApi.autocompleteLocation decoded
 *   (api.ApiResponseHandler): a checked cast.
 * - j(builderAction) = Json { builderAction(this) } (kotlinx-serialization-json's Json(from = Json.Default, builderAction)):
 *   the Json instance that app.defaults.DefaultsHolder builds once with app.ui3.LambdaDispatcher kind 7.
 */
object d5_2 {
    @JvmStatic
    fun x(view: View): ViewParent? = view.getParentOrViewTreeDisjointParent()

    @JvmStatic
    fun j(builderAction: Function1<Any?, Any?>): kotlinx.serialization.json.Json = kotlinx.serialization.json.Json { builderAction(this) }

    @JvmStatic
    internal fun D(data: Any?): LocationsDto = data as LocationsDto
}
