package ee.galrazo.app.android.infrastructure.dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Annotation class for account type
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface AccountType {
}
