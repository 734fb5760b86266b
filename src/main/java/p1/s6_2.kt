package p1

/**
 * Material3's tooltip state as AttributionReportContinuation kind 4 (the tooltip's timed show) holds it: `a()` is
 * dismiss(), run after the timed show unless the show had PreventUserInput priority.
 */
fun interface s6_2 {
    fun a()
}
