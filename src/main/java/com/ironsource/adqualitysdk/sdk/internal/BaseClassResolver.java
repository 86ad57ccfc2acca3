/*
 * Contract for resolvers that expose an ad SDK's classes, method handlers and version name to the
 * script engine, plus nested holders of static decoder state.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.Map;

// Gives the script engine an ad SDK's classes by name, a few methods on them and the SDK's version
public abstract class BaseClassResolver {

    // resourcesDirectory: where the host keeps the resolver's resources; nothing here reads it
    protected BaseClassResolver(String resourcesDirectory) {
    }

    /**
     * Keyed by method name; each MethodHandler receives the engine's argument list.
     */
    abstract Map<String, MethodHandler> buildHandlers();

    /**
     * In the shown tests an unknown name yields null rather than an exception.
     */
    abstract Class resolveClass(String qualifiedName);

    public abstract String getVersionName();

    // State of the resolvers' text decoder
    static final class DecodeContext {
        /**
         * Static, so index and last keep their values across calls and are shared by every
         * resolver.
         */
        static final Object lock = new Object();
        static int index;
        static char last;

        private DecodeContext() {
        }
    }

    // State of the resolvers' string decoder. The ciphertexts were emptied: transform decrypts nothing
    static final class DecryptState {
        static final Object lock = new Object();
        static int cursor;
        static int index;

        private DecryptState() {
        }

        /**
         * The same array object comes back, so a caller that changes the result also changes
         * source.
         */
        static char[] transform(long key, char[] source, int seed) {
            return source;
        }
    }
}
