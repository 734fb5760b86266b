package app.base

/** The app's base view fragment, under the package MainViewModel names it in. */
typealias BaseFragment = base.BaseFragment
