package me.lannono.gk.countdown;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import roboguice.RoboGuice;

abstract public class BaseWidgetProvider extends AppWidgetProvider {

    /**
     * Gets called when the widget should be updated
     *
     * @param context          Context
     * @param appWidgetManager App widget manager
     * @param appWidgetIds     Array with all the app widget ids
     */
    public void onWidgetUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    }

    /**
     * Final so that injection always runs before subclass code. Subclasses override onWidgetUpdate
     * instead. The application injector is used because a widget provider has no activity context.
     * Injection repeats on every update.
     */
    @Override
    public final void onUpdate(Context context,
                               AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // inject required dependencies into non-context base class
        RoboGuice.getBaseApplicationInjector((Application) context.getApplicationContext()).injectMembers(this);

        onWidgetUpdate(context, appWidgetManager, appWidgetIds);
    }
}
