/*
 * Orders FarmMapDataResponse items by descending created time, as converted by
 * DateTimeUtil.formatDateToTime. With created times 100 for o1 and 200 for o2, compare returns a
 * positive value, so the 200 item sorts first.
 */
package bz.techlog.nichino.farmer.utils;

import bz.techlog.nichino.farmer.models.FarmMapDataResponse;

import java.util.Comparator;

public class HistoryComperator implements Comparator<FarmMapDataResponse> {

    @Override
    public int compare(FarmMapDataResponse o1, FarmMapDataResponse o2) {
        Long time1 = DateTimeUtil.formatDateToTime(o1.getCreated());
        Long time2 = DateTimeUtil.formatDateToTime(o2.getCreated());

        // Newest first
        return time2.compareTo(time1);
    }
}
