package bz.techlog.nichino.farmer.models;

/**
 * JSON body of farm create and edit. No screen in this tree builds one.
 */
public class FarmDataBodyRequest {
}
