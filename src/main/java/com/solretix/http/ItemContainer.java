/*
 * A marker interface with no members.
 */
package com.solretix.http;

public interface ItemContainer {}
