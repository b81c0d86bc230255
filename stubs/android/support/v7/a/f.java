/*
 * Stand-in for the support library's action-bar activity, known to the app under its shrunk name
 * f. No served version fits support-v4 19.1.0, so this one builds on FragmentActivity and the
 * platform action bar. It gives the app two things: the hook d() after each content change, and
 * menus whose items carry the action provider that the menu xml names in actionProviderClass, as
 * MenuItemCompat.getActionProvider expects of a SupportMenuItem.
 */
package android.support.v7.a;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.support.v4.app.FragmentActivity;
import android.support.v4.internal.view.SupportMenuItem;
import android.support.v4.view.ActionProvider;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class f extends FragmentActivity {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final Map<Integer, ActionProvider> providers = new HashMap<Integer, ActionProvider>();

    /**
     * Runs each time the content view changes.
     */
    public void d() {
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        d();
    }

    /**
     * Like the platform's, it inflates with the action bar's themed context.
     */
    @Override
    public MenuInflater getMenuInflater() {
        final Context themed = getActionBar() == null ? this : getActionBar().getThemedContext();
        return new MenuInflater(themed) {
            @Override
            public void inflate(int menuRes, Menu menu) {
                super.inflate(menuRes, menu);
                addProviders(themed, menuRes, menu);
            }
        };
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return super.onCreatePanelMenu(featureId,
                featureId == Window.FEATURE_OPTIONS_PANEL ? wrap(menu) : menu);
    }

    /**
     * Creates the provider of each item that names one, and shows its view in the bar.
     */
    private void addProviders(Context context, int menuRes, Menu menu) {
        try {
            XmlResourceParser parser = getResources().getXml(menuRes);
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG || !"item".equals(parser.getName())) {
                    continue;
                }
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    if ("actionProviderClass".equals(parser.getAttributeName(i))) {
                        int id = parser.getAttributeResourceValue(ANDROID_NS, "id", 0);
                        ActionProvider provider = (ActionProvider) Class.forName(parser.getAttributeValue(i))
                                .getConstructor(Context.class).newInstance(context);
                        providers.put(id, provider);
                        menu.findItem(id).setActionView(provider.onCreateActionView());
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Bad menu resource " + menuRes, e);
        }
    }

    private Menu wrap(final Menu menu) {
        return (Menu) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Menu.class},
                (proxy, method, args) -> {
                    Object result = method.invoke(menu, args);
                    return result instanceof MenuItem ? wrap((MenuItem) result) : result;
                });
    }

    private MenuItem wrap(final MenuItem item) {
        return (MenuItem) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {SupportMenuItem.class},
                (proxy, method, args) -> "getSupportActionProvider".equals(method.getName())
                        ? providers.get(item.getItemId())
                        : MenuItem.class.getMethod(method.getName(), method.getParameterTypes()).invoke(item, args));
    }
}
