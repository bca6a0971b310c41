/*
 * The two environments a ServiceConfig can name.
 */
package env;

public enum Environment {
    STAGING,
    PRODUCTION
}
