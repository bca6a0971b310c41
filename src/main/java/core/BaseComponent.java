/*
 * An abstract base type with no members.
 */
package core;

public abstract class BaseComponent {}
