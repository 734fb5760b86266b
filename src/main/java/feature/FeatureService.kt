package feature

/** The feature service that app.ui3.LambdaDispatcher kind 1 declares (one single, bound under both types). */
interface FeatureService

class FeatureServiceImpl : FeatureService
