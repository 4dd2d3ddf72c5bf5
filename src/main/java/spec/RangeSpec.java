package spec;

/**
 * A spec that a kind-1 OpenIdReader copies from another.
 */
public class RangeSpec {
}
