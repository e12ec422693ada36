// Stand-in for the Facebook SDK's in-app purchase product type (not served here): the billing type string.
package billing.skudetails

enum class PurchaseRequest(val type: String) {
    INAPP("inapp"),
    SUBS("subs"),
}
