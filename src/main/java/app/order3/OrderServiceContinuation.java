/*
 * Saved state for resuming PlaceOrderUseCase.countFailedImages, holding only a label and a result.
 * invokeSuspend stores the result and calls countFailedImages again with this object.
 */
package app.order3;

import com.quarera.services.order.PlaceOrderUseCase;

import app.coroutines5.c_2;

public final class OrderServiceContinuation extends c_2 {
  public int label;

  public Object result;

  public final PlaceOrderUseCase service;

  public OrderServiceContinuation(PlaceOrderUseCase service, c_2 continuation) {
    super(continuation);
    this.service = service;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    int label = this.label;
    int i = Integer.MIN_VALUE;
    this.label = label |= i;
    object = this.service.countFailedImages(this);
    return object;
  }
}
