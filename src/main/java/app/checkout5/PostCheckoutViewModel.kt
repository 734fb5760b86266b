/*
 * Builds the post-checkout screen state from an order stored as JSON in the order service's
 * key-value storage, then may replace it with an order-review state fetched from the review
 * repository. The constructor does the synchronous part: it sets Success or Error straight away.
 * It then launches a coroutine that reads that state to build the repository request. Consumers
 * observe the read-only state flow, while uiState stays writable inside the module.
 */
package app.checkout5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.log.CommonUtils
import app.analytics3.AttributionEvents
import app.order3.OrderUseCase
import storage.keyvalue.KeyValueStorageImpl
import com.quarera.core.model.order.OrderInfoDomainModel
import com.quarera.services.order.OrderUseCaseImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import permission.PermissionManager
import review.ReviewRepository

class PostCheckoutViewModel(
    placeOrderUseCase: OrderUseCase,
    private val orderRepository: ReviewRepository,
    private val permissionService: PermissionManager,
    private val sessionService: AttributionEvents,
) : ViewModel() {

    /**
     * Starts as Loading, but init assigns Success or Error on both branches before the coroutine
     * reads it, so Loading is replaced during construction.
     */
    internal val uiState = MutableStateFlow<PostCheckoutState>(PostCheckoutState.Loading)
    val state: StateFlow<PostCheckoutState> = uiState.asStateFlow()

    init {
        // The order info is kept as JSON in the order service's storage
        val storage = (placeOrderUseCase as OrderUseCaseImpl).storage
        // The casts require these exact use case and storage classes, or a ClassCastException is
        // thrown. A missing key gives null and ends in the Error state.
        val orderInfoJson = (storage as KeyValueStorageImpl)
            .get("post_checkout_order_info_key", null, String::class) as String?
        val orderInfo: OrderInfoDomainModel? = if (orderInfoJson != null) {
            CommonUtils.fromJson(OrderInfoDomainModel::class.java, orderInfoJson)
        } else {
            null
        }
        if (orderInfo != null) {
            // Notification permission is checked once here, with false passed to the check, and
            // the explanation dialog starts hidden.
            uiState.value = Success(
                data = orderInfo,
                notificationsPermissionStatus = permissionService.checkNotificationPermission(false).status,
                showExplanationNotificationPermissionDialog = false
            )
        } else {
            uiState.value = PostCheckoutState.Error
        }

        viewModelScope.launch {
            // Null unless the state is Success. Duplicates collapse, e.g. [A, B, A] -> [A, B].
            val productTypes = (uiState.value as? Success)?.data?.items
                ?.map { it.productId }?.toSet()?.toList()

            // Without attribution data, the order counts as a first anonymous order.
            val orderState = sessionService.attribution.value?.orderState ?: OrderState.FIRST_ANONYMOUS_ORDER

            // On a non-null answer, its id as a string keys the rewards lookup and the state
            // becomes OrderReview. On null, the state stays as init left it and the permission
            // check runs again.
            orderRepository.getPostOrderDecisionBasicInfo(productTypes, orderState)?.let {
                val rewards = orderRepository.getPostOrderDecisionRewards(it.id.toString())

                uiState.value = PostCheckoutState.OrderReview(
                    type = it,
                    rewards = rewards,
                    showExplanationDialog = false,
                )
            } ?: permissionService.checkNotificationPermission(false)
        }
    }

}
