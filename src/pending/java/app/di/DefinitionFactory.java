/*
 * Implements Function0 as a single switch keyed by an int id, so one class stands for many
 * zero-argument suppliers. Ids 0 to 3 read the static c30.a_2.b on each call and throw
 * IllegalStateException while it is null. Ids 0 and 1 wrap a value in a Definition whose factory
 * is another DefinitionFactory (id 3 or id 2) that repeats the same lookup. Ids 4 to 28 return
 * DTOs, serializer wrappers, enum-related values or UI objects, and any other id falls through to
 * a new ComposeState(0).
 */
package app.di;

import app.dispatch.d1_2;
import app.dispatch.d_2;
import app.dispatch.s1_2;

import androidx.work.impl.WorkDatabase_Impl;

import catalog.CatalogDesignSummaryDtoSerializer;
import catalog.CatalogSectionDtoSerializer;
import catalog.CatalogTagDtoSerializer;
import catalog.CatalogTagGroupDtoSerializer;
import catalog.CatalogTagType;
import catalog.CategoryHomepageDtoSerializer;
import catalog.CategorySummaryDtoSerializer;
import catalog.MediaDtoSerializer;
import catalog.ProductDetailImageDtoSerializer;
import catalog.ProductPageSummaryDtoSerializer;
import catalog.ProductsWithFormatDtoSerializer;
import catalog.SimulationDtoSerializer;

import api.product.ProductDtoSerializer;

import app.dispatch2.CheckoutOrderResultDto;

import app.orders2.RefundState;

import app.ui.compose.ComposeDefaults;
import app.ui.compose.ComposeRegistry;
import app.ui.compose.ComposeState;
import app.ui.compose.ComposeTypes;

import app.ui.core.ComposeValue;

import com.stripe.android.financialconnections.model.Balance;
import com.stripe.android.financialconnections.model.BalanceRefresh;
import com.stripe.android.financialconnections.model.OwnershipRefresh;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

/**
 * Lazily evaluated factories; {@link #id} selects the value that {@link #invoke()} produces.
 */
public final class DefinitionFactory implements Function0 {
    /**
     * Fixed at construction. No range check is made, so any value outside 0 to 28, including a
     * negative one, reaches the default branch.
     */
    public final int id;

    public DefinitionFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch(this.id) {
            case 0: {
                // The static is read when invoke() runs, not when the factory is built, so a
                // factory created earlier works once the static is set; calling invoke() while it
                // is null throws.
                pf.c_2 koin = c30.a_2.b;
                if(koin == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                // The Definition holds the object read now, and its id-3 factory returns whatever
                // c30.a_2.b holds when invoked later, so a holder can refresh the value.
                DefinitionFactory getKoinScopeSingle = new DefinitionFactory(3);
                return new Definition(koin, getKoinScopeSingle);
            }
            case 1: {
                pf.c_2 koin = c30.a_2.b;
                if(koin == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                // Follows the same pattern as id 0 but one level deeper. The cast throws
                // ClassCastException unless koin.d is an l30.a_2, and the paired id-2 factory
                // repeats exactly this lookup.
                n30.a_2 rootScope0 = ((l30.a_2) koin.d).d;
                DefinitionFactory definitionFactory0 = new DefinitionFactory(2);
                return new Definition(rootScope0, definitionFactory0);
            }
            case 2: {
                pf.c_2 koin = c30.a_2.b;
                if(koin == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                return ((l30.a_2) koin.d).d;
            }
            case 3: {
                pf.c_2 koin = c30.a_2.b;
                if(koin == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                return koin;
            }
            case 4: {
                return new CheckoutOrderResultDto(0);
            }
            case 5: {
                // Ids 5 to 21, except 8, each construct a new d_2 around a serializer with 0 as
                // the second argument, so every invoke() returns a fresh wrapper. Ids 10, 17 and
                // 19 build identically configured wrappers, as do ids 7 and 20.
                return new d_2(CatalogSectionDtoSerializer.INSTANCE, 0);
            }
            case 6: {
                return new d_2(CategorySummaryDtoSerializer.INSTANCE, 0);
            }
            case 7: {
                return new d_2(s1_2.a, 0);
            }
            case 8: {
                // Unlike the neighbouring ids, this returns the serializer from CatalogTagType's
                // companion directly, without wrapping it in d_2.
                return CatalogTagType.Companion.serializer();
            }
            case 9: {
                return new d_2(ProductPageSummaryDtoSerializer.INSTANCE, 0);
            }
            case 10: {
                return new d_2(CatalogTagDtoSerializer.INSTANCE, 0);
            }
            case 11: {
                return new d_2(CatalogTagGroupDtoSerializer.INSTANCE, 0);
            }
            case 12: {
                return new d_2(CategoryHomepageDtoSerializer.INSTANCE, 0);
            }
            case 13: {
                return new d_2(SimulationDtoSerializer.INSTANCE, 0);
            }
            case 14: {
                return new d_2(ProductDetailImageDtoSerializer.INSTANCE, 0);
            }
            case 15: {
                return new d_2(MediaDtoSerializer.INSTANCE, 0);
            }
            case 16: {
                return new d_2(ProductsWithFormatDtoSerializer.INSTANCE, 0);
            }
            case 17: {
                return new d_2(CatalogTagDtoSerializer.INSTANCE, 0);
            }
            case 18: {
                return new d_2(CatalogDesignSummaryDtoSerializer.INSTANCE, 0);
            }
            case 19: {
                return new d_2(CatalogTagDtoSerializer.INSTANCE, 0);
            }
            case 20: {
                return new d_2(s1_2.a, 0);
            }
            case 21: {
                return new d_2(ProductDtoSerializer.INSTANCE, 0);
            }
            case 22: {
                // The name array and the annotation array each hold five entries, one per listed
                // name, and every annotation entry is null.
                return d1_2.e("com.quarera.api.client.catalog.TypeEnum", CatalogTagType.values(), new String[]{"TECHNICAL", "COLORS", "DESCRIPTIVE", "USE_CASE", "EXTRA"}, new Annotation[][]{null, null, null, null, null});
            }
            case 23: {
                // Returns the value field of the REFUND_PENDING constant rather than the constant
                // itself.
                return RefundState.REFUND_PENDING.value;
            }
            case 24: {
                return Balance.Type.a();
            }
            case 25: {
                return BalanceRefresh.BalanceRefreshStatus.a();
            }
            case 26: {
                return OwnershipRefresh.Status.a();
            }
            case 27: {
                // The value is unused; the read only forces class initialization.
                ComposeValue defaultValue = ComposeTypes.DEFAULT;
                // Every call returns the same ComposeRegistry.INSTANCE, unlike ids 28 and the
                // default, which construct new objects.
                return ComposeRegistry.INSTANCE;
            }
            case 28: {
                return new ComposeDefaults();
            }
            default: {
                // Reached by any id not matched above, such as 29 or -1, and each call builds a
                // new ComposeState(0).
                return new ComposeState(0);
            }
        }
    }

    /**
     * The WorkDatabase_Impl argument is neither stored nor read; the instance is fixed to id 4, so
     * invoke() returns a new CheckoutOrderResultDto(0).
     */
    public DefinitionFactory(WorkDatabase_Impl impl) {
        this.id = 4;
    }
}
