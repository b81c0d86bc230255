/*
 * Connects the activity lifecycle to RoboGuice. onCreate gets the injector, stores its
 * EventManager and injects non-view members before super.onCreate. Every later callback depends on
 * that, since each one fires its matching RoboGuice event through eventManager. d() injects view
 * members after super.d() and fires OnContentChangedEvent. getScopedObjectMap exposes this
 * activity's scopedObjectMap through the RoboContext interface.
 */
package me.lannono.gk.countdown;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.a.f;

import com.google.inject.Inject;
import com.google.inject.Key;

import java.util.HashMap;
import java.util.Map;

import roboguice.RoboGuice;
import roboguice.activity.event.OnActivityResultEvent;
import roboguice.activity.event.OnConfigurationChangedEvent;
import roboguice.activity.event.OnContentChangedEvent;
import roboguice.activity.event.OnCreateEvent;
import roboguice.activity.event.OnDestroyEvent;
import roboguice.activity.event.OnNewIntentEvent;
import roboguice.activity.event.OnPauseEvent;
import roboguice.activity.event.OnRestartEvent;
import roboguice.activity.event.OnResumeEvent;
import roboguice.activity.event.OnStartEvent;
import roboguice.activity.event.OnStopEvent;
import roboguice.event.EventManager;
import roboguice.inject.ContentViewListener;
import roboguice.inject.RoboInjector;
import roboguice.util.RoboContext;

public class BaseActivity extends f implements RoboContext {

    /**
     * The scoped object map - RoboGuice
     */
    protected HashMap<Key<?>, Object> scopedObjectMap = new HashMap<Key<?>, Object>();

    /**
     * The event manager - RoboGuice
     */
    protected EventManager eventManager;

    /**
     * The Content view listener.
     */
    @Inject
    ContentViewListener ignored;

    /*
     * Injects view members and fires an OnContentChangedEvent.
     */
    @Override
    public void d() {
        // Views are injected here rather than in onCreate, which injects only non-view members.
        super.d();
        RoboGuice.getInjector(this).injectViewMembers(this);
        eventManager.fire(new OnContentChangedEvent());
    }

    /* (non-Javadoc)
     * @see roboguice.RoboContext#getScopedObjectMap()
     */
    @Override
    public Map<Key<?>, Object> getScopedObjectMap() {
        // Returns the field itself, so RoboGuice reads and writes this activity's own map.
        return scopedObjectMap;
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        eventManager.fire(new OnActivityResultEvent(requestCode, resultCode, data));
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onConfigurationChanged(android.content.res.Configuration)
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Read before the superclass call and sent in the event alongside newConfig.
        Configuration currentConfig = getResources().getConfiguration();
        super.onConfigurationChanged(newConfig);
        eventManager.fire(new OnConfigurationChangedEvent(currentConfig, newConfig));
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        RoboInjector injector = RoboGuice.getInjector(this);
        eventManager = injector.getInstance(EventManager.class);
        // Non-view members are injected before super.onCreate, so injected fields are ready for
        // code that runs inside it.
        injector.injectMembersWithoutViews(this);
        super.onCreate(savedInstanceState);
        // Fired after the superclass call, carrying the same saved state bundle.
        eventManager.fire(new OnCreateEvent(savedInstanceState));
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onDestroy()
     */
    @Override
    protected void onDestroy() {
        // The nested finally blocks make destroyInjector and super.onDestroy run even if a
        // listener throws. The injector is destroyed only after OnDestroyEvent has been fired.
        try {
            eventManager.fire(new OnDestroyEvent());
        } finally {
            try {
                RoboGuice.destroyInjector(this);
            } finally {
                super.onDestroy();
            }
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onNewIntent(android.content.Intent)
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        eventManager.fire(new OnNewIntentEvent());
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();
        eventManager.fire(new OnPauseEvent());
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onRestart()
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        eventManager.fire(new OnRestartEvent());
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        eventManager.fire(new OnResumeEvent());
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onStart()
     */
    @Override
    protected void onStart() {
        super.onStart();
        eventManager.fire(new OnStartEvent());
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onStop()
     */
    @Override
    protected void onStop() {
        // Unlike start, resume and pause, the event fires before the superclass call, and the
        // finally still calls super.onStop if a listener throws.
        try {
            eventManager.fire(new OnStopEvent());
        } finally {
            super.onStop();
        }
    }

}
