// Stand-in for the Facebook SDK's purchase-history listener handler (billing service, not rebuilt): answers every listener call with nothing.
package billing;

public class ProxyHandler implements java.lang.reflect.InvocationHandler {
    public ProxyHandler(Object... args) {
    }
    public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) {
        return null;
    }
}
