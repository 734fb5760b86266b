/*
 * Draws a store marker bitmap by hand, with the icon centred at the top and the label centred
 * under it, all sized from screen density; the map style is read from a raw resource.
 */
package app.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MapStyleOptions
import com.quarera.pelredor.cvs.R

/** The pickup store's map marker: the brand icon [iconRes] with [label] written under it. */
fun createStoreMarkerIcon(context: Context, label: String, iconRes: Int): BitmapDescriptor {
    val icon = checkNotNull(ContextCompat.getDrawable(context, iconRes)) { "no marker icon $iconRes" }
    val density = context.resources.displayMetrics.density
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = 12 * density; textAlign = Paint.Align.CENTER }
    val size = (48 * density).toInt()
    // A long label widens the bitmap past the icon: at density 2, a 120 px label gives a width of
    // 128 around the 96 px icon.
    val width = maxOf(size, paint.measureText(label).toInt() + 8)
    // The height adds 1.5 text sizes under the icon, leaving room for the baseline and descenders.
    val bitmap = Bitmap.createBitmap(width, size + (paint.textSize * 1.5f).toInt(), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    icon.setBounds((width - size) / 2, 0, (width + size) / 2, size)
    icon.draw(canvas)
    // The baseline sits one text size under the icon, and the paint's CENTER alignment centres the
    // text on x.
    canvas.drawText(label, width / 2f, size + paint.textSize, paint)
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}

/** The map style of the pickup store sheet (res/raw/map_style.json). */
fun loadMapStyle(context: Context): MapStyleOptions? = MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style)
