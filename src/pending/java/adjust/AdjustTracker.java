package adjust;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;

import i8.d_2;

import java.util.LinkedHashSet;
import java.util.Set;

import storage.keyvalue.KeyValueStorage;

import sx.n;

import z7.f_2;
import z7.x_2;

public final class AdjustTracker {
  public final Application application;

  public final KeyValueStorage preferences;

  public final f_2 settings;

  /**
   * The constructor never assigns this, so it starts null.
   */
  public AdjustConfig config;

  public AdjustTracker(Application application, KeyValueStorage preferences) {
    super();
    this.application = application;
    this.preferences = preferences;
    Object networkRequestBytes = d_2.b;
    x_2 networkType = x_2.NOT_REQUIRED;
    LinkedHashSet linkedHashSet = new LinkedHashSet();
    networkType = x_2.CONNECTED;
    long l = -1;
    d_2 networkRequest = new d_2(null);
    Set set = n.p1(linkedHashSet);
    // Both long arguments are -1, and the set starts empty.
    this.settings = new f_2(networkRequest, networkType, false, false, false, false, l, l, set);
  }

  /**
   * Static: this goes through Adjust's default instance, not this object's config. The string
   * becomes the event's token.
   */
  public static void trackEvent(String string) {
    Adjust.getDefaultInstance().trackEvent(new AdjustEvent(string));
  }
}
