/*
 * Starts activities from whichever activity SpringApplication reports as current, optionally with
 * a shared-element transition. It also keeps a stack of open activities that can be finished in
 * bulk. The shared flag and element pairs are set through chained calls before navigateTo, which
 * uses them once and resets them.
 */
package cn.taldatec.mobile.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.View;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Opens and closes screens from the current activity, and keeps the stack of open activities
 * (BaseActivity adds and removes itself).
 */
public class ActivityNavigator {
    private static ActivityNavigator navigator;
    private final Stack<Activity> activities = new Stack<>();
    private boolean shared;
    private Pair<View, String>[] sharedElements;

    public static ActivityNavigator navigator() {
        // Created on the first call and reused afterwards.
        if (navigator == null) {
            navigator = new ActivityNavigator();
        }
        return navigator;
    }

    private Activity current() {
        return SpringApplication.getInstance().getCurrentActivity();
    }

    /**
     * With setSharedElements, the next navigateTo runs a shared-element transition; both reset after it.
     */
    public ActivityNavigator setShared(boolean shared) {
        this.shared = shared;
        return this;
    }

    @SafeVarargs
    public final ActivityNavigator setSharedElements(Pair<View, String>... sharedElements) {
        this.sharedElements = sharedElements;
        return this;
    }

    public void navigateTo(Class<? extends Activity> cls) {
        navigateTo(cls, new Intent());
    }

    public void navigateTo(Class<? extends Activity> cls, Bundle bundle) {
        navigateTo(cls, new Intent().putExtras(bundle));
    }

    public void navigateTo(Class<? extends Activity> cls, Intent intent) {
        Activity activity = current();
        // The current activity serves both as the Context for the target class and as the activity
        // that starts the new screen.
        intent.setClass(activity, cls);
        if (shared) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElements);
            ActivityCompat.startActivity(activity, intent, options.toBundle());
        } else {
            activity.startActivity(intent);
        }
        // Reset after every call, shared or not, so a later navigateTo does not reuse the
        // transition.
        shared = false;
        sharedElements = null;
    }

    public void onBackPressed() {
        current().onBackPressed();
    }

    public void finish() {
        current().finish();
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removerActivity(Activity activity) {
        // Stack.remove drops only the first matching entry.
        activities.remove(activity);
    }

    /**
     * Finishes every open activity whose class is not in keep.
     */
    public void removerActivity(Stack<Class> keep) {
        // Walks a copy, so the stack may change while finished activities remove themselves.
        // Classes must match exactly: a subclass of a kept class is finished.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!keep.contains(activity.getClass())) {
                activity.finish();
            }
        }
    }
}
