/*
 * Declares an empty Retrofit service interface with no endpoints.
 */
package com.obtaren.yinji.net;

public interface ServiceTest {
}
