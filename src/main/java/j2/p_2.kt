package j2

import androidx.compose.ui.autofill.ContentType

/**
 * ui's autofill ContentType values under the decompiled callers' name p_2; the field letters follow the order in
 * which ContentType's companion declares them (`c` = EmailAddress beside app.flow3's email check; `g`, `h`, `i` =
 * postal code, card number and security code of a card form). `r3.x_2.h` sets one on a semantics receiver.
 */
object p_2 {
    @JvmField val a: ContentType = ContentType.Username
    @JvmField val b: ContentType = ContentType.Password
    @JvmField val c: ContentType = ContentType.EmailAddress
    @JvmField val d: ContentType = ContentType.NewUsername
    @JvmField val e: ContentType = ContentType.NewPassword
    @JvmField val f: ContentType = ContentType.PostalAddress
    @JvmField val g: ContentType = ContentType.PostalCode
    @JvmField val h: ContentType = ContentType.CreditCardNumber
    @JvmField val i: ContentType = ContentType.CreditCardSecurityCode
}
