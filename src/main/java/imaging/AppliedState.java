package imaging;

/** Whether the previewed option is the applied one. */
public interface AppliedState {
    boolean isApplied();
}
