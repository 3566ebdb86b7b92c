package bz.techlog.nichino.farmer.models;

/**
 * Reply of notice/read. Only its success matters, so it must be a JSON object, e.g. {}.
 */
public class PushNotices {
}
