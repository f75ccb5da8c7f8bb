package endpoints;

/** Stand-in for an endpoint registry the chat adapter imports. */
public final class EndpointRegistry {
}
