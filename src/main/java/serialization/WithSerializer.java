/*
 * Annotation kept at runtime that names a serializer class; it defaults to the Serializer
 * interface itself.
 */
package serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface WithSerializer {

    Class with() default Serializer.class;
}
