package ixrovik.tools.application;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面栈: the open activities in the order they were started; each adds itself when created and
 * removes itself when destroyed, so screens can close others by class or all at once.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Takes a destroyed activity off the stack without finishing it.
     */
    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            // An activity that is already finishing is only taken off the list, not finished
            // twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity of that class.
     */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy because finishActivity removes from the list, which would break an
        // iteration over it. Only exact class matches are finished, not subclasses.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            finishActivity(activity);
        }
        activities.clear();
    }
}
