/*
 * Checks this package's ServiceLoaders. loadExceptionHandlers must yield a single
 * AndroidExceptionPreHandler, and loadDispatcherFactories a single MainDispatcherFactory. The
 * factory's dispatcher is built from a list holding only that factory. A block is then dispatched
 * to it, and it must run once the main looper is idled.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalnolin.app.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Iterator;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

@RunWith(RobolectricTestRunner.class)
public class ServiceLoadersTest {
    @Rule
    public final TestRule newProcess = TestSupport.newProcess();

    @Test
    public void handsOutThePreHandlerAndAMainDispatcherFactory() {
        Iterator<CoroutineExceptionHandler> handlers = ServiceLoaders.loadExceptionHandlers();
        assertTrue(handlers.next() instanceof AndroidExceptionPreHandler);
        assertFalse(handlers.hasNext());

        Iterator<MainDispatcherFactory> factories = ServiceLoaders.loadDispatcherFactories();
        MainDispatcherFactory factory = factories.next();
        assertFalse(factories.hasNext());
        // A one-element array lets the lambda set the flag, since a captured local must be
        // effectively final.
        boolean[] ran = {false};
        factory.createDispatcher(Collections.singletonList(factory))
                .dispatch(EmptyCoroutineContext.INSTANCE, () -> ran[0] = true);
        // The block runs only when the main looper is idled, which shows the dispatcher posts to
        // the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
    }
}
