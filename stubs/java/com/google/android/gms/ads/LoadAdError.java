// Stand-in for Google Mobile Ads: a load failure; every load here fails with NO_FILL (code 3, "No fill.").
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** Answers "no fill" to a load's failure callback on the main looper, as the SDK does. */
    public static void postNoFill(Consumer<LoadAdError> onAdFailedToLoad) {
        new Handler(Looper.getMainLooper()).post(() -> onAdFailedToLoad.accept(new LoadAdError(3, "No fill.")));
    }
}
