package transition;

import viewtarget.TransitionTarget;

/** Shows a loaded image on its target with a transition; false lets the target set it. */
public interface ImageTransition {
    boolean transition(Object current, TransitionTarget target);
}
