/*
 * Dependency-injection factory that returns a fresh DefaultTerminalWrapper on every get() call,
 * while the factory itself is one shared instance created lazily through InstanceHolder.
 */
package com.stripe.android.common.taptoadd;

import app.di3.Provider2;

public final class DefaultTerminalWrapper_Factory implements Provider2 {
  public static DefaultTerminalWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultTerminalWrapper newInstance() {
    return new DefaultTerminalWrapper();
  }

  @Override
  public DefaultTerminalWrapper get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    static final DefaultTerminalWrapper_Factory INSTANCE = new DefaultTerminalWrapper_Factory();

    private InstanceHolder() {
    }
  }
}
