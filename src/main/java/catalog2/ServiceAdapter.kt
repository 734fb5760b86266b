package catalog2

// The events of the catalog screen (e.g. NavigateToCategory).
abstract class ServiceAdapter
