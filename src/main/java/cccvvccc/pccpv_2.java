/*
 * Result check at the start of a coroutine body: a failed result throws its exception.
 */
package cccvvccc;

public final class pccpv_2 {
    private pccpv_2() {
    }

    public static void ccpcccv(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
