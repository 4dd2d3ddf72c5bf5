package com.tortadex.edit;

/**
 * A row of the editor's config list, one per layer.
 */
public class ConfigEntry {
}
