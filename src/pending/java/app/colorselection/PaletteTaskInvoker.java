/*
 * A two-argument callback that calls ResultKt.execute with the stored id, PalettesSuccess,
 * callback and start and end times, passing its first argument as the composer and ignoring the
 * second.
 */
package app.colorselection;

import app.result.ResultKt;

import hy.m_2;

import kotlin.jvm.functions.Function1;

import rx.a0_2;

import u1.l_2;
import u1.q_2;

public final class PaletteTaskInvoker implements m_2 {
  public final int id;

  public final PalettesSuccess palette;

  public final Function1 callback;

  public final long startTime;

  public final long endTime;

  public final int flags;

  public PaletteTaskInvoker(int id, PalettesSuccess palette, Function1 callback, long startTime,
      long endTime, int flags) {
    this.id = id;
    this.palette = palette;
    this.callback = callback;
    this.startTime = startTime;
    this.endTime = endTime;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    l_2 composer = (l_2) object;
    // Always sets the low bit of flags before calling q_2.N; for example 4 becomes 5, and 5 stays
    // 5.
    int n = q_2.N(this.flags | 1);
    ResultKt.execute(this.id, this.palette, this.callback, this.startTime, this.endTime, composer, n);
    return a0_2.a;
  }
}
