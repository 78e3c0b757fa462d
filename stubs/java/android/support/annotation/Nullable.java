// Stand-in for the Android support library's android.support.annotation.Nullable: the support library
// is not served by any registry here; a plain marker annotation, as the project only writes it.
package android.support.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Nullable {
}
