package menu

/** appcompat's menu under the name NavigationHelper implements it by. */
typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder
