package io.github.zaldevio.dbupgrader;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface DbUpgrade {
    /**
     * return current version number
     *
     * @return
     */
    int version();

    /**
     * return after which version number
     *
     * @return
     */
    String after() default "";

    /**
     * the max records can affects
     *
     * @return
     */
    int maxAffectRecords() default 100;
}
