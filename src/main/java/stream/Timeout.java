package stream;

/**
 * How long a sink's operations may take: no limit.
 */
public class Timeout {
}
