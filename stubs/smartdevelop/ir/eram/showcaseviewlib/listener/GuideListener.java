// Stand-in for smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener of the GuideView
// library (ShowCaseView), which no registry serves.
package smartdevelop.ir.eram.showcaseviewlib.listener;

import android.view.View;

public interface GuideListener {
    /**
     * Called once the guide has been removed; view is the guide's target view.
     */
    void onDismiss(View view);
}
