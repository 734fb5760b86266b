/*
 * Holds help-menu state in a flow that starts with the debug flag false and is then set from
 * whether the service reports a DEBUG build.
 */
package go;

import androidx.lifecycle.ViewModel;

import app.response.BuildType;
import app.response.GkService;

import app.startup.StartupConfig;

import app.upload.flow.a1_2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class HelpMenuViewModel extends ViewModel {
  public final GkService service;
  public final a1_2<HelpMenuState> state;

  public HelpMenuViewModel(final GkService service) {
    this.service = service;
    final MutableStateFlow<HelpMenuState> b = StateFlowKt.MutableStateFlow(new HelpMenuState(false));
    this.state = new a1_2<>(b);
    HelpMenuState value;
    boolean debugMenuVisible;
    // Retries if another writer replaced the value between the read and the compare-and-set. The
    // service must be a StartupConfig, or the cast throws.
    do {
      value = b.getValue();
      debugMenuVisible = ((StartupConfig) this.service).buildType() == BuildType.DEBUG;
    } while (!b.compareAndSet(value, new HelpMenuState(debugMenuVisible)));
  }
}
