/*
 * A runtime-retained method annotation naming the class and method that the annotated static
 * method implements; GkMethodHand reads it when registering.
 */
package com.gw.base.lang.invoke;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注静态方法为某类某方法的实现
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GaMethodHandImpl {

    Class<?> implClass();

    String implMethod();

    ImplType type();

    enum ImplType { cover }
}
