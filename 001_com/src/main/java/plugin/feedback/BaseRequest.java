/*
 * Subclasses supply only getUrl; nothing else is shared at this level.
 */
package plugin.feedback;

/** A request to the feedback service, known by the URL it is sent to. */
public abstract class BaseRequest {
    public abstract String getUrl();
}
