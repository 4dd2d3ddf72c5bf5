package ui;

/**
 * The controller that a kind-0 OpenIdReader holds beside its view group.
 */
public class ScreenController {
}
