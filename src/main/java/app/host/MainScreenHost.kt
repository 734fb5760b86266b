package app.host

import androidx.appcompat.app.AppCompatActivity

/** Base of the app's full-screen Compose hosts (HelpActivity): an AppCompatActivity, so Compose and the theme attach. */
abstract class MainScreenHost : AppCompatActivity()
