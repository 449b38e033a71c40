/*
 * Keeps one shared list of open activities that callers add to and remove from, so
 * finishAllActivity can close them all at once.
 */
package com.yx.Pharmacy.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的界面，用于一次关闭全部
 */
public class ActivityManager {
    private static ActivityManager instance = new ActivityManager();
    private List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Iterating a copy keeps the loop unaffected if the list changes while activities finish.
        // The list is then emptied either way.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
