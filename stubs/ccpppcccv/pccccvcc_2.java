// Stand-in for androidx.lifecycle's ViewModelInitializer (renamed, not served here): a class and the function that creates it.
package ccpppcccv;

public class pccccvcc_2 {
    public Class<?> pcpp;
    public kotlin.jvm.functions.Function1<Object, Object> ccpcv;
}
