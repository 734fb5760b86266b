package u1

/** The Compose runtime's ProduceStateScope (produceState's receiver; `.value` set in `app.coroutines.FlowStage` kind 10). */
typealias o1_2 = androidx.compose.runtime.ProduceStateScope<Any?>
