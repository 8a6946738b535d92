package com.obtaren.yinji.net;

/**
 * An error the server already answered with a message; ApiSubscriber shows no network toast for it.
 */
public class ApiException extends RuntimeException {
}
