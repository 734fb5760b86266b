package app.core4

/** androidx.fragment.app.FragmentActivity (supportFragmentManager), as the decompiled activities name it. */
typealias k_2 = androidx.fragment.app.FragmentActivity
