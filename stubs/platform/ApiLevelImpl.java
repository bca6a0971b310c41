// Stand-in for an API-level implementation choice: variant 0 for API 28 and above, 1 below.
package platform;

public final class ApiLevelImpl {
    public final int variant;

    public ApiLevelImpl(int variant) {
        this.variant = variant;
    }
}
