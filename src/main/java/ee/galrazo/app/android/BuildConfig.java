package ee.galrazo.app.android;

/**
 * Automatic build configuration class. Edit via <code>
 * File</code> -&gt; <code>Project Structure</code> -&gt; <code>Module</code> -&gt; <code>Product Flavors</code>
 * or by editing <code>build.gradle</code> config file
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ee.galrazo.android.huntloc";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huntloc";
  public static final int VERSION_CODE = 100;
  public static final String VERSION_NAME = "2.3.19.11";

}
