// Stand-in for a dependency injection component: hands out the provider of its object.
package components;

public final class Component {
    public interface Provider {
        Object provide();
    }

    private final Provider provider;

    public Component(Provider provider) {
        this.provider = provider;
    }

    public Provider provider() {
        return provider;
    }
}
