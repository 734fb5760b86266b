/*
 * Maps an index argument onto a lookup in the held ArrayList and discards the element, so invoke
 * either throws or returns null.
 */
package app.order;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ListItemGetter implements Function1 {
   public final int kind;
   public final ArrayList items;

   public ListItemGetter(int kind, ArrayList items) {
      this.kind = kind;
      this.items = items;
   }

   // Reads the element at the given index; the element itself is not returned.
   @Override
   public final Object invoke(Object value) {
      // Every kind runs identical steps: a non-Number value throws ClassCastException, a null
      // value throws NullPointerException, 2.7 truncates to index 2, and an index outside
      // 0..size-1 throws from ArrayList.get.
      switch(this.kind) {
      case 0: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      case 1: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      case 2: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      default: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      }
   }
}
