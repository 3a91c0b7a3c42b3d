package vc.thinker.umbrella.client.model;

/**
 * Envelope of every answer, the same as the colours client's: success, and on failure a numeric
 * error code with its text.
 */
public class SimpleResponse extends vc.thinker.colours.client.model.SimpleResponse {
}
