package push

/**
 * Hands a push that opened the app to the CRM SDK (MainActivity calls `Renberix.handlePush(intent)` within it and
 * reports a failure through it).
 */
class PushHandler
