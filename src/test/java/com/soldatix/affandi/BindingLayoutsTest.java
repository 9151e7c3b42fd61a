/*
 * Reflectively inflates every generated view-binding class found in the app's databinding source
 * folder with the app theme. It collects each inflation failure so that one run reports them all.
 */
package com.soldatix.affandi;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every checked-in binding class binds its layout: an id or a view type that does not match fails it. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        ContextThemeWrapper ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        // The path is relative to the working directory, so the test must run from the module
        // root. Each entry's name, minus .java, becomes a class name.
        String[] files = new File("src/main/java/com/soldatix/affandi/databinding").list();
        List<String> failures = new ArrayList<>();
        for (String f : files) {
            Class<?> c = Class.forName("com.soldatix.affandi.databinding." + f.replace(".java", ""));
            FrameLayout parent = new FrameLayout(ctx);
            try {
                try {
                    Method m = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    m.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException merge) {
                    c.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                }
            } catch (InvocationTargetException e) {
                // The cause is the exception thrown inside inflate, such as a missing id or a view
                // of the wrong type.
                failures.add(c.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        assertTrue(files.length > 100);
    }
}
