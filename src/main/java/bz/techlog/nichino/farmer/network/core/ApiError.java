/*
 * Holds a status code and message read through status() and message(); nothing shown assigns
 * either field.
 */
package bz.techlog.nichino.farmer.network.core;

public class ApiError {

  private int statusCode;
  private String message;
  public ApiError() {}

  public int status() {
    return statusCode;
  }

  public String message() {
    return message;
  }
}
