/*
 * Runtime-visible annotation holding one string and an allowUnsafeNonAsciiValues flag, false by
 * default.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AsciiValue {

	String value();

	boolean allowUnsafeNonAsciiValues() default false;
}
