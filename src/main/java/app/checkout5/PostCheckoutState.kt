package app.checkout5

/**
 * The thank-you screen's state in PostCheckoutViewModel: [Loading] until the placed order's info is read, then
 * [Success] with it, or [Error] when none was kept.
 */
abstract class PostCheckoutState {
    object Loading : PostCheckoutState()

    object Error : PostCheckoutState()
}
