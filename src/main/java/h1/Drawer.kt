package h1

/**
 * material3's drawer state under the callers' names (the restore of its rememberSaveable Saver):
 * - r1_2 = DrawerValue (`r1_2.Closed`, the value restored);
 * - q1_2 = DrawerState: `q1_2(value, confirmStateChange)` = DrawerState(initialValue, confirmStateChange).
 * Java callers name androidx.compose.material3.DrawerState/DrawerValue.
 */
typealias r1_2 = androidx.compose.material3.DrawerValue
typealias q1_2 = androidx.compose.material3.DrawerState
