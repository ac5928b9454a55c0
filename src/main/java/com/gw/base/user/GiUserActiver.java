/*
 * Declares a user activator that marks one user active, reads it back and clears it; lookup goes
 * through the GkMethodHand registry.
 */
package com.gw.base.user;

import com.gw.base.lang.invoke.GkMethodHand;

/**
 * 用户激活器
 */
public interface GiUserActiver<U> {

    static <U> GiUserActiver<U> getUserActiver(final Class<U> userClass) {
        return GkMethodHand.invoke(GiUserActiver.class, "getUserActiver", userClass);
    }

    U activeUser();

    void active(U user);

    void deactive(U user);
}
