package grid;

/** Fetches and applies the launcher's grid options. */
public class GridOptionsController {
}
