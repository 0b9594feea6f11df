// Stand-in for Fragmentation (not served here): a small replacement written for this project with only the members the app calls.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * A fragment that {@link SupportActivity} can load, show and hide, and that reports when it becomes
 * visible to the user.
 */
public interface ISupportFragment {
    /**
     * Called once, the first time the fragment becomes visible (its view exists by then).
     */
    void onLazyInitView(@Nullable Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();

    /**
     * @return true when the fragment handled the back press itself
     */
    boolean onBackPressedSupport();
}
