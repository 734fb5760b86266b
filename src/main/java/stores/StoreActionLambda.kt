package stores

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.orders2.OpenDialerForStore
import app.orders2.OpenMapToStore
import app.orders2.OrderAction
import app.orders2.OrderStatusViewModel

/**
 * The store sheet's actions (kind 6): the map action opens the store's coordinates in a maps app, the dialer action
 * the store's number in the dialer; any other order action goes to the view model.
 */
class StoreActionLambda(private val kind: Int, private val context: Context, private val viewModel: OrderStatusViewModel) :
    (Any?) -> Unit {
    override fun invoke(action: Any?) {
        when (action) {
            is OpenMapToStore -> with(action.openMapParams) {
                open(Uri.parse("geo:$latitude,$longitude?q=" + Uri.encode("$name, $street, $city, $stateCode $zipCode")))
            }
            is OpenDialerForStore -> context.startActivity(
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + action.openDialerParams.phoneNumber))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
            is OrderAction -> viewModel.onEvent(action)
        }
    }

    private fun open(uri: Uri) =
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
