package cart2

/**
 * The value that `app.checkout3.InputChangeAction` (its kind 2) hands its callback after clearing its flag: a
 * dismissal with no payload. Declared nowhere else; written from that one call, with no members.
 */
object CartSentinel
