// Stand-in for the pull-to-refresh library's loading layout interface (see PullToRefreshBase).
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {
    /**
     * The only method here; the library's interface also sets pull, release and refreshing labels,
     * icons and typeface.
     */
    void setLastUpdatedLabel(CharSequence label);
}
