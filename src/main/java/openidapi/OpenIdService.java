package openidapi;

/**
 * The device's open-ID service, as seen through its binder.
 */
public interface OpenIdService {
}
