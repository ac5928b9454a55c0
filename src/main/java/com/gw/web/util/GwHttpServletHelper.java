/*
 * Returns the servlet request that Spring bound to the current thread; currentRequestAttributes
 * throws IllegalStateException when no request is bound.
 */
package com.gw.web.util;

import jakarta.servlet.http.HttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 提供当前HTTP请求, 由Spring绑定
 */
public class GwHttpServletHelper {

    public static HttpServletRequest getRequest() {
        return ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
    }
}
