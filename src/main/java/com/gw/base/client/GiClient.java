package com.gw.base.client;

/**
 * 客户端
 */
public interface GiClient<ID> {
}
