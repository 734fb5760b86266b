/*
 * Saved state for resuming the static PlaceOrderUseCase.placeOrder, with slots for items, an id
 * and an OrderModel.
 */
package app.order3;

import com.quarera.services.order.OrderModel;
import com.quarera.services.order.PlaceOrderUseCase;

import java.util.List;

import app.coroutines5.c_2;

public final class OrderSubmitContinuation extends c_2 {
  public List items;

  public String id;

  public int label;

  public OrderModel order;

  public Object result;

  public final PlaceOrderUseCase service;

  public OrderSubmitContinuation(PlaceOrderUseCase service, c_2 continuation) {
    super(continuation);
    this.service = service;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    int label = this.label;
    int i = Integer.MIN_VALUE;
    this.label = label |= i;
    // Because placeOrder is static, the stored service is passed explicitly as its first argument,
    // followed by two nulls and this object.
    object = PlaceOrderUseCase.placeOrder(this.service, null, null, this);
    return object;
  }
}
