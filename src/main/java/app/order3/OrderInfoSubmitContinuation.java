/*
 * Saved state for resuming PlaceOrderUseCase.trackOrderPlaced, with slots for email, items, name,
 * phone and an OrderInfoDomainModel. invokeSuspend stores the result and calls that method again.
 */
package app.order3;

import com.quarera.core.model.order.OrderInfoDomainModel;
import com.quarera.services.order.PlaceOrderUseCase;

import java.util.List;

import app.coroutines5.c_2;

public final class OrderInfoSubmitContinuation extends c_2 {
  public String email;

  public List items;

  public int label;

  public String name;

  public String phone;

  public OrderInfoDomainModel info;

  public final PlaceOrderUseCase service;

  public Object result;

  public OrderInfoSubmitContinuation(PlaceOrderUseCase service, c_2 continuation) {
    super(continuation);
    this.service = service;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    int label = this.label;
    int i = Integer.MIN_VALUE;
    // Only the sign bit changes; trackOrderPlaced gets five nulls plus this object.
    this.label = label |= i;
    object = this.service.trackOrderPlaced(null, null, null, null, null, this);
    return object;
  }
}
