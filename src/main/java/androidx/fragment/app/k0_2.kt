package androidx.fragment.app

/** Decompiled name of androidx.fragment.app.Fragment (a nav host's child fragment; GooglePayLauncher's host). */
typealias k0_2 = Fragment
