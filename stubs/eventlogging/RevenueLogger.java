// Stand-in for the app-events purchase logger (an analytics SDK's, renamed here and served nowhere): it writes each purchase to logcat and sends nothing.
package eventlogging;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public final class RevenueLogger {
    public RevenueLogger(Context context, String applicationId) {
    }

    public void trackPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters,
                              boolean implicitlyLogged, Bundle operationalParameters) {
        Log.i("RevenueLogger", "purchase " + purchaseAmount.toPlainString() + " " + currency.getCurrencyCode()
                + (implicitlyLogged ? " (implicit)" : ""));
    }
}
