package files

import android.content.Context
import com.quarera.core.model.filemodel.ProductsFileModel
import com.quarera.core.model.product.BordersDomainModel
import com.quarera.core.model.product.DpiDomainModel
import com.quarera.core.model.product.GroupDomainModel
import com.quarera.core.model.product.GroupLabelDomainModel
import com.quarera.core.model.product.GroupProductDomainModel
import com.quarera.core.model.product.InnerBorderDomainModel
import com.quarera.core.model.product.LabelDomainModel
import com.quarera.core.model.product.OuterBorderDomainModel
import com.quarera.core.model.product.PriceDomainModel
import com.quarera.core.model.product.ProductsDomainModel
import com.quarera.core.model.product.ProductDomainModel
import com.quarera.core.model.product.SizeDomainModel
import com.quarera.core.model.product.SpecsDomainModel
import com.quarera.core.model.product.TiersDomainModel

/** The text of the bundled asset [name]; a missing asset throws. */
fun Context.resolveFile(name: String): String = assets.open(name).bufferedReader().use { it.readText() }

/**
 * The bundled products as domain models. The file has no product `default` flag nor group product short name:
 * a product is default when a group lists it as default, and a group product takes its product's short label.
 */
fun ProductsFileModel.toDomain(): ProductsDomainModel {
    // Ids come from all groups, so a product marked default in any one group is default
    // everywhere; for example, "p1" default in group A but not in group B still gets true.
    val groupDefaults = groups.flatMap { it.products }.filter { it.default }.map { it.id }.toSet()
    val products = productList.map { p ->
        val s = p.specs
        // Fields pass through as read; borders, outer and inner stay null when the file omits
        // them.
        ProductDomainModel(
            p.id, LabelDomainModel(p.label.name, p.label.shortName),
            PriceDomainModel(p.price.currency, p.price.tiers.map { TiersDomainModel(it.from, it.to, it.unitPrice) }),
            SpecsDomainModel(
                SizeDomainModel(s.size.min, s.size.max),
                s.borders?.let { b ->
                    BordersDomainModel(
                        b.outer?.let { OuterBorderDomainModel(it.minStart, it.minEnd, it.maxStart, it.maxEnd) },
                        b.inner?.let { InnerBorderDomainModel(it.minStart, it.minEnd, it.maxStart, it.maxEnd) })
                },
                s.supportedOrientations, DpiDomainModel(s.dpi.minDpi, s.dpi.maxDpi), s.editMode, s.pageCount, s.bleedSize
            ),
            p.id in groupDefaults, p.relatedSquareProductId
        )
    }
    // If two products share an id, associate keeps the later one.
    val shortNames = products.associate { it.id to it.label.shortName }
    // A group product whose id matches no product gets an empty short name instead of null.
    return ProductsDomainModel(products, groups.map { g ->
        GroupDomainModel(g.id, g.default, GroupLabelDomainModel(g.labels.name),
            g.products.map { GroupProductDomainModel(it.id, shortNames[it.id].orEmpty(), it.default, it.projectionUrl) }, g.projectionUrl)
    })
}
