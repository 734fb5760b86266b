package base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Base of the app's view fragments. Once the view exists it runs the subclass's steps in order:
 * binding, views, then the observers (which may read what setupViews assigned), then the designer
 * setup; refreshData runs on every resume.
 */
abstract class BaseFragment : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBinding()
        setupViews()
        observeData()
        observeViewModel()
        observeViewModels()
        startDesignerSetup()
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    open fun setupBinding() {}

    open fun setupViews() {}

    open fun observeData() {}

    open fun observeViewModel() {}

    open fun observeViewModels() {}

    open fun startDesignerSetup() {}

    open fun refreshData() {}
}
