// Stand-in for a Play services service client: a base client connected to a service proxy.
package service;

import client.ApiClient;
import client.BaseClient;

public final class ServiceClient extends BaseClient implements ApiClient {
    public ServiceClient(ServiceProxy service) {
        super(service);
    }
}
