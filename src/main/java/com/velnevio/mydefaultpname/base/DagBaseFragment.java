/*
 * Base fragment that inflates its layout into rootView and binds its views with ButterKnife. It
 * registers with the event bus between onStart and onStop, but only when its class declares
 * @Subscribe methods. imageLoader, imageOptions and eventBus are filled from outside before use.
 */
package com.velnevio.mydefaultpname.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velnevio.mydefaultpname.images.loader.ImageLoaderImpl;
import com.velnevio.mydefaultpname.images.ImageOptions;

import org.greenrobot.eventbus.EventBus;

import dagger.android.support.DaggerFragment;

/**
 * Base of the injected fragments: injects (through DaggerFragment), inflates getLayoutId() as
 * rootView with its views bound, and is on the event bus while started when it has @Subscribe methods.
 */
public abstract class DagBaseFragment extends DaggerFragment {

    protected View rootView;
    protected ImageLoaderImpl imageLoader;
    protected ImageOptions imageOptions;
    protected EventBus eventBus;

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // hasSubscribers checks classes from the concrete one up to, but not including,
        // DagBaseFragment. The isRegistered check prevents a second registration.
        if (DagBaseActivity.hasSubscribers(getClass(), DagBaseFragment.class) && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    public void onStop() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in onCreateView, and rootView is dropped, so nothing holds the
        // destroyed view.
        unbinder.unbind();
        rootView = null;
    }

    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
