package unnamed;

import i.a.a0;
import i.a.a2.n;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

// Fixed provider lists used in place of a ServiceLoader lookup.
public final class ServiceLoaders {
    /**
     * Each call builds a new provider instance; the iterator always yields exactly one element.
     */
    public static Iterator<a0> loadExceptionHandlers() {
        try {
            return Arrays.asList(new a0[]{new AndroidExceptionPreHandler()}).iterator();
        }
        catch(Throwable cause) {
            // Construction failures surface as ServiceConfigurationError, the same error
            // ServiceLoader raises, so callers catching it keep working.
            throw new ServiceConfigurationError(cause.getMessage(), cause);
        }
    }

    public static Iterator<n> loadDispatcherFactories() {
        try {
            return Arrays.asList(new n[]{new AndroidDispatcherFactory()}).iterator();
        }
        catch(Throwable cause) {
            throw new ServiceConfigurationError(cause.getMessage(), cause);
        }
    }
}
