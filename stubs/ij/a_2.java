// Stand-in for an obfuscated provider (javax.inject.Provider style) that the Dagger factories implement.
package ij;

public interface a_2 {
    Object get();
}
