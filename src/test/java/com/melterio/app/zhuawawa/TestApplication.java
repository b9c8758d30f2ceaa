package com.melterio.app.zhuawawa;

import com.melterio.app.zhuawawa.common.https.StaticVariable;
import com.melterio.app.zhuawawa.common.notification.AppToast;
import com.melterio.app.zhuawawa.zhuawawa.ActivityTaskManager;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;

import java.lang.reflect.Field;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * The app under the tests (robolectric.properties): AppApplication, started with none of the
 * statics that an earlier test's application left behind. Those are AppToast's toast and last
 * show time, ButterKnife's click switch (off until the main looper runs after a click), the
 * Volley queue (requests answered into an ended test's looper never finish), the activities
 * ActivityTaskManager holds and EventBus's subscribers.
 */
public class TestApplication extends AppApplication {

    @Override
    public void onCreate() {
        if (StaticVariable.getRequestQueue() != null) {
            StaticVariable.getRequestQueue().stop();
            StaticVariable.setRequestQueue(null);
        }
        set(AppToast.class, "mToast", null);
        set(AppToast.class, "mText", null);
        set(AppToast.class, "showTime", 0L);
        set(DebouncingOnClickListener.class, "enabled", true);
        set(EventBus.class, "defaultInstance", null);
        ((Map<?, ?>) get(ActivityTaskManager.getInstance(), "mActivities")).clear();
        super.onCreate();
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static void set(Class<?> type, String name, Object value) {
        try {
            field(type, name).set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(Object owner, String name) {
        try {
            return field(owner.getClass(), name).get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
