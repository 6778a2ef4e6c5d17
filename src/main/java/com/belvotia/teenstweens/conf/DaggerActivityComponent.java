package com.belvotia.teenstweens.conf;

import android.content.Context;

import com.belvotia.teenstweens.App;

import dagger.internal.Preconditions;

/**
 * Serves the activity Context from ActivityModule. The global component is required by the
 * builder but nothing here reads from it yet.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private ActivityModule activityModule;

  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.activityModule = builder.activityModule;
  }

  @Override
  public Context getContext() {
    // Calls the module method directly on every request, with nothing stored.
    return ActivityModule_ProvideActivityContextFactory.proxyProvideActivityContext(activityModule);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private App.GlobalComponent globalComponent;

    private Builder() {}

    public ActivityComponent build() {
      // ActivityModule has no default because it wraps the Activity, and the dependency
      // component must always be given.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (globalComponent == null) {
        throw new IllegalStateException(
            App.GlobalComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder globalComponent(App.GlobalComponent globalComponent) {
      this.globalComponent = Preconditions.checkNotNull(globalComponent);
      return this;
    }
  }
}
