package app.base

import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The app's bottom sheets: each names its dialog theme (themeResId); `t` shows the sheet. */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    abstract fun themeResId(): Int

    override fun getTheme(): Int = themeResId()

    fun t(manager: FragmentManager, tag: String?) = show(manager, tag)
}
