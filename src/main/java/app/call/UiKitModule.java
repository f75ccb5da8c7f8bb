package app.call;

import android.app.Application;

import java.util.function.Supplier;

/** The chat UI module as the toolbar and me-tab entries see it: hands out the application. */
public final class UiKitModule {
    public final Supplier<Application> applicationProvider;

    public UiKitModule(Supplier<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }
}
