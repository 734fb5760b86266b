/*
 * Class initialization builds one h30.a_2, lets an HttpCookieInjector made with 15 act on it, then
 * publishes it as config.
 */
package config;

import http.HttpCookieInjector;

public abstract class ConfigHolder {

  public static final h30.a_2 config;

  static {
    HttpCookieInjector injector = new HttpCookieInjector(15);
    h30.a_2 value = new h30.a_2();
    injector.invoke(value);
    config = value;
  }
}
