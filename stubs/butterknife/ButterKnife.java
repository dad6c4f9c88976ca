// Stand-in for the view-binding library: sets each field annotated with @a to its view.
package butterknife;

import android.app.Activity;

import java.lang.reflect.Field;

public final class ButterKnife {
    public static void bind(Activity activity) {
        for(Class<?> type = activity.getClass(); type != Activity.class; type = type.getSuperclass()) {
            for(Field field : type.getDeclaredFields()) {
                a binding = field.getAnnotation(a.class);
                if(binding != null) {
                    field.setAccessible(true);
                    try {
                        field.set(activity, activity.findViewById(binding.a()));
                    } catch(IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
