/*
 * Wraps one ConditionData; Lombok generates the accessors, equals/hashCode and a builder.
 */
package bz.techlog.nichino.farmer.bug;

import bz.techlog.nichino.farmer.models.ConditionData;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class ConditionDataEvent {
    private ConditionData condition;
}
