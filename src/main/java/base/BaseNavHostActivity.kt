package base

import androidx.appcompat.app.AppCompatActivity

/** Base of the activity that hosts the app's navigation graph; the subclass finds its NavHostFragment. */
abstract class BaseNavHostActivity : AppCompatActivity()
