// The app's base classes, as their subclasses use them. Java callers name the real classes for
// base.Unit / base.UnitValue (kotlin.Unit) and base.KeyValue (kotlin.Pair).
package base

/** androidx.lifecycle.ViewModel (callers reach viewModelScope through it). */
typealias BaseViewModel = androidx.lifecycle.ViewModel
