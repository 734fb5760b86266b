/*
 * Builds one shared a_2 instance during static initialisation, passes it to a SelectionHelper
 * created with 14, and exposes it as constants.
 */
package app.order3;

import h30.a_2;

import u3.SelectionHelper;

public abstract class OrderConfigHolder {
    public static final a_2 constants;

    static {
        SelectionHelper selectionHelper = new SelectionHelper(14);
        a_2 module = new a_2();
        selectionHelper.invoke(module);
        constants = module;
    }
}
