// Stands in for the hCaptcha Android SDK's config defaults (not served): its default HTML provider gives an empty page.
package defaults

import html.HtmlProvider

object ConfigDefaults {
    val htmlProvider: HtmlProvider = object : HtmlProvider {
        override val html: String get() = ""
    }
}
