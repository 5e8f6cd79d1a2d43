package com.velnevio.mydefaultpname.di;

import android.app.Application;

import com.velnevio.mydefaultpname.EventScribeApplication;

import dagger.android.AndroidInjector;

/**
 * The application graph; EventScribeApplication builds it with the application and injects itself.
 */
public interface AppComponent extends AndroidInjector<EventScribeApplication> {

    /**
     * Injects the members of the application object itself.
     */
    @Override
    void inject(EventScribeApplication app);

    /**
     * The application must be supplied through application(...) before build() is called.
     */
    interface Builder {
        AppComponent build();

        Builder application(Application application);
    }
}
