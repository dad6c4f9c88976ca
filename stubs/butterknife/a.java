// Stand-in for the view-binding library's field annotation as the app's classes use it.
package butterknife;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface a {
    int a();
}
