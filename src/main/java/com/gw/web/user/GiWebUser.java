package com.gw.web.user;

/**
 * Web用户
 */
public interface GiWebUser<ID> {
}
