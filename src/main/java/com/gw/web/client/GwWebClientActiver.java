/*
 * Keeps the active client of each client class as an attribute on the current HTTP request. The
 * annotated lookup returns the activer that a constructor already put into the shared map, or
 * builds a new one that registers itself. active, activeClient and deactive then set, read and
 * remove that request attribute under the activer's key.
 */
package com.gw.web.client;

import com.gw.base.client.GiClient;
import com.gw.base.client.GiClientActiver;
import com.gw.base.lang.invoke.GaMethodHandImpl;
import com.gw.base.lang.invoke.GkMethodHand;
import com.gw.web.util.GwHttpServletHelper;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 提供基于Request属性的WebClient激活器实现
 */
public class GwWebClientActiver<U extends GiClient<?>> implements GiClientActiver<U> {

    static { GkMethodHand.implFromClass(GwWebClientActiver.class); }
    /**
     * Shared by every instance, keyed by client class; each constructor call writes its own
     * instance here.
     */
    private static ConcurrentHashMap<Class<?>, GiClientActiver<?>> webActiverActivers = new ConcurrentHashMap<>();

    @GaMethodHandImpl(implClass = GiClientActiver.class, implMethod = "getClientActiver", type = GaMethodHandImpl.ImplType.cover)
    private static <U extends GiClient<?>> GiClientActiver<U> getClientActiver(final Class<U> clientClass) {
        if (webActiverActivers.containsKey(clientClass)) return (GiClientActiver<U>) webActiverActivers.get(clientClass);
        return new GwWebClientActiver<>(clientClass);
    }

    private String requestActiveKey = "gw-webclient";

    public GwWebClientActiver(final Class<U> clientClass) {
        // The key depends only on the simple name, so client class Foo gets "gw-webclient-Foo".
        requestActiveKey = "gw-webclient-" + clientClass.getSimpleName();
        webActiverActivers.put(clientClass, this);
    }

    public U activeClient() {
        // Null when no client was activated on this request.
        return (U) GwHttpServletHelper.getRequest().getAttribute(requestActiveKey);
    }

    public void active(final U client) {
        GwHttpServletHelper.getRequest().setAttribute(requestActiveKey, client);
    }

    public void deactive(final U client) {
        // Removes whatever is stored under the key, ignoring the argument.
        GwHttpServletHelper.getRequest().removeAttribute(requestActiveKey);
    }
}
