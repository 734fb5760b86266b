package core

/**
 * The session-monitoring SDK's core services as its core module (app.ui3.LambdaDispatcher's else-branch, the first
 * commit's form of common.ModuleDeclarations kind 29) names them. The service, its storage and its HTTP client are
 * the SDK classes of those roles; the others are named only by that module, which calls no member of them.
 */
typealias CoreService = app.events.scheduler.EllarixService
typealias CoreStorage = persistence.KeyValueStorage
typealias CoreClient = http.HttpClient

/** Built as soon as the SDK's Koin starts (createdAtStart). */
class StartupManager

class CoreDispatcher

class CoreSession
