package bz.techlog.nichino.farmer.models;

/**
 * Reply of auth/addEmail. No screen in this tree reads it.
 */
public class ErrorMessage {
}
