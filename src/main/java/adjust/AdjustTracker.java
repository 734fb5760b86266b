/*
 * Keeps the Application, a KeyValueStorage and a WorkManager Constraints object built once in the
 * constructor, and forwards named events to the default Adjust instance. The config field is not
 * set by the constructor, so it is null after construction.
 */
package adjust;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.utils.NetworkRequestCompat;

import java.util.LinkedHashSet;
import java.util.Set;

import storage.keyvalue.KeyValueStorage;

import kotlin.collections.CollectionsKt;


public final class AdjustTracker {
  public final Application application;

  public final KeyValueStorage preferences;

  public final Constraints settings;

  public AdjustConfig config;

  public AdjustTracker(Application application, KeyValueStorage preferences) {
    super();
    this.application = application;
    this.preferences = preferences;
    NetworkType networkType = NetworkType.NOT_REQUIRED;
    LinkedHashSet linkedHashSet = new LinkedHashSet();
    // Overwrites the NOT_REQUIRED value set above, so the Constraints require a connected network.
    networkType = NetworkType.CONNECTED;
    long l = -1;
    NetworkRequestCompat networkRequest = new NetworkRequestCompat(null);
    Set set = CollectionsKt.toSet(linkedHashSet);
    // The four false flags leave charging, idle, battery and storage unconstrained; -1 goes to
    // both content-trigger delay arguments, and the empty set means there are no content URI
    // triggers.
    this.settings = new Constraints(networkRequest, networkType, false, false, false, false, l, l, set);
  }

  /**
   * Static, so it uses none of the tracker's fields; each call builds a fresh AdjustEvent from the
   * given string.
   */
  public static void trackEvent(String string) {
    Adjust.getDefaultInstance().trackEvent(new AdjustEvent(string));
  }
}
