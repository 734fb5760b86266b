package androidx.fragment.app

import androidx.lifecycle.ViewModelProvider

/**
 * Decompiled name of the view model factory that the fragments and MainActivity pass to `ViewModelProvider`
 * (`o1_2(kind)`; the kind numbered the view model in a merged lambda). Each of those view models has a constructor
 * without arguments, so it hands on to [ViewModelProvider.NewInstanceFactory] (`create(Class)`).
 */
class o1_2(val kind: Int) : ViewModelProvider.Factory by ViewModelProvider.NewInstanceFactory()
