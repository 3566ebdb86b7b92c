/*
 * Carries two flags. Lombok generates a builder and the accessors isLastYear() and isTrash().
 */
package bz.techlog.nichino.farmer.bug;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class LastYearEvent {
    private boolean isLastYear;
    private boolean isTrash;
}
