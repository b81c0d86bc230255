/*
 * Shows a fragment whose class is named by the intent's class_name extra, inside the
 * fragmentWrapper container.
 */
package me.lannono.gk.countdown;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import lib.common.android.util.ErrorLogger;

public class FragmentWrapperActivity extends BaseActivity {
    Fragment contentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_wrapper_activity);

        findViewById(R.id.fragmentWrapper).setBackgroundResource(R.drawable.donate_bg);

        String clazzName;
        try {
            clazzName = getIntent().getStringExtra("class_name");
            // On first creation the fragment is built by reflection, which needs a public
            // no-argument constructor, and it receives all intent extras as arguments. After
            // recreation it is only looked up, so no second copy is added.
            if (savedInstanceState == null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                contentFragment = (Fragment) Class.forName(clazzName).newInstance();
                if (getIntent() != null) {
                    contentFragment.setArguments(getIntent().getExtras());
                }
                ft.replace(R.id.fragmentWrapper, contentFragment);
                ft.commit();
            } else {
                contentFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentWrapper);
            }
        } catch (Exception e) {
            // A null or unknown class name or a failed instantiation is logged, and the container
            // stays empty.
            ErrorLogger.logException(e);
        }
    }
}
