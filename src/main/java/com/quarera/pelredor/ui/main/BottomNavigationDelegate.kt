package com.quarera.pelredor.ui.main

import databinding.ActivityMainBinding

/** The host whose bottom navigation a full-screen fragment (the designer) hides while it shows. */
interface BottomNavigationDelegate {
    val binding: ActivityMainBinding?
}
