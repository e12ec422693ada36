// Stand-in for the Facebook SDK's product-details wrapper (billing service, not rebuilt): the reflected classes, methods and client a query uses.
package billing;

public class ProductDetailsBridge {
    public Class<?> listenerClass;
    public Class<?> clientClass;
    public java.lang.reflect.Method queryMethod;
    public Object client;
    public Class<?> paramsBuilderClass;
    public Class<?> paramsClass;
    public java.lang.reflect.Method newBuilderMethod;
    public java.lang.reflect.Method setProductTypeMethod;
    public java.lang.reflect.Method buildMethod;
    public Class<?> billingClientClass;
    public java.lang.reflect.Method queryProductDetailsMethod;
    public Object billingClient;
    public Object buildQueryParams(Object... args) {
        return null;
    }
}
