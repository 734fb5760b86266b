package lifecycle.keys

import androidx.lifecycle.q1_2

import qualifier.TypeQualifier

public object ViewModelKeys {
    // Qualifier built from the view model type.
    @JvmField
    public val viewModelClass: TypeQualifier = TypeQualifier(q1_2::class)
}
