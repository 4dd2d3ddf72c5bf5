package holders;

/** Takes an effect's index as entered text. */
public interface EffectIndexSetter {
    boolean applyEffectIndex(String value);
}
