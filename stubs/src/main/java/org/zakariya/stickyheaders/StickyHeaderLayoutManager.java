// Stand-in for the sticky-headers library (org.zakariya.stickyheaders), written for this project
// because no registry here serves it. Replaces StickyHeaderLayoutManager with a plain vertical
// list: headers scroll away with their section instead of staying pinned.
package org.zakariya.stickyheaders;

import androidx.recyclerview.widget.LinearLayoutManager;

public class StickyHeaderLayoutManager extends LinearLayoutManager {

    public StickyHeaderLayoutManager() {
        // The context is not used by LinearLayoutManager.
        super(null);
    }
}
