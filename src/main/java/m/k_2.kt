package m

/** k_2 = androidx.activity.ComponentActivity, the host whose `viewModelStore` an activity-shared view model lives in. */
typealias k_2 = androidx.activity.ComponentActivity
