/*
 * Holds one day's opening window as an ISO date string and HH:mm time strings, and parses them
 * into a day of the week and open and close date-times on that date.
 */
package app.store.model

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

data class OpeningHoursDomainModel(
    val day: String, // using ISO 8601 format (YYYY-MM-DD)
    val openTime: String, // using ISO 8601 format (HH:mm)
    val closeTime: String// using ISO 8601 format (HH:mm)
) {
    /**
     * Each call reparses day and throws DateTimeParseException if it is not YYYY-MM-DD.
     */
    fun getDayOfWeek2(): DayOfWeek = LocalDate
        .parse(day, DateTimeFormatter.ISO_LOCAL_DATE)
        .dayOfWeek

    fun toOpenDateTime(): LocalDateTime =
        LocalDateTime.of(
            LocalDate.parse(day, DateTimeFormatter.ISO_LOCAL_DATE),
            LocalTime.parse(openTime, DateTimeFormatter.ofPattern("HH:mm"))
        )

    /**
     * A close time past midnight, such as 01:00, still lands on the same date and so comes before
     * the open time.
     */
    fun toCloseDateTime(): LocalDateTime = LocalDateTime.of(
        LocalDate.parse(day, DateTimeFormatter.ISO_LOCAL_DATE),
        LocalTime.parse(closeTime, DateTimeFormatter.ofPattern("HH:mm"))
    )
}
