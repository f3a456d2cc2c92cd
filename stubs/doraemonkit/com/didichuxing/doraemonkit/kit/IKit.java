// Stand-in for DoraemonKit (com.didichuxing.doraemonkit.kit.IKit): one entry of the debug tool panel.
package com.didichuxing.doraemonkit.kit;

import android.content.Context;

public interface IKit {
    int getCategory();

    /** string resource of the entry's name */
    int getName();

    /** drawable resource of the entry's icon */
    int getIcon();

    void onClick(Context context);

    void onAppInit(Context context);
}
