/*
 * Immutable error value with an integer code and a message, created through its builder.
 * ERROR_NETWORK is a shared instance with code 0, because the builder's code defaults to 0 when
 * never set.
 */
package bz.techlog.nichino.farmer.network.core;

public final class ErrorRespone {
  public static final ErrorRespone ERROR_NETWORK = builder().message("Error network").build();

  private final int code;
  private final String message;

  ErrorRespone(int code, String message) {
    this.code = code;
    this.message = message;
  }

  public static ErrorResponeBuilder builder() {
    return new ErrorResponeBuilder();
  }

  public int getCode() {
    return this.code;
  }

  public String getMessage() {
    return this.message;
  }

  /**
   * Two errors are equal when codes match and messages are both null or equal, so separately built
   * instances with the same values are interchangeable as map keys.
   */
  public boolean equals(final Object o) {
    if (o == this) return true;
    if (!(o instanceof ErrorRespone)) return false;
    final ErrorRespone other = (ErrorRespone) o;
    if (this.getCode() != other.getCode()) return false;
    final Object this$message = this.getMessage();
    final Object other$message = other.getMessage();
    if (this$message == null ? other$message != null : !this$message.equals(other$message))
      return false;
    return true;
  }

  /**
   * Each field folds in with multiplier 59 and null messages count as 43: code 0 with a null
   * message gives (1*59+0)*59+43 = 3524.
   */
  public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    result = result * PRIME + this.getCode();
    final Object $message = this.getMessage();
    result = result * PRIME + ($message == null ? 43 : $message.hashCode());
    return result;
  }

  public String toString() {
    return "ErrorRespone(code=" + this.getCode() + ", message=" + this.getMessage() + ")";
  }

  public static class ErrorResponeBuilder {
    private int code;
    private String message;

    ErrorResponeBuilder() {
    }

    public ErrorRespone build() {
      return new ErrorRespone(code, message);
    }

    public ErrorResponeBuilder code(int code) {
      this.code = code;
      return this;
    }

    public ErrorResponeBuilder message(String message) {
      this.message = message;
      return this;
    }

    public String toString() {
      return "ErrorRespone.ErrorResponeBuilder(code=" + this.code + ", message=" + this.message + ")";
    }
  }
}
