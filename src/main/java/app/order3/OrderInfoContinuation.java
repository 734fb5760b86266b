/*
 * Saved state for resuming PlaceOrderUseCase.finishOrder, with slots for email, order id, items,
 * name, a GalleryRepository and an OrderInfoDomainModel. invokeSuspend stores the result and
 * re-enters finishOrder.
 */
package app.order3;

import app.gallery2.GalleryRepository;

import com.quarera.core.model.order.OrderInfoDomainModel;
import com.quarera.services.order.PlaceOrderUseCase;

import java.util.List;

import app.coroutines5.c_2;

public final class OrderInfoContinuation extends c_2 {
  public String email;

  public String orderId;

  public int label;

  public List items;

  public String name;

  public GalleryRepository payment;

  public OrderInfoDomainModel info;

  public final PlaceOrderUseCase service;

  public Object result;

  public OrderInfoContinuation(PlaceOrderUseCase service, c_2 continuation) {
    super(continuation);
    this.service = service;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    int label = this.label;
    int i = Integer.MIN_VALUE;
    // Sets the sign bit and keeps the low label bits; finishOrder is then called with five null
    // arguments and this object.
    this.label = label |= i;
    object = this.service.finishOrder(null, null, null, null, null, this);
    return object;
  }
}
