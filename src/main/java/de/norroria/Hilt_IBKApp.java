/*
 * Builds the app-wide dependency component and injects the application from it before the rest of
 * startup runs. The component manager holds a supplier that builds SingletonC with an
 * ApplicationContextModule wrapping this application, and generatedComponent asks the manager for
 * that component.
 */
package de.norroria;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of IBKApp in the shape Hilt's processor writes: it builds SingletonC, the root of the
 * component tree in IBKApp_HiltComponents, and injects the application from it.
 */
public abstract class Hilt_IBKApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerIBKApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_IBKApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so a subclass whose onCreate calls super first
    // already has its fields set when its own code runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag turns repeated calls into no-ops, so the application is injected at most once.
    if (!injected) {
      injected = true;
      ((IBKApp_GeneratedInjector) generatedComponent()).injectIBKApp(UnsafeCasts.<IBKApp>unsafeCast(this));
    }
  }
}
