package app.gallery

/**
 * An EXIF GPS coordinate ("degrees/1,minutes/1,seconds/100", the rationals of GPSLatitude or GPSLongitude) in
 * decimal degrees, negative for the "S" and "W" references; null when the value is not three rationals.
 * Example: "48/1,51/1,2964/100" with "N" gives 48.858233...
 */
fun exifDegrees(value: String, ref: String): Double? {
    val parts = value.split(",").map { rational ->
        val (numerator, denominator) = rational.trim().split("/").takeIf { it.size == 2 } ?: return null
        val d = denominator.toDoubleOrNull()?.takeIf { it != 0.0 } ?: return null
        (numerator.toDoubleOrNull() ?: return null) / d
    }
    if (parts.size != 3) return null
    val degrees = parts[0] + parts[1] / 60 + parts[2] / 3600
    return if (ref == "S" || ref == "W") -degrees else degrees
}
