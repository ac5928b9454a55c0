/*
 * Declares an activator that marks one client as active, reads it back and clears it; lookup
 * dispatches through the GkMethodHand registry.
 */
package com.gw.base.client;

import com.gw.base.lang.invoke.GkMethodHand;

/**
 * 客户端激活器
 */
public interface GiClientActiver<U extends GiClient<?>> {

    static <U extends GiClient<?>> GiClientActiver<U> getClientActiver(final Class<U> clientClass) {
        return GkMethodHand.invoke(GiClientActiver.class, "getClientActiver", clientClass);
    }

    U activeClient();

    void active(U client);

    void deactive(U client);
}
