/*
 * Declares a public class with no fields or methods.
 */
package bz.techlog.nichino.farmer.utils;

public class SocketSingleton {}
