/*
 * Swaps the fragment in the nav_host_fragment container. Each tap on a tab label replaces whatever
 * is there with a new fragment instance, and a fresh start shows HomeFragment.
 */
package com.example.automobile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.automobile.ui.home.HomeFragment;
import com.example.automobile.ui.notifications.NotificationsFragment;

/**
 * Main screen: the home tab (HomeFragment) and the my tab (NotificationsFragment).
 */
public class MainActivity extends FragmentActivity {

    private TextView navigationHome, navigationNotifications;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        navigationHome = findViewById(R.id.navigation_home);
        navigationNotifications = findViewById(R.id.navigation_notifications);

        navigationHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new HomeFragment());
            }
        });
        navigationNotifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new NotificationsFragment());
            }
        });
        // This runs only on a fresh start. After recreation the fragment manager restores the tab
        // that was shown, and adding HomeFragment here would replace it.
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
    }

    private void show(Fragment fragment) {
        // commit() is queued on the main looper, so the new fragment can be found only after the
        // looper runs; the tests idle it first.
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment).commit();
    }
}
