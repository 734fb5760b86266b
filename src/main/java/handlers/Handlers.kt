package handlers

/** The session-monitoring SDK's event and error handlers, as its core module (app.ui3.LambdaDispatcher) declares them. */
class EventHandler

class ErrorHandler
