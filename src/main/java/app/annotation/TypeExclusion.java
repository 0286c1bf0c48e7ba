/*
 * Declares a type-level marker that holds two nested markers; all three use class-file retention,
 * so runtime reflection cannot see them.
 */
package app.annotation;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * 类型级标记注解，内含两个嵌套注解
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface TypeExclusion {

    /**
     * 只能起到注释的作用
     */
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.TYPE)
    @interface TypeOnlyMarker{}
    /*
        可添加到类和方法上
            exclude 指定要排除的注解类型
     */
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.TYPE,ElementType.METHOD})
   @interface ExcludeRule{
       // Defaults to empty, so a bare ExcludeRule names no annotation types.
       Class<? extends Annotation>[] exclude() default {};

    }


}
