/* Stand-in for ButterKnife's @Bind annotation (stubs/: ButterKnife 7 and 8 in one; see README). */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Bind {
    int[] value() default {};
}
