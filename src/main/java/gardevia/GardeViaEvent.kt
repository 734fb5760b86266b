package gardevia

// The events of the GardeVia screen (product selected, product group selected, confirm).
abstract class GardeViaEvent
