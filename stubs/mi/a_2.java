// Stand-in for an obfuscated provider (javax.inject.Provider style).
package mi;

public interface a_2 {
    Object get();
}
