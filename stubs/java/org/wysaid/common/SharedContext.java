// Stand-in for wysaid CGE's offscreen GL context (the stand-in filters need none).
package org.wysaid.common;

public class SharedContext {

    /**
     * Creates no EGL context.
     */
    public static SharedContext create() {
        return new SharedContext();
    }

    public boolean makeCurrent() {
        return true;
    }

    public void release() {
    }
}
