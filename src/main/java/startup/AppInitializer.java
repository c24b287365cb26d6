/*
 * Finds startup components listed in a metadata bundle and creates each one once, after its
 * dependencies. discoverComponents collects classes whose bundle value matches the
 * androidx_startup string and that implement Initializer, then initializes each of them.
 * initializeComponent builds dependencies first through recursion, caches each result, and detects
 * cycles with a set of classes still in progress.
 */
package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.braretix.paintrack.R;

import settings.AppSettings;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
   public static final Object LOCK = new Object();

   /**
    * volatile lets the unsynchronized first null check in getInstance see a fully built instance
    * published by another thread.
    */
   public static volatile AppInitializer instance;

   public final HashMap initializedComponents;
   public final HashSet discoveredClasses;
   public final Context appContext;

   public static AppInitializer getInstance(Context context) {
      if (instance == null) {
         synchronized(LOCK) {
            if (instance == null) {
               instance = new AppInitializer(context);
            }
         }
      }
      return instance;
   }

   public AppInitializer(Context context) {
      // The application context is kept so the singleton does not hold on to whichever activity or
      // service first called getInstance.
      appContext = context.getApplicationContext();
      discoveredClasses = new HashSet();
      initializedComponents = new HashMap();
   }

   public final void discoverComponents(Bundle bundle) {
      String value = appContext.getString(R.string.androidx_startup);
      if (bundle != null) {
          try {
              Class<?> initializerClass = Initializer.class;

              Iterator<String> discoveredKeys = bundle.keySet().iterator();

              while (discoveredKeys.hasNext()) {
                  String key = discoveredKeys.next();
                  // Only entries whose value equals the marker string count, so other metadata
                  // keys in the bundle are skipped.
                  if (value.equals(bundle.getString(key, null))) {
                      Class<?> componentClass = Class.forName(key);
                      if (initializerClass.isAssignableFrom(componentClass)) {
                          discoveredClasses.add(componentClass);
                      }
                  }
              }

              // Each pass gets a fresh in-progress set, and components created earlier come back
              // from the cache instead of being built again.
              HashSet instances = new HashSet();
              Iterator components = discoveredClasses.iterator();
              while (components.hasNext()) {
                  initializeComponent((Class) components.next(), instances);
              }

          } catch (ClassNotFoundException exception) {
              throw new StartupException(exception);
          }
      }

   }

   public final Object initializeComponent(Class componentClass, HashSet dependencies) {
      Object component;
      boolean traceEnabled = AppSettings.isTraceEnabled();
      try {
         if (traceEnabled) {
            Trace.beginSection(componentClass.getSimpleName());
         }
         String cycleMessage;
         // dependencies holds classes whose creation has started but not finished. If A needs B
         // and B needs A, building A adds A, building B adds B, and B's request for A finds A here
         // and fails. The enclosing calls' catch blocks then wrap that failure in
         // StartupException.
         if (dependencies.contains(componentClass)) {
            cycleMessage = String.format("Cannot initialize %s. Cycle detected.", componentClass.getName());
            throw new IllegalStateException(cycleMessage);
         }

         if (!initializedComponents.containsKey(componentClass)) {
            dependencies.add(componentClass);
            try {
               Initializer initializer = (Initializer)componentClass.getDeclaredConstructor().newInstance();
               List dependencyClasses = initializer.dependencies();
               if (!dependencyClasses.isEmpty()) {
                  Iterator dependencyIterator = dependencyClasses.iterator();
                  while(dependencyIterator.hasNext()) {
                     Class dependency = (Class)dependencyIterator.next();
                     if (!initializedComponents.containsKey(dependency)) {
                        initializeComponent(dependency, dependencies);
                     }
                  }
               }

               component = initializer.create(appContext);
               // The class is removed only after create succeeds, so it stays marked as in
               // progress while its dependencies are built.
               dependencies.remove(componentClass);
               initializedComponents.put(componentClass, component);
            } catch (Throwable throwable) {
               throw new StartupException(throwable);
            }
         } else {
            component = initializedComponents.get(componentClass);
         }
      } finally {
         // Ending the section in finally keeps begin and end paired even when creation throws,
         // including across nested calls.
         if (traceEnabled) {
            Trace.endSection();
         }
      }

      return component;
   }
}
