package actions2;

import androidx.lifecycle.q1_2;

import app.flow.OrderSubmitter;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ActionViewModel extends q1_2 {
   public final MutableStateFlow<CustomerInformationUiState> mutableState;
   public final OrderSubmitter source;
   public final StateFlow<CustomerInformationUiState> state;

   public ActionViewModel(OrderSubmitter source) {
      this.source = source;
      // The initial state and reset both use the default CustomerInformationUiState(). Change them together
      // or a reset will differ from the first state.
      MutableStateFlow<CustomerInformationUiState> initialState = StateFlowKt.MutableStateFlow(new CustomerInformationUiState());
      this.mutableState = initialState;
      // The read-only wrapper shares mutableState, so readers of state see every reset.
      StateFlow<CustomerInformationUiState> readOnlyState = FlowKt.asStateFlow(initialState);
      this.state = readOnlyState;
   }

   // Puts a fresh default state back into the flow.
   public final void reset() {
      CustomerInformationUiState freshState = new CustomerInformationUiState();
      MutableStateFlow<CustomerInformationUiState> flow = this.mutableState;
      // Throws NullPointerException here if the flow is null.
      flow.getClass();
      flow.setValue(freshState);
   }
}
