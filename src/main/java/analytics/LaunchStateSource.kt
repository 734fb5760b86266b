package analytics

import app.crop.AppModeProvider

/** The launch state the install-referrer listener reads: whether this launch is a fresh install ([installStateResolver]). */
class LaunchStateSource(val installStateResolver: AppModeProvider)
