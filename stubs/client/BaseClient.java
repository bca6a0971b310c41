// Stand-in for the Play services base client: the connected service interface.
package client;

public class BaseClient {
    private final Object service;

    public BaseClient(Object service) {
        this.service = service;
    }

    public Object getService() {
        return service;
    }
}
