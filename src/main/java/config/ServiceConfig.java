/*
 * Ties a configuration to one Environment, fixed when it is built.
 */
package config;

import env.Environment;

public final class ServiceConfig {
    public final Environment environment;

    public ServiceConfig(Environment environment) {
        this.environment = environment;
    }
}
