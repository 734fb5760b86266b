package shared

/** The shared service that app.ui3.LambdaDispatcher kind 6 declares. */
class SharedService
