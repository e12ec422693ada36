// Stand-in for androidx.lifecycle's ViewModelInitializer (its fields are internal there): a class and the function that creates it.
package viewmodels;

public class ViewModelInitializer {
    public Class<?> clazz;
    public kotlin.jvm.functions.Function1<Object, Object> initializer;
}
