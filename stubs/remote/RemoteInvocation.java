// Stand-in for the Play services remote call interface: a call on a client that completes a task.
package remote;

import client.ApiClient;

public interface RemoteInvocation {
    void invoke(ApiClient apiClient, Object completion);
}
