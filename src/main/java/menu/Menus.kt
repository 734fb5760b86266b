package menu

/** appcompat's menu presenter callback and menu under the names NavigationHelper implements them by. */
typealias MenuCallback = androidx.appcompat.view.menu.MenuPresenter.Callback
typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder
