package com.quarera.pelredor.ui.catalog.customproducts.designer

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Decompiled fragment library names the designer calls: `E` is [FragmentManager.findFragmentByTag]. */
fun FragmentManager.E(tag: String?): Fragment? = findFragmentByTag(tag)

/** Decompiled name of [DialogFragment.dismiss]. */
fun DialogFragment.m() = dismiss()
