package bz.techlog.nichino.farmer.utils;

import bz.techlog.nichino.farmer.models.DiagnosisPicture;

import java.util.Comparator;

public class PictureComperator implements Comparator<DiagnosisPicture> {
    @Override
    public int compare(DiagnosisPicture o1, DiagnosisPicture o2) {
        // Pictures without a sort value go after the sorted ones
        if (o1.getSort() == null) o1.setSort(1000L);
        // This changes the compared objects: a null sort is stored as 1000 and stays set after
        // sorting.
        if (o2.getSort() == null) o2.setSort(1000L);
        return o1.getSort().compareTo(o2.getSort());
    }
}
