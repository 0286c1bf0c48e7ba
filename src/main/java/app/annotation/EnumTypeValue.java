/*
 * Binds an annotated type to one enum class; class-file retention hides it from runtime
 * reflection.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * 此注解标记绑定到指定枚举
 *
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface EnumTypeValue {
    /**
     * Required, with no default.
     */
    Class<? extends Enum<?>> value();
}
