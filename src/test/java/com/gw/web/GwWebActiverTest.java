/*
 * Tests the web client and user activators. Setup constructs one activator of each kind and binds
 * a fresh mock request to the thread. The tests check that a lookup returns the same instance each
 * time, that an active object is stored as a request attribute, and that deactive clears it. They
 * also check that users of different classes, and users in different requests, stay apart.
 */
package com.gw.web;

import com.gw.base.client.GiClient;
import com.gw.base.client.GiClientActiver;
import com.gw.base.user.GiUserActiver;
import com.gw.web.client.GwWebClientActiver;
import com.gw.web.user.GiWebUser;
import com.gw.web.user.GwWebUserActiver;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import static org.junit.Assert.*;

public class GwWebActiverTest {

    static class Shop implements GiClient<Long> {}
    static class Member implements GiWebUser<Long> {}
    static class Guest implements GiWebUser<Long> {}

    private MockHttpServletRequest request;

    @Before
    public void start() {
        // Only these constructions come before the static lookups in the tests, and the tests
        // expect those lookups to return an activator.
        new GwWebClientActiver<>(Shop.class);
        new GwWebUserActiver<>(Member.class);
        bind();
    }

    private void bind() {
        request = new MockHttpServletRequest();
        // Binding the mock request to the thread lets the activators reach it through the request
        // context.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
    }

    @Test
    public void clientActiver() {
        final GiClientActiver<Shop> activer = GiClientActiver.getClientActiver(Shop.class);
        assertSame(activer, GiClientActiver.getClientActiver(Shop.class));
        final Shop shop = new Shop();
        activer.active(shop);
        assertSame(shop, activer.activeClient());
        // The expected attribute name joins a prefix with the simple class name, so Shop gives
        // gw-webclient-Shop.
        assertSame(shop, request.getAttribute("gw-webclient-Shop"));
        activer.deactive(shop);
        assertNull(activer.activeClient());
    }

    @Test
    public void userActiver() {
        final GiUserActiver<Member> activer = GiUserActiver.getUserActiver(Member.class);
        assertSame(activer, GiUserActiver.getUserActiver(Member.class));
        final Member member = new Member();
        activer.active(member);
        assertSame(member, activer.activeUser());
        assertSame(member, request.getAttribute("gw-webuser-Member"));
        activer.deactive(member);
        assertNull(activer.activeUser());
    }

    @Test
    public void usersKeptApartAndPerRequest() {
        GiUserActiver.getUserActiver(Member.class).active(new Member());
        // No Guest activator is constructed in setup, yet the lookup must return one whose active
        // user is null rather than the Member.
        assertNull(GiUserActiver.getUserActiver(Guest.class).activeUser());
        // Rebinding swaps in a new request, so the Member stored on the old request is no longer
        // found.
        bind();
        assertNull(GiUserActiver.getUserActiver(Member.class).activeUser());
    }
}
