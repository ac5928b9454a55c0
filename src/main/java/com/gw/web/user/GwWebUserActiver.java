/*
 * Stores the active user of each web user class as an attribute on the current HTTP request.
 * getUserActiver reuses the activer registered for that class in the static map, or otherwise
 * constructs one, which registers itself. active stores the user, activeUser reads it back and
 * deactive drops it, all within that request.
 */
package com.gw.web.user;

import com.gw.base.lang.invoke.GaMethodHandImpl;
import com.gw.base.lang.invoke.GkMethodHand;
import com.gw.base.user.GiUserActiver;
import com.gw.web.util.GwHttpServletHelper;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 提供基于Request属性的WebUser激活器实现
 */
public class GwWebUserActiver<U extends GiWebUser<?>> implements GiUserActiver<U> {

    static { GkMethodHand.implFromClass(GwWebUserActiver.class); }
    private static ConcurrentHashMap<Class<?>, GiUserActiver<?>> webActiverActivers = new ConcurrentHashMap<>();

    @GaMethodHandImpl(implClass = GiUserActiver.class, implMethod = "getUserActiver", type = GaMethodHandImpl.ImplType.cover)
    private static <U extends GiWebUser<?>> GiUserActiver<U> getUserActiver(final Class<U> userClass) {
        if (webActiverActivers.containsKey(userClass)) return (GiUserActiver<U>) webActiverActivers.get(userClass);
        return new GwWebUserActiver<>(userClass);
    }

    private String requestActiveKey = "gw-webuser";

    public GwWebUserActiver(final Class<U> userClass) {
        // User class Admin yields "gw-webuser-Admin"; classes with the same simple name share one
        // attribute.
        requestActiveKey = "gw-webuser-" + userClass.getSimpleName();
        // A later instance for the same class replaces the earlier map entry.
        webActiverActivers.put(userClass, this);
    }

    @Override
    public U activeUser() {
        // Null until active has run on this request.
        return (U) GwHttpServletHelper.getRequest().getAttribute(requestActiveKey);
    }

    @Override
    public void active(final U user) {
        GwHttpServletHelper.getRequest().setAttribute(requestActiveKey, user);
    }

    @Override
    public void deactive(final U user) {
        // The argument is not compared; any stored user is removed.
        GwHttpServletHelper.getRequest().removeAttribute(requestActiveKey);
    }
}
