package go;

import androidx.lifecycle.ViewModel;

import app.response.GkEnvironment;
import app.response.GkService;

import app.startup.StartupConfig;

import app.upload.flow.CoroutineFlows;
import app.upload.flow.MutableFlowState;
import app.upload.flow.OrderEventSender;

public final class HelpMenuViewModel extends ViewModel {
  public final GkService service;
  public final OrderEventSender state;

  public HelpMenuViewModel(final GkService service) {
    this.service = service;
    // The state starts hidden until the build type has been read below.
    final MutableFlowState b = CoroutineFlows.mutableFlowOf(new HelpMenuState(false));
    this.state = new OrderEventSender(b);
    Object value;
    boolean debugMenuVisible;
    // This retry loop keeps going until compareAndSet succeeds from the value just read. The cast
    // requires the service to be a StartupConfig. The debug menu is visible only for DEBUG builds.
    do {
      value = b.getValue();
      debugMenuVisible = ((StartupConfig) this.service).buildType() == GkEnvironment.DEBUG;
    } while (!b.compareAndSet(value, new HelpMenuState(debugMenuVisible)));
  }
}
