/*
 * Builds a SKU details parameters object through reflected methods: the static builder factory,
 * then the type and SKU list setters chained on each returned builder, then build. The companion
 * instance is nullable and shared.
 */
package billing.skudetails

import safeguard.ReflectionUtils
import java.lang.reflect.Method

class SkuDetailsQuery(
    val skuDetailsParamsClazz: Class<*>,
    val builderClazz: Class<*>,
    val newBuilderMethod: Method,
    val setTypeMethod: Method,
    val setSkusListMethod: Method,
    val buildMethod: Method
) {
    companion object {
        @JvmField
        var instance: SkuDetailsQuery? = null
    }

    fun querySkuDetails(productType: PurchaseRequest, skuIds: ArrayList<String>): Any? {
        if (ReflectionUtils.isDisabled(this)) return null;
        // A null from any step, or any throwable, yields null rather than a partial result.
        try {
            // newBuilder 是静态方法，因此接收者为 null
            val paramsBuilder = ViewFinder.invokeMethod(newBuilderMethod, skuDetailsParamsClazz, null) ?: return null
            val typeBuilder: Any = ViewFinder.invokeMethod(setTypeMethod, builderClazz, paramsBuilder, productType.type) ?: return null
            val listBuilder: Any = ViewFinder.invokeMethod(setSkusListMethod, builderClazz, typeBuilder, skuIds) ?: return null
            return ViewFinder.invokeMethod(buildMethod, builderClazz, listBuilder)
        } catch (t: Throwable) {
            ReflectionUtils.logError(this, t)
            return null
        }
    }
}
