/*
 * Stores every argument for a RaldaVoSection call, so the call can be repeated later given only a
 * composer and a flags value.
 */
package productselection;

import hy.m_2;

import i2.s;

import java.util.ArrayList;

import rx.a0_2;

import u1.l_2;
import u1.q_2;

/**
 * Re-runs RaldaVoSection with the arguments captured at construction; the constructor's
 * changed argument is not stored.
 */
public final class DiscountListLambda implements m_2 {
  public final long $amount;
  public final ArrayList $items;
  public final hy.a_2 $onAction;
  public final String $subtitle;
  public final String $title;
  public final s modifier;

  public DiscountListLambda(
      s modifier,
      String title,
      String subtitle,
      ArrayList items,
      long amount,
      hy.a_2 onAction,
      int changed) {
    this.modifier = modifier;
    this.$title = title;
    this.$subtitle = subtitle;
    this.$items = items;
    this.$amount = amount;
    this.$onAction = onAction;
  }

  /**
   * changedArg is still cast to Number, so a value of another type throws ClassCastException, even
   * though the number itself is ignored.
   */
  public final Object invoke(Object composer, Object changedArg) {
    ((Number) changedArg).intValue();
    // The last argument is always q_2.N(1), whatever changedArg held.
    ProductSelectionComposables.RaldaVoSection(
        this.modifier,
        this.$title,
        this.$subtitle,
        this.$items,
        this.$amount,
        this.$onAction,
        (l_2) composer,
        q_2.N(1));
    // Every call returns the same a0_2.a value.
    a0_2 unit = a0_2.a;
    return unit;
  }
}
