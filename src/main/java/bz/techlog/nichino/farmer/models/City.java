package bz.techlog.nichino.farmer.models;

import java.io.Serializable;

/**
 * The forecast's city object. Screens only test it for null and show city_name instead.
 */
public class City implements Serializable {
}
