/*
 * Sorts plants by their hiragana reading with an English-locale collator at primary strength,
 * which ignores case and accent differences. The plant whose id equals the fixed string always
 * sorts last, and two such plants compare equal.
 */
package bz.techlog.nichino.farmer.utils;

import bz.techlog.nichino.farmer.models.Plant;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class PlantComperator implements Comparator<Plant> {
    @Override
    public int compare(Plant o1, Plant o2) {
        Collator collator = Collator.getInstance(Locale.ENGLISH);
        collator.setStrength(Collator.PRIMARY);

        boolean special1 = o1.getId().equals("999999999999999999999999");
        boolean special2 = o2.getId().equals("999999999999999999999999");
        if (special1 || special2) {
            return Boolean.compare(special1, special2);
        }
        return collator.compare(o1.getHiragana(), o2.getHiragana());
    }
}
