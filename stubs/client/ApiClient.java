// Stand-in for the Play services API client type a remote call is made with.
package client;

public interface ApiClient {
}
