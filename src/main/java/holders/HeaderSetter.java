package holders;

/** Takes an effect's index as entered text. */
public interface HeaderSetter {
    boolean applyEffectIndex(String value);
}
