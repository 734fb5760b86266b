package app.ui5

import androidx.navigation.fragment.NavHostFragment

private val graphIdField = NavHostFragment::class.java.getDeclaredField("graphId").apply { isAccessible = true }

/** NavHostFragment's own (private) graph id, which its controller set-up (DispatchingAction kind 2) reads and restores. */
var NavHostFragment.graphId: Int
    get() = graphIdField.getInt(this)
    set(value) = graphIdField.setInt(this, value)
