/*
 * Builds app components listed in a Bundle. It keeps only the entries whose string value equals a
 * string resource, and treats each such entry's key as a class name. Each component is built only
 * after the components it declares as dependencies, and every result is cached by class.
 * getInstance lazily creates one shared instance with double-checked locking on the volatile
 * field. loadComponents first collects the matching classes and then calls initComponent for each
 * one. initComponent recurses into dependencies, passing along one set of in-progress classes, and
 * stores each created object in the components map so later calls reuse it.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.quatanix.anniversaryvideo.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import errors.InitializationException;

public final class StartupInitializer {

    public static final Object lock = new Object();
    public static volatile StartupInitializer instance;
    public final HashMap components;
    public final HashSet initializingClasses;
    public final Context context;

    public StartupInitializer(Context context) {
        // Keeps the application context rather than the caller's, so the long-lived shared
        // instance does not hold on to a short-lived context such as an Activity.
        this.context = context.getApplicationContext();
        initializingClasses = new HashSet<>();
        components = new HashMap<>();
    }

    public static StartupInitializer getInstance(Context context) {
        // The first null check skips the lock once the instance exists. The second check inside
        // the lock stops two threads that both saw null from each creating an instance. The field
        // is volatile so other threads see a fully built object.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new StartupInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void loadComponents(Bundle bundle) {
        final String processCompositionClassName = context.getString(R.string.ad_services_composition_class_name);
        if (bundle != null) {
            try {
                // One set is shared by all components to detect dependency cycles
                final HashSet initializing = new HashSet<>();
                for (final String key : bundle.keySet()) {
                    // Entries with any other value, or with a non-string value, are skipped. A
                    // matching class that does not implement Component is dropped silently. A key
                    // naming a missing class aborts the whole load with InitializationException.
                    if (processCompositionClassName.equals(bundle.getString(key, null))) {
                        final Class<?> clz = Class.forName(key);
                        if (Component.class.isAssignableFrom(clz)) {
                            initializingClasses.add(clz);
                        }
                    }
                }

                for (final Class clazz : (HashSet<Class>) initializingClasses) {
                    initComponent(clazz, initializing);
                }
            } catch (ClassNotFoundException cause) {
                throw new InitializationException(cause);
            }
        }
    }

    public final Object initComponent(Class target, HashSet dependants) {
        boolean tracing = Trace.isEnabled();
        Object component;
        try {
            if (tracing) {
                Trace.beginSection(target.getSimpleName());
            }
            // If a dependency chain returns to a class still being built, it throws. For example,
            // A depends on B and B on A: initComponent(A) adds A, recurses into B, and B's
            // dependency A is found in the set. From a nested call, this exception reaches the
            // caller wrapped in InitializationException by the catch below.
            if (dependants.contains(target)) {
                throw new IllegalStateException("Cannot initialize " + target.getName() + ". Cycle detected.");
            }
            if (!components.containsKey(target)) {
                dependants.add(target);
                try {
                    // Requires a no-argument constructor. Any failure while constructing,
                    // resolving dependencies or calling create is rethrown as
                    // InitializationException.
                    final Component instance = (Component) target.getDeclaredConstructor().newInstance();
                    final List dependencies = instance.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (final Class dependency : (List<Class>) dependencies) {
                            if (!components.containsKey(dependency)) {
                                initComponent(dependency, dependants);
                            }
                        }
                    }
                    component = instance.create(context);
                    // The class leaves the in-progress set only after create succeeds. On failure
                    // it stays in the set, and only a successful result is stored in the map.
                    dependants.remove(target);
                    components.put(target, component);
                } catch (Throwable cause) {
                    throw new InitializationException(cause);
                }
            } else {
                component = components.get(target);
            }
        } finally {
            Trace.endSection();
        }
        return component;
    }
}
