// Stand-in for the Facebook SDK's billing-client wrapper (billing service, not rebuilt): the reflected classes, methods and client a query uses.
package billing;

public class BillingServiceBridge {
    public Class<?> listenerClass;
    public Class<?> clientClass;
    public java.lang.reflect.Method queryMethod;
    public Object client;
    public billing.skudetails.SkuDetailsQuery paramsFactory;
    public Class<?> billingClientClass;
    public java.lang.reflect.Method querySkuDetailsMethod;
    public Object billingClient;
}
