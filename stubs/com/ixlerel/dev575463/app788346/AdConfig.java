// Stand-in for the ad service's configuration (an outside service, not rebuilt here): only the
// placement that the viewer names.
package com.ixlerel.dev575463.app788346;

public final class AdConfig {
    public enum Placement {
        CONTENT
    }
}
