// Stand-in for the Facebook SDK's query-listener handler (billing service, not rebuilt): answers every listener call with nothing.
package billing;

public class InvocationHandlerImpl implements java.lang.reflect.InvocationHandler {
    public InvocationHandlerImpl(Object... args) {
    }
    public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) {
        return null;
    }
}
