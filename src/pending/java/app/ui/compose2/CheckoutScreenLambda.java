/*
 * Holds captured values for three composable bodies chosen by kind. Each reads the changed bits
 * from the second invoke argument, and when composerImpl.T returns false it skips through
 * composerImpl.W. Kinds 0 and 1 wrap an IconContentLambda built from seed, state and size inside
 * c2.m_2.c under a fixed key, then pass that content to y1_2.e or y1_2.b together with enabled.
 * Kind 2 emits a layout node with a size-derived modifier when size is specified, and otherwise
 * calls b4_2.K on the bare modifier. Both kind 2 paths remember a g1.a_2 callback keyed on the
 * selection state.
 */
package app.ui.compose2;

import com.google.android.gms.internal.measurement.b4_2;
import j0.z1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import y.y1_2;

public final class CheckoutScreenLambda implements Function2 {
   public final boolean enabled;
   /**
    * seed and state are cast per kind: Function0 and u2.c_2 for kind 0, Function0 and w2.f_2 for
    * kind 1, and i2.s and g1.k_2 for kind 2.
    */
   public final Object seed;
   public final Object state;
   /**
    * Kinds 0 and 1 pass this to IconContentLambda. Kind 2 splits it with i4.h_2.b and i4.h_2.a
    * into the first two dimensions of the modifier.
    */
   public final long size;
   public final int kind;

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      switch (this.kind) {
         case 0: {
            Function0 action = (Function0)this.seed;
            u2.c_2 icon = (u2.c_2)this.state;
            int changed = (Integer)changedArg;
            // Render unless nothing changed and the composer may skip this group
            boolean shouldRender = (changed & 3) != 2;
            // Same gate as kind 0: changed 2 yields shouldRender false, and the body runs only
            // when composerImpl.T returns true.
            int skipBit = changed & 1;
            u1.p_2 composerImpl = (u1.p_2)composer;
            if (composerImpl.T(skipBit, shouldRender)) {
               y.g1_2 enter = y.a1_2.e(null, 3);
               y.i1 exit = y.a1_2.f(null, 3);
               // A new IconContentLambda is built on every run of this branch, capturing the
               // current seed, state and size.
               c2.h_2 content = c2.m_2.c(-1567192239, new IconContentLambda(action, icon, this.size), composerImpl);
               y1_2.e(this.enabled, null, enter, exit, null, content, composerImpl, 200064, 18);
            } else {
               composerImpl.W();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            Function0 action = (Function0)this.seed;
            w2.f_2 icon = (w2.f_2)this.state;
            int changed = (Integer)changedArg;
            boolean shouldRender = (changed & 3) != 2;
            int skipBit = changed & 1;
            u1.p_2 composerImpl = (u1.p_2)composer;
            if (composerImpl.T(skipBit, shouldRender)) {
               y.g1_2 enter = y.a1_2.e(null, 3);
               y.i1 exit = y.a1_2.f(null, 3);
               c2.h_2 content = c2.m_2.c(430866011, new IconContentLambda(action, icon, this.size), composerImpl);
               // Unlike kind 0, this call passes j0.x_2.a ahead of enabled and uses different int
               // constants.
               y1_2.b(j0.x_2.a, this.enabled, null, enter, exit, null, content, composerImpl, 1600512, 18);
            } else {
               composerImpl.W();
            }

            return Unit.INSTANCE;
         }
         default: {
            i2.s modifier = (i2.s)this.seed;
            g1.k_2 selection = (g1.k_2)this.state;
            int changed = (Integer)changedArg;
            boolean shouldRender = (changed & 3) != 2;
            int skipBit = changed & 1;
            u1.p_2 composerImpl = (u1.p_2)composer;
            if (composerImpl.T(skipBit, shouldRender)) {
               long size = this.size;
               boolean enabled = this.enabled;
               u1.e_2 empty = u1.k_2.a;
               // A packed pair of NaN values marks an unspecified size
               if (size != 9205357640488583168L) {
                  // Groups opened with c0 must be closed in the same branch. This sized path ends
                  // with q(true) then q(false), and the unsized path ends with a single q(false).
                  composerImpl.c0(3458246);
                  // enabled selects j0.c_2.b; otherwise j0.c_2.a is used.
                  j0.b_2 arrangement = enabled ? j0.c_2.b : j0.c_2.a;
                  // i4.h_2.b of size goes first and i4.h_2.a second among the modifier's
                  // dimensions.
                  i2.s sizedModifier = z1_2.n(modifier, i4.h_2.b(size), i4.h_2.a(size), 0.0F, 0.0F, 12);
                  j0.v1_2 measurePolicy = j0.u1_2.a(arrangement, i2.d_2.D, composerImpl, 0);
                  int keyHash = Long.hashCode(composerImpl.T);
                  u1.m1 localMap = composerImpl.m();
                  i2.s materialized = i2.a_2.c(sizedModifier, composerImpl);
                  j3.f_2 nodeFactory = j3.g_2.b;
                  // After g0, S decides how the node is opened: with l and the node factory when S
                  // is true, or with q0 otherwise.
                  composerImpl.g0();
                  if (composerImpl.S) {
                     composerImpl.l(nodeFactory);
                  } else {
                     composerImpl.q0();
                  }

                  // These j3.g_2 keyed setters run after the node is opened and before the child
                  // b4_2.K call. In order they apply the measure policy, the local map, the key
                  // hash and the materialized modifier.
                  u1.q_2.J(j3.g_2.f, measurePolicy, composerImpl);
                  u1.q_2.J(j3.g_2.e, localMap, composerImpl);
                  u1.q_2.z(composerImpl, keyHash, j3.g_2.g);
                  u1.q_2.F(composerImpl, j3.g_2.h);
                  u1.q_2.J(j3.g_2.d, materialized, composerImpl);
                  // The g1.a_2 callback is rebuilt only when selection changed or the slot still
                  // holds u1.k_2.a; otherwise the remembered one is reused.
                  boolean selectionChanged = composerImpl.i(selection);
                  Object remembered = composerImpl.Q();
                  if (selectionChanged || remembered == empty) {
                     // The second argument is 0 here and 1 in the unsized path, so the two paths
                     // remember different callbacks for the same selection.
                     remembered = new g1.a_2(selection, 0);
                     composerImpl.n0(remembered);
                  }

                  Function0 onClick = (Function0)remembered;
                  b4_2.K(i2.p_2.a, onClick, enabled, composerImpl, 6);
                  composerImpl.q(true);
                  composerImpl.q(false);
               } else {
                  // Unsized path: no layout node is emitted. b4_2.K receives the caller's modifier
                  // directly with 0, instead of i2.p_2.a with 6.
                  composerImpl.c0(4389176);
                  boolean selectionChanged = composerImpl.i(selection);
                  Object remembered = composerImpl.Q();
                  if (selectionChanged || remembered == empty) {
                     remembered = new g1.a_2(selection, 1);
                     composerImpl.n0(remembered);
                  }

                  b4_2.K(modifier, (Function0)remembered, enabled, composerImpl, 0);
                  composerImpl.q(false);
               }
            } else {
               composerImpl.W();
            }

            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Used for kinds 0 and 1. seed must be the Function0, and state must be the icon type that the
    * chosen kind casts to.
    */
   public CheckoutScreenLambda(boolean enabled, Function0 seed, Object state, long size, int kind) {
      this.kind = kind;
      this.enabled = enabled;
      this.seed = seed;
      this.state = state;
      this.size = size;
   }

   /**
    * Always builds kind 2; size may be the unspecified marker that invoke checks.
    */
   public CheckoutScreenLambda(long size, boolean enabled, i2.s seed, g1.k_2 state) {
      this.kind = 2;
      this.size = size;
      this.enabled = enabled;
      this.seed = seed;
      this.state = state;
   }
}
