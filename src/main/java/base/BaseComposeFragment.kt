package base

import androidx.fragment.app.Fragment

/** Base of the app's fragments whose whole view is a ComposeView. */
abstract class BaseComposeFragment : Fragment()
