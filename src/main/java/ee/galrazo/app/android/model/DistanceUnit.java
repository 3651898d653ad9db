/*
 * Tags int values as a distance unit, METRIC 0 or IMPERIAL 1; the tag is kept only in source.
 */
package ee.galrazo.app.android.model;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface DistanceUnit {
  int METRIC = 0;
  int IMPERIAL = 1;
}
