package states

/** The states of `StateLayout`, in the order of its `stateType` attribute's values (0 is CONTENT). */
enum class StateType { CONTENT, LOADING, EMPTY, CONDITIONAL_EMPTY, ERROR, PERMISSIONS_NEEDED, PLACEHOLDER }
