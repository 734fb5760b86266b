package app.format

import java.util.Locale

/** A size in MB as the upload's log shows it, two decimals. */
fun formatSize(sizeInMb: Double): String = String.format(Locale.US, "%.2f", sizeInMb)
