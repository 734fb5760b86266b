package app.crop

/** Resolves this launch's [AppMode] (InstallStateResolver, from the stored version code). */
interface AppModeProvider {
    fun resolveInstallState(): AppMode
}
