/*
 * Builds the application's dependency graph and uses it to fill in the fields of the application
 * object and of six activity types and four fragment types. A caller gets a Builder from
 * builder(), must supply the Application before build(), and then calls inject on the application,
 * which installs dispatching injectors keyed by activity and fragment class. When one of those
 * activities or fragments is injected, its dispatcher obtains a new builder from the matching
 * provider; that builder must be seeded with the instance before build() returns the subcomponent
 * that sets the instance's fields. The HTTP client, image loader, event bus, image options, local
 * and remote sources and configuration provider are memoized in initialize, so every injected
 * object shares them. The data access objects and the repository are instead created anew for each
 * injection.
 */
package com.velnevio.mydefaultpname.di;

import android.app.Application;

import com.velnevio.mydefaultpname.ApplicationInitializer;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.base.BaseActivityInjector;
import com.velnevio.mydefaultpname.base.BaseFragmentInjector;
import com.velnevio.mydefaultpname.feed.FeedImageActivity;
import com.velnevio.mydefaultpname.feed.FeedNewCommentActivity;
import com.velnevio.mydefaultpname.feed.FeedNewFeedActivity;
import com.velnevio.mydefaultpname.gdpr.GdprActivity;
import com.velnevio.mydefaultpname.images.loader.ImageLoaderModule;
import com.velnevio.mydefaultpname.janus.JanusAppRepository;
import com.velnevio.mydefaultpname.janus.JanusConfigModule;
import com.velnevio.mydefaultpname.janus.JanusFindEventsFragment;
import com.velnevio.mydefaultpname.janus.JanusLoadActivity;
import com.velnevio.mydefaultpname.janus.JanusLoadActivityInjector;
import com.velnevio.mydefaultpname.janus.JanusLocalSourceModule;
import com.velnevio.mydefaultpname.janus.JanusQrScannerActivity;
import com.velnevio.mydefaultpname.janus.JanusQrScannerInjector;
import com.velnevio.mydefaultpname.janus.JanusRemoteSourceModule;
import com.velnevio.mydefaultpname.janus.apps.JanusAppDataDao;
import com.velnevio.mydefaultpname.janus.apps.JanusAppSearchFragment;
import com.velnevio.mydefaultpname.janus.apps.JanusAppSearchInjector;
import com.velnevio.mydefaultpname.janus.apps.JanusMyAppsSearchFragment;
import com.velnevio.mydefaultpname.janus.apps.JanusMyAppsSearchInjector;
import com.velnevio.mydefaultpname.janus.settings.JanusSettingsFragment;
import com.velnevio.mydefaultpname.janus.settings.JanusSettingsInjector;

import java.util.Collections;
import java.util.Map;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

/**
 * Dependency graph that injects the application and its activities and fragments.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Supplies builders for the load activity's subcomponent; LoadActivityProvider creates a new
     * builder on each get(), so an activity seeded into one builder is never seen by another
     * injection.
     */
    private javax.inject.Provider<com.velnevio.mydefaultpname.di.LoadActivitySubcomponent.Factory.Builder> loadActivityBuilderProvider;

    /**
     * Builder source for the QR scanner activity; QrScannerProvider likewise returns a new builder
     * each time it is asked for one.
     */
    private javax.inject.Provider<com.velnevio.mydefaultpname.di.QrScannerActivitySubcomponent.Factory.Builder> qrScannerBuilderProvider;

    /**
     * Builder source for the feed image activity, whose subcomponent sets only the image loader,
     * event bus and fragment dispatchers.
     */
    private javax.inject.Provider<com.velnevio.mydefaultpname.di.FeedImageActivitySubcomponent.Factory.Builder> feedImageBuilderProvider;

    /**
     * Builder source for the new-comment activity, whose subcomponent sets only the fields common
     * to all six activities.
     */
    private javax.inject.Provider<com.velnevio.mydefaultpname.di.FeedNewCommentActivitySubcomponent.Factory.Builder> feedNewCommentBuilderProvider;

    private javax.inject.Provider<com.velnevio.mydefaultpname.di.FeedNewFeedActivitySubcomponent.Factory.Builder> feedNewFeedBuilderProvider;

    /**
     * Builder source for the GDPR activity; like the feed activities, it gets no activity-specific
     * fields.
     */
    private javax.inject.Provider<com.velnevio.mydefaultpname.di.GdprActivitySubcomponent.Factory.Builder> gdprBuilderProvider;

    /**
     * The four fragment builder providers go into every fragment dispatcher in this class, at
     * application, activity and fragment level alike, so each level can resolve exactly these four
     * fragment types.
     */
    private javax.inject.Provider<com.velnevio.mydefaultpname.di.FindEventsFragmentSubcomponent.Factory.Builder> findEventsBuilderProvider;

    private javax.inject.Provider<com.velnevio.mydefaultpname.di.AppSearchFragmentSubcomponent.Factory.Builder> appSearchBuilderProvider;

    private javax.inject.Provider<com.velnevio.mydefaultpname.di.SettingsFragmentSubcomponent.Factory.Builder> settingsBuilderProvider;

    private javax.inject.Provider<com.velnevio.mydefaultpname.di.MyAppsSearchFragmentSubcomponent.Factory.Builder> myAppsSearchBuilderProvider;

    /**
     * Memoized HTTP client; in this class only the application injection asks for it, creating it
     * on the first call and handing it to ApplicationInitializer.
     */
    private javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider;

    /**
     * One image loader shared by all six activity types and all four fragment types, since the
     * memoizing wrapper returns the same object after the first get().
     */
    private javax.inject.Provider<com.velnevio.mydefaultpname.images.loader.ImageLoaderImpl> imageLoaderProvider;

    /**
     * Event bus memoized the same way, so every injected activity and fragment receives one bus
     * instance.
     */
    private javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBusProvider;

    /**
     * Returns the Application handed to Builder.application, which build() has already checked for
     * null.
     */
    private javax.inject.Provider<android.app.Application> applicationProvider;

    /**
     * Context binding read by the local and remote sources and by each new data access object and
     * repository; it yields the application object itself.
     */
    private javax.inject.Provider<android.content.Context> contextProvider;

    /**
     * The local and remote sources are each built once from the context and are passed on only to
     * the configuration provider below.
     */
    private javax.inject.Provider<com.velnevio.mydefaultpname.janus.JanusLocalSource> janusLocalSourceProvider;

    private javax.inject.Provider<com.velnevio.mydefaultpname.janus.JanusRemoteSource> janusRemoteSourceProvider;

    /**
     * Single configuration provider combining both sources; the load activity and the app search,
     * settings and my-apps fragments all receive this same instance.
     */
    private javax.inject.Provider<com.velnevio.mydefaultpname.janus.JanusConfigProvider> janusConfigProviderProvider;

    /**
     * Image options are injected only into the four fragment types, never into an activity.
     */
    private javax.inject.Provider<com.velnevio.mydefaultpname.images.ImageOptions> imageOptionsProvider;

    /**
     * Reached only from Builder.build(), after the application has been verified non-null, so
     * initialize can wrap it without a further check.
     */
    private AppComponentImpl(Builder builder) {
        initialize(builder);
    }

    /**
     * Assigns every provider field once; the order matters because a provider built from another
     * field reads that field right away, so using a field before its assignment would pass a null
     * provider into the module.
     */
    private void initialize(Builder builder) {
        // Each builder provider receives this component; LoadActivityProvider, for one, uses it to
        // create a new LoadActivityBuilder on each get().
        this.loadActivityBuilderProvider = new LoadActivityProvider(this);
        this.qrScannerBuilderProvider = new QrScannerProvider(this);
        this.feedImageBuilderProvider = new FeedImageProvider(this);
        this.feedNewCommentBuilderProvider = new FeedNewCommentProvider(this);
        this.feedNewFeedBuilderProvider = new FeedNewFeedProvider(this);
        this.gdprBuilderProvider = new GdprProvider(this);
        this.findEventsBuilderProvider = new FindEventsProvider(this);
        this.appSearchBuilderProvider = new AppSearchProvider(this);
        this.settingsBuilderProvider = new SettingsProvider(this);
        this.myAppsSearchBuilderProvider = new MyAppsSearchProvider(this);
        // DoubleCheck defers creation until the first get() and then returns that same object on
        // every later call, which makes these bindings one per component.
        this.okHttpClientProvider = DoubleCheck.provider(NetworkModule.provideOkHttpClient());
        this.imageLoaderProvider = DoubleCheck.provider(ImageLoaderModule.provideImageLoader());
        this.eventBusProvider = DoubleCheck.provider(EventBusModule.provideEventBus());
        // The application already exists, so it is wrapped directly rather than memoized.
        this.applicationProvider = InstanceFactory.create(builder.application);
        // The application instance is also served as the Context binding.
        this.contextProvider = DoubleCheck.provider((javax.inject.Provider) this.applicationProvider);
        // Must follow the Context assignment, since the local and remote source providers take
        // contextProvider as it stands at this point.
        this.janusLocalSourceProvider = DoubleCheck.provider(JanusLocalSourceModule.provideJanusLocalSource(this.contextProvider));
        this.janusRemoteSourceProvider = DoubleCheck.provider(JanusRemoteSourceModule.provideJanusRemoteSource(this.contextProvider));
        // Placed after both source providers for the same reason: it is built from the two fields
        // assigned just above.
        this.janusConfigProviderProvider = DoubleCheck.provider(JanusConfigModule.provideJanusConfig(this.janusLocalSourceProvider, this.janusRemoteSourceProvider));
        this.imageOptionsProvider = DoubleCheck.provider(ImageOptionsModule.provideImageOptions());
    }

    /**
     * Fills in the application's injectors in a set order: the activity dispatcher, four
     * dispatchers with empty maps, the call that marks the application injected, the support
     * fragment dispatcher, and last ApplicationInitializer, which therefore runs with every
     * injector already in place.
     */
    private EventScribeApplication injectEventScribeApplication(EventScribeApplication instance) {
        // Maps each of the six activity classes to its builder provider; the dispatcher looks an
        // activity up by its class, so an activity type missing from this map cannot be injected
        // through it.
        dagger.android.DaggerApplication_MembersInjector.injectActivityInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(6).put(JanusLoadActivity.class, this.loadActivityBuilderProvider).put(JanusQrScannerActivity.class, this.qrScannerBuilderProvider).put(FeedImageActivity.class, this.feedImageBuilderProvider).put(FeedNewCommentActivity.class, this.feedNewCommentBuilderProvider).put(FeedNewFeedActivity.class, this.feedNewFeedBuilderProvider).put(GdprActivity.class, this.gdprBuilderProvider).build()));
        // Broadcast receivers, framework fragments, services and content providers get dispatchers
        // with empty maps, so none of those types is bound in this component.
        dagger.android.DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) Collections.emptyMap()));
        dagger.android.DaggerApplication_MembersInjector.injectFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) Collections.emptyMap()));
        dagger.android.DaggerApplication_MembersInjector.injectServiceInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) Collections.emptyMap()));
        dagger.android.DaggerApplication_MembersInjector.injectContentProviderInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) Collections.emptyMap()));
        dagger.android.DaggerApplication_MembersInjector.injectSetInjected(instance);
        // MapBuilder's argument is the expected entry count: six for the activity map above, four
        // for this application-level support fragment map.
        dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(4).put(JanusFindEventsFragment.class, this.findEventsBuilderProvider).put(JanusAppSearchFragment.class, this.appSearchBuilderProvider).put(JanusSettingsFragment.class, this.settingsBuilderProvider).put(JanusMyAppsSearchFragment.class, this.myAppsSearchBuilderProvider).build()));
        // The first get() here creates the HTTP client; a second inject call reuses the same
        // client through the memoizing provider.
        ApplicationInitializer.initialize(instance, this.okHttpClientProvider.get());
        return instance;
    }

    /**
     * Entry point: call application(...) on the returned builder before build(), or build() throws
     * IllegalStateException.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    @Override // com.velnevio.mydefaultpname.di.AppComponent
    public void inject(final EventScribeApplication app) {
        injectEventScribeApplication(app);
    }

    /**
     * Holds the activity to inject; build() refuses to build a subcomponent until that activity has
     * been set.
     */
    final class LoadActivityBuilder extends LoadActivitySubcomponent.Factory.Builder {
        /**
         * Stays null until seedInstance succeeds; seedInstance rejects null through
         * Preconditions.checkNotNull, so a null activity fails there rather than in build().
         */
        private JanusLoadActivity activity;

        LoadActivityBuilder() {
        }

        @Override // com.velnevio.mydefaultpname.di.LoadActivitySubcomponent.Factory.Builder
        public void seedInstance(JanusLoadActivity activity) {
            // Stores the activity so that build() can check it was supplied.
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override // com.velnevio.mydefaultpname.di.LoadActivitySubcomponent.Factory.Builder
        public AndroidInjector build() {
            // The subcomponent is not given the stored activity; this check only ensures that
            // seedInstance(JanusLoadActivity) came before build().
            if (this.activity != null) {
                return new LoadActivitySubcomponentImpl();
            } else {
                throw new IllegalStateException(JanusLoadActivity.class.getCanonicalName() + " must be set");
            }
        }
    }

    /**
     * Stateless subcomponent for the load activity; as an inner class it reads the outer
     * component's provider fields directly, so every instance shares the component's memoized
     * objects.
     */
    private final class LoadActivitySubcomponentImpl implements LoadActivitySubcomponent.Factory {

        private LoadActivitySubcomponentImpl() {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(JanusLoadActivity activity) {
            injectJanusLoadActivity(activity);
        }

        private JanusLoadActivity injectJanusLoadActivity(JanusLoadActivity instance) {
            // Each injection builds a new support fragment dispatcher over the four fragment
            // builder providers, so this activity can inject fragments of those four types only.
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(4).put(JanusFindEventsFragment.class, findEventsBuilderProvider).put(JanusAppSearchFragment.class, appSearchBuilderProvider).put(JanusSettingsFragment.class, settingsBuilderProvider).put(JanusMyAppsSearchFragment.class, myAppsSearchBuilderProvider).build()));
            // Framework fragments get an empty map, so none of them can be injected through this
            // activity.
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) Collections.emptyMap()));
            // Image loader and event bus come from the memoized providers, so this activity shares
            // them with every other injected activity and fragment.
            BaseActivityInjector.injectImageLoader(instance, imageLoaderProvider.get());
            BaseActivityInjector.injectEventBus(instance, eventBusProvider.get());
            // Among the activities, only the load activity also receives the shared configuration
            // provider.
            JanusLoadActivityInjector.inject(instance, janusConfigProviderProvider.get());
            return instance;
        }
    }

    /**
     * Same contract as the load activity builder: build() throws unless the scanner activity was set
     * first.
     */
    final class QrScannerActivityBuilder extends QrScannerActivitySubcomponent.Factory.Builder {
        /**
         * Null until seedInstance supplies a non-null scanner activity; build() only checks that
         * it was set.
         */
        private JanusQrScannerActivity activity;

        QrScannerActivityBuilder() {
        }

        @Override // com.velnevio.mydefaultpname.di.QrScannerActivitySubcomponent.Factory.Builder
        public void seedInstance(JanusQrScannerActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override // com.velnevio.mydefaultpname.di.QrScannerActivitySubcomponent.Factory.Builder
        public AndroidInjector build() {
            if (this.activity != null) {
                return new QrScannerActivitySubcomponentImpl();
            } else {
                throw new IllegalStateException(JanusQrScannerActivity.class.getCanonicalName() + " must be set");
            }
        }
    }

    /**
     * Like the load activity subcomponent, it keeps no state and reads the outer component's
     * providers.
     */
    private final class QrScannerActivitySubcomponentImpl implements QrScannerActivitySubcomponent.Factory {

        private QrScannerActivitySubcomponentImpl() {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(JanusQrScannerActivity activity) {
            injectJanusQrScannerActivity(activity);
        }

        private JanusQrScannerActivity injectJanusQrScannerActivity(JanusQrScannerActivity instance) {
            // Same four-entry fragment dispatcher as every other activity, created anew on each
            // injection.
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(4).put(JanusFindEventsFragment.class, findEventsBuilderProvider).put(JanusAppSearchFragment.class, appSearchBuilderProvider).put(JanusSettingsFragment.class, settingsBuilderProvider).put(JanusMyAppsSearchFragment.class, myAppsSearchBuilderProvider).build()));
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) Collections.emptyMap()));
            BaseActivityInjector.injectImageLoader(instance, imageLoaderProvider.get());
            BaseActivityInjector.injectEventBus(instance, eventBusProvider.get());
            // A new JanusAppDataDao is built from the application context on every injection,
            // instead of being shared like the loader and bus.
            JanusQrScannerInjector.inject(instance, new JanusAppDataDao(contextProvider.get()));
            return instance;
        }
    }

    /**
     * build() throws an IllegalStateException unless the feed image activity was set first.
     */
    final class FeedImageActivityBuilder extends FeedImageActivitySubcomponent.Factory.Builder {
        private FeedImageActivity activity;

        FeedImageActivityBuilder() {
        }

        @Override // com.velnevio.mydefaultpname.di.FeedImageActivitySubcomponent.Factory.Builder
        public void seedInstance(FeedImageActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override // com.velnevio.mydefaultpname.di.FeedImageActivitySubcomponent.Factory.Builder
        public AndroidInjector build() {
            if (this.activity != null) {
                return new FeedImageActivitySubcomponentImpl();
            } else {
                throw new IllegalStateException(FeedImageActivity.class.getCanonicalName() + " must be set");
            }
        }
    }

    /**
     * Keeps no state; injection touches only the fields common to all activities.
     */
    private final class FeedImageActivitySubcomponentImpl implements FeedImageActivitySubcomponent.Factory {

        private FeedImageActivitySubcomponentImpl() {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(FeedImageActivity activity) {
            injectFeedImageActivity(activity);
        }

        /**
         * Sets only the fragment dispatchers, image loader and event bus that all six activity
         * types receive; the feed image activity gets nothing more.
         */
        private FeedImageActivity injectFeedImageActivity(FeedImageActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(4).put(JanusFindEventsFragment.class, findEventsBuilderProvider).put(JanusAppSearchFragment.class, appSearchBuilderProvider).put(JanusSettingsFragment.class, settingsBuilderProvider).put(JanusMyAppsSearchFragment.class, myAppsSearchBuilderProvider).build()));
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) Collections.emptyMap()));
            BaseActivityInjector.injectImageLoader(instance, imageLoaderProvider.get());
            BaseActivityInjector.injectEventBus(instance, eventBusProvider.get());
            return instance;
        }
    }

    /**
     * build() throws an IllegalStateException unless the new-comment activity was set first.
     */
    final class FeedNewCommentActivityBuilder extends FeedNewCommentActivitySubcomponent.Factory.Builder {
        private FeedNewCommentActivity activity;

        FeedNewCommentActivityBuilder() {
        }

        @Override // com.velnevio.mydefaultpname.di.FeedNewCommentActivitySubcomponent.Factory.Builder
        public void seedInstance(FeedNewCommentActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override // com.velnevio.mydefaultpname.di.FeedNewCommentActivitySubcomponent.Factory.Builder
        public AndroidInjector build() {
            if (this.activity != null) {
                return new FeedNewCommentActivitySubcomponentImpl();
            } else {
                throw new IllegalStateException(FeedNewCommentActivity.class.getCanonicalName() + " must be set");
            }
        }
    }

    private final class FeedNewCommentActivitySubcomponentImpl implements FeedNewCommentActivitySubcomponent.Factory {

        private FeedNewCommentActivitySubcomponentImpl() {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(FeedNewCommentActivity activity) {
            injectFeedNewCommentActivity(activity);
        }

        /**
         * Identical to the feed image injection: dispatchers, image loader and event bus only.
         */
        private FeedNewCommentActivity injectFeedNewCommentActivity(FeedNewCommentActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(4).put(JanusFindEventsFragment.class, findEventsBuilderProvider).put(JanusAppSearchFragment.class, appSearchBuilderProvider).put(JanusSettingsFragment.class, settingsBuilderProvider).put(JanusMyAppsSearchFragment.class, myAppsSearchBuilderProvider).build()));
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) Collections.emptyMap()));
            BaseActivityInjector.injectImageLoader(instance, imageLoaderProvider.get());
            BaseActivityInjector.injectEventBus(instance, eventBusProvider.get());
            return instance;
        }
    }

    /**
     * build() throws an IllegalStateException unless the new-feed activity was set first.
     */
    final class FeedNewFeedActivityBuilder extends FeedNewFeedActivitySubcomponent.Factory.Builder {
        private FeedNewFeedActivity activity;

        FeedNewFeedActivityBuilder() {
        }

        @Override // com.velnevio.mydefaultpname.di.FeedNewFeedActivitySubcomponent.Factory.Builder
        public void seedInstance(FeedNewFeedActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override // com.velnevio.mydefaultpname.di.FeedNewFeedActivitySubcomponent.Factory.Builder
        public AndroidInjector build() {
            if (this.activity != null) {
                return new FeedNewFeedActivitySubcomponentImpl();
            } else {
                throw new IllegalStateException(FeedNewFeedActivity.class.getCanonicalName() + " must be set");
            }
        }
    }

    private final class FeedNewFeedActivitySubcomponentImpl implements FeedNewFeedActivitySubcomponent.Factory {

        private FeedNewFeedActivitySubcomponentImpl() {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(FeedNewFeedActivity activity) {
            injectFeedNewFeedActivity(activity);
        }

        /**
         * Same common fields as the other feed activities and nothing specific to the new-feed
         * activity.
         */
        private FeedNewFeedActivity injectFeedNewFeedActivity(FeedNewFeedActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(4).put(JanusFindEventsFragment.class, findEventsBuilderProvider).put(JanusAppSearchFragment.class, appSearchBuilderProvider).put(JanusSettingsFragment.class, settingsBuilderProvider).put(JanusMyAppsSearchFragment.class, myAppsSearchBuilderProvider).build()));
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) Collections.emptyMap()));
            BaseActivityInjector.injectImageLoader(instance, imageLoaderProvider.get());
            BaseActivityInjector.injectEventBus(instance, eventBusProvider.get());
            return instance;
        }
    }

    /**
     * build() throws an IllegalStateException unless the GDPR activity was set first.
     */
    final class GdprActivityBuilder extends GdprActivitySubcomponent.Factory.Builder {
        private GdprActivity activity;

        GdprActivityBuilder() {
        }

        @Override // com.velnevio.mydefaultpname.di.GdprActivitySubcomponent.Factory.Builder
        public void seedInstance(GdprActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override // com.velnevio.mydefaultpname.di.GdprActivitySubcomponent.Factory.Builder
        public AndroidInjector build() {
            if (this.activity != null) {
                return new GdprActivitySubcomponentImpl();
            } else {
                throw new IllegalStateException(GdprActivity.class.getCanonicalName() + " must be set");
            }
        }
    }

    private final class GdprActivitySubcomponentImpl implements GdprActivitySubcomponent.Factory {

        private GdprActivitySubcomponentImpl() {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(GdprActivity activity) {
            injectGdprActivity(activity);
        }

        /**
         * The GDPR activity also receives only the common fields, with no configuration provider
         * or data access object.
         */
        private GdprActivity injectGdprActivity(GdprActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(4).put(JanusFindEventsFragment.class, findEventsBuilderProvider).put(JanusAppSearchFragment.class, appSearchBuilderProvider).put(JanusSettingsFragment.class, settingsBuilderProvider).put(JanusMyAppsSearchFragment.class, myAppsSearchBuilderProvider).build()));
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) Collections.emptyMap()));
            BaseActivityInjector.injectImageLoader(instance, imageLoaderProvider.get());
            BaseActivityInjector.injectEventBus(instance, eventBusProvider.get());
            return instance;
        }
    }

    /**
     * Fragment builders follow the activity builder contract: build() throws unless the fragment was
     * set first.
     */
    final class FindEventsFragmentBuilder extends FindEventsFragmentSubcomponent.Factory.Builder {
        /**
         * Null until seedInstance stores a non-null fragment; build() uses it only to refuse
         * building before then.
         */
        private JanusFindEventsFragment fragment;

        FindEventsFragmentBuilder() {
        }

        @Override // com.velnevio.mydefaultpname.di.FindEventsFragmentSubcomponent.Factory.Builder
        public void seedInstance(JanusFindEventsFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }

        @Override // com.velnevio.mydefaultpname.di.FindEventsFragmentSubcomponent.Factory.Builder
        public AndroidInjector build() {
            if (this.fragment != null) {
                return new FindEventsFragmentSubcomponentImpl();
            } else {
                throw new IllegalStateException(JanusFindEventsFragment.class.getCanonicalName() + " must be set");
            }
        }
    }

    /**
     * Stateless fragment subcomponent that reads the outer component's memoized providers.
     */
    private final class FindEventsFragmentSubcomponentImpl implements FindEventsFragmentSubcomponent.Factory {

        private FindEventsFragmentSubcomponentImpl() {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(JanusFindEventsFragment fragment) {
            injectJanusFindEventsFragment(fragment);
        }

        private JanusFindEventsFragment injectJanusFindEventsFragment(JanusFindEventsFragment instance) {
            // The child fragment dispatcher uses the same four fragment types, so a fragment
            // nested inside this one is injectable only if it is one of them.
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(4).put(JanusFindEventsFragment.class, findEventsBuilderProvider).put(JanusAppSearchFragment.class, appSearchBuilderProvider).put(JanusSettingsFragment.class, settingsBuilderProvider).put(JanusMyAppsSearchFragment.class, myAppsSearchBuilderProvider).build()));
            BaseFragmentInjector.injectImageLoader(instance, imageLoaderProvider.get());
            // Image options reach fragments only; all four fragment types get the same memoized
            // instance.
            BaseFragmentInjector.injectImageOptions(instance, imageOptionsProvider.get());
            BaseFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            return instance;
        }
    }

    /**
     * build() throws an IllegalStateException unless the app search fragment was set first.
     */
    final class AppSearchFragmentBuilder extends AppSearchFragmentSubcomponent.Factory.Builder {
        private JanusAppSearchFragment fragment;

        AppSearchFragmentBuilder() {
        }

        @Override // com.velnevio.mydefaultpname.di.AppSearchFragmentSubcomponent.Factory.Builder
        public void seedInstance(JanusAppSearchFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }

        @Override // com.velnevio.mydefaultpname.di.AppSearchFragmentSubcomponent.Factory.Builder
        public AndroidInjector build() {
            if (this.fragment != null) {
                return new AppSearchFragmentSubcomponentImpl();
            } else {
                throw new IllegalStateException(JanusAppSearchFragment.class.getCanonicalName() + " must be set");
            }
        }
    }

    private final class AppSearchFragmentSubcomponentImpl implements AppSearchFragmentSubcomponent.Factory {

        private AppSearchFragmentSubcomponentImpl() {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(JanusAppSearchFragment fragment) {
            injectJanusAppSearchFragment(fragment);
        }

        private JanusAppSearchFragment injectJanusAppSearchFragment(JanusAppSearchFragment instance) {
            // Child fragments resolve through the same four-entry map as at application and
            // activity level.
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(4).put(JanusFindEventsFragment.class, findEventsBuilderProvider).put(JanusAppSearchFragment.class, appSearchBuilderProvider).put(JanusSettingsFragment.class, settingsBuilderProvider).put(JanusMyAppsSearchFragment.class, myAppsSearchBuilderProvider).build()));
            BaseFragmentInjector.injectImageLoader(instance, imageLoaderProvider.get());
            BaseFragmentInjector.injectImageOptions(instance, imageOptionsProvider.get());
            BaseFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            // Adds the shared configuration provider on top of the common fragment fields.
            JanusAppSearchInjector.inject(instance, janusConfigProviderProvider.get());
            return instance;
        }
    }

    /**
     * build() throws an IllegalStateException unless the settings fragment was set first.
     */
    final class SettingsFragmentBuilder extends SettingsFragmentSubcomponent.Factory.Builder {
        private JanusSettingsFragment fragment;

        SettingsFragmentBuilder() {
        }

        @Override // com.velnevio.mydefaultpname.di.SettingsFragmentSubcomponent.Factory.Builder
        public void seedInstance(JanusSettingsFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }

        @Override // com.velnevio.mydefaultpname.di.SettingsFragmentSubcomponent.Factory.Builder
        public AndroidInjector build() {
            if (this.fragment != null) {
                return new SettingsFragmentSubcomponentImpl();
            } else {
                throw new IllegalStateException(JanusSettingsFragment.class.getCanonicalName() + " must be set");
            }
        }
    }

    private final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent.Factory {

        private SettingsFragmentSubcomponentImpl() {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(JanusSettingsFragment fragment) {
            injectJanusSettingsFragment(fragment);
        }

        private JanusSettingsFragment injectJanusSettingsFragment(JanusSettingsFragment instance) {
            // New child dispatcher per injection, over the same four fragment builders.
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(4).put(JanusFindEventsFragment.class, findEventsBuilderProvider).put(JanusAppSearchFragment.class, appSearchBuilderProvider).put(JanusSettingsFragment.class, settingsBuilderProvider).put(JanusMyAppsSearchFragment.class, myAppsSearchBuilderProvider).build()));
            BaseFragmentInjector.injectImageLoader(instance, imageLoaderProvider.get());
            BaseFragmentInjector.injectImageOptions(instance, imageOptionsProvider.get());
            BaseFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            // The settings fragment receives the same configuration provider instance as the load
            // activity and both search fragments.
            JanusSettingsInjector.injectProvider(instance, janusConfigProviderProvider.get());
            return instance;
        }
    }

    /**
     * build() throws an IllegalStateException unless the my-apps fragment was set first.
     */
    final class MyAppsSearchFragmentBuilder extends MyAppsSearchFragmentSubcomponent.Factory.Builder {
        private JanusMyAppsSearchFragment fragment;

        MyAppsSearchFragmentBuilder() {
        }

        @Override // com.velnevio.mydefaultpname.di.MyAppsSearchFragmentSubcomponent.Factory.Builder
        public void seedInstance(JanusMyAppsSearchFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }

        @Override // com.velnevio.mydefaultpname.di.MyAppsSearchFragmentSubcomponent.Factory.Builder
        public AndroidInjector build() {
            if (this.fragment != null) {
                return new MyAppsSearchFragmentSubcomponentImpl();
            } else {
                throw new IllegalStateException(JanusMyAppsSearchFragment.class.getCanonicalName() + " must be set");
            }
        }
    }

    /**
     * Subcomponent with the most fields to set: the common fragment fields plus a data access
     * object, a repository and the configuration provider.
     */
    private final class MyAppsSearchFragmentSubcomponentImpl implements MyAppsSearchFragmentSubcomponent.Factory {

        private MyAppsSearchFragmentSubcomponentImpl() {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(JanusMyAppsSearchFragment fragment) {
            injectJanusMyAppsSearchFragment(fragment);
        }

        private JanusMyAppsSearchFragment injectJanusMyAppsSearchFragment(JanusMyAppsSearchFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(4).put(JanusFindEventsFragment.class, findEventsBuilderProvider).put(JanusAppSearchFragment.class, appSearchBuilderProvider).put(JanusSettingsFragment.class, settingsBuilderProvider).put(JanusMyAppsSearchFragment.class, myAppsSearchBuilderProvider).build()));
            BaseFragmentInjector.injectImageLoader(instance, imageLoaderProvider.get());
            BaseFragmentInjector.injectImageOptions(instance, imageOptionsProvider.get());
            BaseFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            // The data access object and repository are created new on each injection from the
            // application context, unlike the memoized configuration provider set after them.
            JanusMyAppsSearchInjector.injectAppDataDao(instance, new JanusAppDataDao(contextProvider.get()));
            JanusMyAppsSearchInjector.injectAppRepository(instance, new JanusAppRepository(contextProvider.get()));
            JanusMyAppsSearchInjector.injectConfigProvider(instance, janusConfigProviderProvider.get());
            return instance;
        }
    }

    /**
     * Collects the one required input, the Application, before the component can exist.
     */
    private static final class Builder implements AppComponent.Builder {
        private Application application;

        private Builder() {
        }

        @Override // com.velnevio.mydefaultpname.di.AppComponent.Builder
        public AppComponent build() {
            // Refuses to build until application(...) has been called with a non-null value.
            if (this.application != null) {
                return new AppComponentImpl(this);
            } else {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
        }

        @Override // com.velnevio.mydefaultpname.di.AppComponent.Builder
        public AppComponent.Builder application(Application application) {
            // Preconditions.checkNotNull throws on null here, so a null application is rejected at
            // this call rather than at build(); returns this for chaining.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }
    }
}
