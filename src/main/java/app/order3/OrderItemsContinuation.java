/*
 * Saved state for resuming PlaceOrderUseCase.prepareOrder, with slots for the items, an OrderModel
 * and three ArrayLists for sections, discounts and lines. invokeSuspend records the result and
 * re-enters prepareOrder.
 */
package app.order3;

import com.quarera.services.order.OrderModel;
import com.quarera.services.order.PlaceOrderUseCase;

import java.util.ArrayList;
import java.util.List;

import app.coroutines5.c_2;

public final class OrderItemsContinuation extends c_2 {
  public List items;

  public int label;

  public OrderModel order;

  public ArrayList sections;

  public ArrayList discounts;

  public ArrayList lines;

  public Object result;

  public final PlaceOrderUseCase service;

  public OrderItemsContinuation(PlaceOrderUseCase service, c_2 continuation) {
    super(continuation);
    this.service = service;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    int label = this.label;
    int i = Integer.MIN_VALUE;
    // Sets the sign bit and keeps the low bits; prepareOrder then gets two nulls and this object.
    this.label = label |= i;
    object = this.service.prepareOrder(null, null, this);
    return object;
  }
}
