// Stands in for the hCaptcha Android SDK's HTML provider (not served), which its internal config
// (app.config2.InternalConfig) holds: the page that would run the captcha. No captcha is ever shown here.
package html

import java.io.Serializable

/** The provider of the captcha page's HTML; Serializable because the config that holds it is. */
interface HtmlProvider : Serializable {
    val html: String
}
