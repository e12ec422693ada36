/*
 * Base of the Java coroutine bodies (suspend lambdas of the given arity, run by launch).
 */
package ccvpcvc;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class pccpv_2 extends SuspendLambda {
    public pccpv_2(int arity, Continuation completion) {
        super(arity, completion);
    }
}
