package actions2;

import androidx.lifecycle.q1_2;

import app.flow.OrderSubmitter;

import app.upload.flow.a1_2;
import app.upload.flow.n;
import app.upload.flow.p1_2;

public final class ActionViewModel extends q1_2 {
   public final p1_2 mutableState;
   public final OrderSubmitter source;
   public final a1_2 state;

   public ActionViewModel(OrderSubmitter source) {
      this.source = source;
      // The initial state and reset both use CustomerInformationUiState(31). Change them together
      // or a reset will differ from the first state.
      p1_2 initialState = n.b(new CustomerInformationUiState(31));
      this.mutableState = initialState;
      // The read-only wrapper shares mutableState, so readers of state see every reset.
      a1_2 readOnlyState = new a1_2(initialState);
      this.state = readOnlyState;
   }

   // Puts a fresh default state back into the flow.
   public final void reset() {
      CustomerInformationUiState freshState = new CustomerInformationUiState(31);
      p1_2 flow = this.mutableState;
      // Throws NullPointerException here if the flow is null.
      flow.getClass();
      flow.j((Object)null, freshState);
   }
}
