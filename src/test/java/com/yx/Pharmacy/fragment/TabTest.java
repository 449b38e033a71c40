package com.yx.Pharmacy.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.yx.Pharmacy.ServerTest;
import com.yx.Pharmacy.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Hosts a tab's fragment in MainActivity, started with extra "page" as Android would. */
abstract class TabTest extends ServerTest {
    MainActivity activity;

    @SuppressWarnings("unchecked")
    <T extends Fragment> T open(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", page);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return (T) activity.getSupportFragmentManager().findFragmentByTag("page" + page);
    }
}
