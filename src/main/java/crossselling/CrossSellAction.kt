package crossselling

// The user's answer to a cross-sell offer (AddCrossSell, NoThanks, Close in com.quarera.pelredor.features.crosssell).
abstract class CrossSellAction
