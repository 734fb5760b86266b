package navfragment

/** navigation-fragment's navigators under the names `app.ui5.DispatchingAction` kind 2 gives them. */
typealias DialogNavigator = androidx.navigation.fragment.DialogFragmentNavigator
typealias FragmentScreenNavigator = androidx.navigation.fragment.FragmentNavigator
