package app.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.log.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Launches [block] in the view model's scope. */
fun ViewModel.launchInViewModelScope(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

/** Launches [block] in the view model's scope. */
fun ViewModel.launchInScope(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

/** [json] read as [type] (Moshi); null when it is empty or malformed. */
fun <T> parseJson(type: Class<T>, json: java.io.Serializable): T? = runCatching { CommonUtils.fromJson(type, json) }.getOrNull()

/**
 * The phone numbering of a country, as the checkout's phone field uses it: its dial [prefix], whether a full number
 * ("+1" and the national number) is valid, and its display format. Countries of the North American plan (the app's
 * locale is US) have ten-digit national numbers whose area code and exchange start with 2-9; other countries
 * accept 4 to 14 digits after their prefix.
 */
class CountryLocale(val country: String, val dialCode: String) {
    fun prefix(): String = dialCode

    fun isValid(phone: String): Boolean {
        if (!phone.startsWith(dialCode)) return false
        val national = phone.removePrefix(dialCode).filter { it.isDigit() }
        if (phone.removePrefix(dialCode).any { !it.isDigit() && it !in " -()." }) return false
        return if (dialCode == "+1") national.length == 10 && national[0] in '2'..'9' && national[3] in '2'..'9'
        else national.length in 4..14
    }

    /** "+1 234-555-5555" for a valid North American number; other numbers are returned as they are. */
    fun format(phone: String): String {
        val national = phone.removePrefix(dialCode).filter { it.isDigit() }
        return if (dialCode == "+1" && national.length == 10) {
            "+1 ${national.substring(0, 3)}-${national.substring(3, 6)}-${national.substring(6)}"
        } else phone
    }
}

private val dialCodes = mapOf(
    "US" to "+1", "CA" to "+1", "GB" to "+44", "FR" to "+33", "DE" to "+49", "ES" to "+34", "IT" to "+39",
    "AU" to "+61", "MX" to "+52",
)

/** The phone numbering of this ISO country code (US when unknown). */
fun String.countryLocale(): CountryLocale = CountryLocale(this, dialCodes[uppercase()] ?: "+1")
