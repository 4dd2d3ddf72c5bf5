package decoding;

/** Whether the previewed option is on. */
public interface EnabledSetting {
    boolean isEnabled();
}
