/*
 * Hands kotlinx coroutines its Android exception pre-handler and Android main-dispatcher factory,
 * each as a one-element iterator over a newly built instance; any failure while building it is
 * rethrown as ServiceConfigurationError.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

// Fixed provider lists used in place of a ServiceLoader lookup.
public final class ServiceLoaders {
    public static Iterator<CoroutineExceptionHandler> loadExceptionHandlers() {
        try {
            // Each call constructs a fresh handler, so callers never share an instance between
            // iterations.
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        }
        catch(Throwable cause) {
            // This is the same error type a ServiceLoader iteration raises for a broken provider,
            // so callers that catch it also see construction failures.
            throw new ServiceConfigurationError(cause.getMessage(), cause);
        }
    }

    public static Iterator<MainDispatcherFactory> loadDispatcherFactories() {
        try {
            // The list holds only the Android factory, so no other main dispatcher can be offered.
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        }
        catch(Throwable cause) {
            throw new ServiceConfigurationError(cause.getMessage(), cause);
        }
    }
}
