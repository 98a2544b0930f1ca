/*
 * Finds each generated binding class from the source files in the databinding folder, inflates it
 * through its static inflate method, and checks that every public instance field is non-null
 * afterwards.
 */
package com.dalnolin.app.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.dalnolin.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Job 19: every binding inflates its layout and finds each view that it binds. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesItsLayoutAndFindsItsViews() throws Exception {
        // The AppTheme wrapper lets layouts that use theme attributes resolve them while
        // inflating.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The path is relative to the working directory, so the sources are found only when the
        // test runs from the module's root.
        String[] sources = new File("src/main/java/com/dalnolin/app/databinding").list();
        for (String source : sources) {
            Class<?> binding = Class.forName("com.dalnolin.app.databinding." + source.replace(".java", ""));
            Object inflated = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, new FrameLayout(inflater.getContext()), false);
            for (Field field : binding.getFields()) {
                // Static fields are skipped; only per-instance references are checked.
                if (!Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(binding.getSimpleName() + "." + field.getName(), field.get(inflated));
                }
            }
        }
    }
}
