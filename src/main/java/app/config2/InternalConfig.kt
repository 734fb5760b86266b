/*
 * Holds a serializable HtmlProvider setting, defaulting to ConfigDefaults.htmlProvider, with a
 * toString that prints only that field.
 */
package app.config2

import defaults.ConfigDefaults
import html.HtmlProvider
import java.io.Serializable

data class InternalConfig(
    val htmlProvider: HtmlProvider = ConfigDefaults.htmlProvider,
) : Serializable {
    override fun toString(): String {
        return "HCaptchaInternalConfig(" +
                "htmlProvider=${htmlProvider})"
    }
}
